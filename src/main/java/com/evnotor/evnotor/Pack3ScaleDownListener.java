/*
 * Animator callback that writes each animated value into both scale axes of Boutique's pack_3
 * button, shrinking it from 1 toward 0.8 on press.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class Pack3ScaleDownListener implements ValueAnimator.AnimatorUpdateListener {
    final Pack3TouchListener touchListener;

    Pack3ScaleDownListener(Pack3TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.detailsListener.billingListener.boutique.pack3Button.setScaleX((Float) animation.getAnimatedValue());
        touchListener.detailsListener.billingListener.boutique.pack3Button.setScaleY((Float) animation.getAnimatedValue());
    }
}

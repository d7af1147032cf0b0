/*
 * Animator callback for release or cancel: it copies each animated value, rising from 0.8 to 1,
 * into the X and Y scale of the pack_1 button.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class Pack1ScaleUpListener implements ValueAnimator.AnimatorUpdateListener {
    final Pack1TouchListener touchListener;

    Pack1ScaleUpListener(Pack1TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.detailsListener.billingListener.boutique.pack1Button.setScaleX((Float) animation.getAnimatedValue());
        touchListener.detailsListener.billingListener.boutique.pack1Button.setScaleY((Float) animation.getAnimatedValue());
    }
}

/*
 * Writes each animated value, falling from 1 to 0.8, to both scale axes of the restore dialog's OK
 * button.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class RestoreScaleDownListener implements ValueAnimator.AnimatorUpdateListener {
    final RestoreButtonTouchListener touchListener;

    RestoreScaleDownListener(RestoreButtonTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((Float) animation.getAnimatedValue());
        touchListener.button.setScaleY((Float) animation.getAnimatedValue());
    }
}

/*
 * Writes each animated value, rising from 0.8 back to 1, to both scale axes of the restore
 * dialog's OK button.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class RestoreScaleUpListener implements ValueAnimator.AnimatorUpdateListener {
    final RestoreButtonTouchListener touchListener;

    RestoreScaleUpListener(RestoreButtonTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((Float) animation.getAnimatedValue());
        touchListener.button.setScaleY((Float) animation.getAnimatedValue());
    }
}

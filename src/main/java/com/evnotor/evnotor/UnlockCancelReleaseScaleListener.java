/*
 * Restores the unlock dialog's cancel button from 0.8 to full size, setting X and Y scale to every
 * value the release animation reports.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class UnlockCancelReleaseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final UnlockCancelTouchListener touchListener;

    UnlockCancelReleaseScaleListener(UnlockCancelTouchListener unlockCancelTouchListener) {
        this.touchListener = unlockCancelTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

/*
 * Grows the unlock dialog's OK button back to full size by applying each value of the release
 * animation to its X and Y scale.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class UnlockOkReleaseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final UnlockOkTouchListener touchListener;

    UnlockOkReleaseScaleListener(UnlockOkTouchListener unlockOkTouchListener) {
        this.touchListener = unlockOkTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

/*
 * Shrinks the unlock dialog's cancel button by copying each value of the press animation into both
 * scale axes of the UnlockCancelTouchListener's button.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class UnlockCancelPressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final UnlockCancelTouchListener touchListener;

    UnlockCancelPressScaleListener(UnlockCancelTouchListener unlockCancelTouchListener) {
        this.touchListener = unlockCancelTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

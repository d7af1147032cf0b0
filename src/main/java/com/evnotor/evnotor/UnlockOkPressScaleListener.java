/*
 * Shrinks the unlock dialog's OK button, writing every value of the press animation to both scale
 * axes of the UnlockOkTouchListener's button.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class UnlockOkPressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final UnlockOkTouchListener touchListener;

    UnlockOkPressScaleListener(UnlockOkTouchListener unlockOkTouchListener) {
        this.touchListener = unlockOkTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

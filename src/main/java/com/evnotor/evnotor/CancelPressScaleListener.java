/*
 * Scales the cancel button of the CancelTouchListener it was built with, applying each animated
 * float to both axes so the button shrinks evenly during the press animation.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class CancelPressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final CancelTouchListener touchListener;

    CancelPressScaleListener(CancelTouchListener cancelTouchListener) {
        this.touchListener = cancelTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

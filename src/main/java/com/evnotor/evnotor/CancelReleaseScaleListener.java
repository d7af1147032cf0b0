/*
 * Applies each value of the release animation to both scale axes of the CancelTouchListener's
 * button, so it grows back evenly from 0.8 to full size.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class CancelReleaseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final CancelTouchListener touchListener;

    CancelReleaseScaleListener(CancelTouchListener cancelTouchListener) {
        this.touchListener = cancelTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

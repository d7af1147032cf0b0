/*
 * Shrinks the OK button held by the given OkTouchListener, setting both scale axes to each value
 * the press animation produces.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class OkPressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final OkTouchListener touchListener;

    OkPressScaleListener(OkTouchListener okTouchListener) {
        this.touchListener = okTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

/*
 * Applies each value of the press animation, falling from 1 to 0.8, to both scale axes of the
 * touch listener's button, so it shrinks evenly.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class PressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final ButtonTouchListener listener;

    PressScaleListener(ButtonTouchListener buttonTouchListener) {
        listener=buttonTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.button.setScaleY((float) animation.getAnimatedValue());
        listener.button.setScaleX((float) animation.getAnimatedValue());
    }
}

package com.evnotor.evnotor;

import android.animation.ValueAnimator;

/**
 * Shrinks the button while it is pressed. The cast assumes the animator was built with ofFloat.
 */
class PressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final ButtonTouchListener listener;

    PressScaleListener(ButtonTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // X and Y always get the same value, so the button scales evenly.
        listener.button.setScaleY((float)animation.getAnimatedValue());
        listener.button.setScaleX((float)animation.getAnimatedValue());
    }
}

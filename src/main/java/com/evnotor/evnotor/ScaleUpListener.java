/*
 * Handles the 0.8 to 1.0 release animation the same way as the press side, setting both scale axes
 * of the shared button to each Float value.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class ScaleUpListener implements ValueAnimator.AnimatorUpdateListener {

    final ButtonPressListener listener;

    ScaleUpListener(ButtonPressListener buttonPressListener) {

        listener = buttonPressListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        listener.button.setScaleY((Float) valueAnimator.getAnimatedValue());
        listener.button.setScaleX((Float) valueAnimator.getAnimatedValue());

    }
}

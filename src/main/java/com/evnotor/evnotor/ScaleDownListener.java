/*
 * Applies each animated value to both scale axes of the button held by the given
 * ButtonPressListener; the value is a Float because the animator is built with ofFloat.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class ScaleDownListener implements ValueAnimator.AnimatorUpdateListener {

    final ButtonPressListener listener;

    ScaleDownListener(ButtonPressListener buttonPressListener) {

        listener = buttonPressListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        listener.button.setScaleY((Float) valueAnimator.getAnimatedValue());
        listener.button.setScaleX((Float) valueAnimator.getAnimatedValue());

    }
}

package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class PressScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final ButtonTouchListener listener;

    PressScaleListener(ButtonTouchListener buttonTouchListener) {
        listener=buttonTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value runs from 1 to 0.8 on both axes, so the button shrinks evenly.
        listener.button.setScaleY((float) animation.getAnimatedValue());
        listener.button.setScaleX((float) animation.getAnimatedValue());
    }
}

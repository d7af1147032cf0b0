/*
 * Applies each value of the release animation, rising from 0.8 back to 1, to both scale axes of
 * the touch listener's button, restoring its normal size evenly.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class ReleaseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final ButtonTouchListener listener;

    ReleaseScaleListener(ButtonTouchListener buttonTouchListener) {
        listener=buttonTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.button.setScaleY((float) animation.getAnimatedValue());
        listener.button.setScaleX((float) animation.getAnimatedValue());
    }
}

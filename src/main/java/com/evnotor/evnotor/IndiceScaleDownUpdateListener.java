/*
 * Copies each value of the 1-to-0.8 animator into the X and Y scale of both the hint button and
 * its image, so the pair shrinks as one while the finger is down.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class IndiceScaleDownUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final IndiceButtonTouchListener listener;

    IndiceScaleDownUpdateListener(IndiceButtonTouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        listener.button.setScaleX((float) animation.getAnimatedValue());
        listener.button.setScaleY((float) animation.getAnimatedValue());
        listener.indiceImage.setScaleX((float) animation.getAnimatedValue());
        listener.indiceImage.setScaleY((float) animation.getAnimatedValue());
    }
}

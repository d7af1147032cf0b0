/*
 * Copies each value of the 0.8-to-1 animator into the X and Y scale of the hint button and its
 * image, restoring both to full size after release or cancel.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class IndiceScaleUpUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final IndiceButtonTouchListener listener;

    IndiceScaleUpUpdateListener(IndiceButtonTouchListener listener)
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

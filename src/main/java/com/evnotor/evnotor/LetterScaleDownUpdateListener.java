/*
 * Scales a keyboard letter tile down on both axes with each value of the 1-to-0.8 animator started
 * on touch down.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class LetterScaleDownUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final LetterTouchListener listener;

    LetterScaleDownUpdateListener(LetterTouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        listener.tile.setScaleX((float) animation.getAnimatedValue());
        listener.tile.setScaleY((float) animation.getAnimatedValue());
    }
}

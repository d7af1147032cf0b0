/*
 * Scales a keyboard letter tile back up on both axes with each value of the 0.8-to-1 animator
 * started on release or cancel.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class LetterScaleUpUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final LetterTouchListener listener;

    LetterScaleUpUpdateListener(LetterTouchListener listener)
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

/*
 * Writes each value of the shrink-back animator, 1.2 down to 1, as both the X and the Y scale of
 * the hint-revealed tile.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class HintRevealUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final HintRevealListener listener;

    HintRevealUpdateListener(HintRevealListener listener)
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

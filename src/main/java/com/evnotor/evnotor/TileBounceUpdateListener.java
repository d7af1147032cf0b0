/*
 * Sets each value of the 1.2-to-1 animator as the X and Y scale of the tile that just received a
 * letter.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class TileBounceUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final TileBounceListener listener;

    TileBounceUpdateListener(TileBounceListener listener)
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

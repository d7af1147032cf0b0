/*
 * The second half of the bounce shown when a letter lands in a gap: when the 100 ms grow to 1.2
 * ends, it starts a 100 ms animator from 1.2 back to 1 whose frames are applied to the same tile.
 */
package com.evnotor.evnotor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

class TileBounceListener extends AnimatorListenerAdapter
{
    final TextView tile;

    TileBounceListener(TileClickListener clickListener, TextView tile)
    {
        this.tile = tile;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        ValueAnimator animationDown = ValueAnimator.ofFloat(1.2f, 1f);
        animationDown.setDuration(100);
        animationDown.addUpdateListener(new TileBounceUpdateListener(this));
        animationDown.start();
    }
}

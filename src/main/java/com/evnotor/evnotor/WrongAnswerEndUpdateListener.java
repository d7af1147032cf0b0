/*
 * Applies each value of the 1.2-to-1 animator to the X and Y scale of every answer tile, reaching
 * the map through the end listener, its click listener and the fragment.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.widget.TextView;

class WrongAnswerEndUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final WrongAnswerEndListener endListener;

    WrongAnswerEndUpdateListener(WrongAnswerEndListener endListener)
    {
        this.endListener = endListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        for (TextView key : endListener.clickListener.fragment.answerTiles.keySet())
        {
            key.setScaleX((float) animation.getAnimatedValue());
            key.setScaleY((float) animation.getAnimatedValue());
        }
    }
}

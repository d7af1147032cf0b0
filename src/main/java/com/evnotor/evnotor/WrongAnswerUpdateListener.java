/*
 * Applies each value of the 1-to-1.2 animator to every answer tile at once, so the whole answer,
 * hint tiles included, swells together on a wrong answer.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.widget.TextView;

class WrongAnswerUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final TileClickListener clickListener;

    WrongAnswerUpdateListener(TileClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        for (TextView key : clickListener.fragment.answerTiles.keySet())
        {
            key.setScaleX((float) animation.getAnimatedValue());
            key.setScaleY((float) animation.getAnimatedValue());
        }
    }
}

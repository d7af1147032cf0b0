/*
 * Ends the pulse on a wrong answer: after the 200 ms grow to 1.2, a 200 ms animator shrinks every
 * answer tile back to 1. The whole pulse lasts 400 ms, the delay used before the red colouring is
 * reset.
 */
package com.evnotor.evnotor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class WrongAnswerEndListener extends AnimatorListenerAdapter
{
    final TileClickListener clickListener;

    WrongAnswerEndListener(TileClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        ValueAnimator animationDown = ValueAnimator.ofFloat(1.2f, 1f);
        animationDown.setDuration(200);
        animationDown.addUpdateListener(new WrongAnswerEndUpdateListener(this));
        animationDown.start();
    }
}

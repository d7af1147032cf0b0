/*
 * Animates a keyboard letter tile while it is pressed: touch down shrinks it to 0.8 over 100 ms,
 * and release or cancel returns it to 1. It sits beside the tile's click listener, which does the
 * letter placement.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class LetterTouchListener implements View.OnTouchListener
{
    final TextView tile;

    LetterTouchListener(QuestionFragment fragment, TextView tile)
    {
        this.tile = tile;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                //On fait gonfler et dégonfler la case
                ValueAnimator scaleDown = ValueAnimator.ofFloat(1f, 0.8f);
                scaleDown.setDuration(100);
                scaleDown.addUpdateListener(new LetterScaleDownUpdateListener(this));
                scaleDown.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator scaleUp = ValueAnimator.ofFloat(0.8f, 1f);
                scaleUp.setDuration(100);
                scaleUp.addUpdateListener(new LetterScaleUpUpdateListener(this));
                scaleUp.start();
                break;
        }
        // Returning false keeps the touch unconsumed, so the tile's click listener still fires.
        return false;
    }
}

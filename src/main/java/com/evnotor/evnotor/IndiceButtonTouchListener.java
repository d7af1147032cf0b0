/*
 * Gives the hint button in the hint dialog a press effect. Touch down shrinks the button and its
 * image from 1 to 0.8 over 100 ms, and release or cancel grows them back to 1. The scale listeners
 * reach both views through this object's fields.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

class IndiceButtonTouchListener implements View.OnTouchListener
{
    final Button button;
    final ImageView indiceImage;

    IndiceButtonTouchListener(QuestionFragment fragment, Button button, ImageView indiceImage)
    {
        this.button = button;
        this.indiceImage = indiceImage;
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
                scaleDown.addUpdateListener(new IndiceScaleDownUpdateListener(this));
                scaleDown.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator scaleUp = ValueAnimator.ofFloat(0.8f, 1f);
                scaleUp.setDuration(100);
                scaleUp.addUpdateListener(new IndiceScaleUpUpdateListener(this));
                scaleUp.start();
                break;
        }
        // False lets the click listener set on the same button still receive the tap.
        return false;
    }
}

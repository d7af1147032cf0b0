package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Gives a press feedback: the button shrinks to 80 % on touch down and grows back on touch up,
 * each over 100 ms.
 */
class ButtonTouchListener implements View.OnTouchListener {
    final Button button;

    ButtonTouchListener(Stats stats, Button button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only DOWN and UP start an animation; other actions leave the scale unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ValueAnimator downAnimator = ValueAnimator.ofFloat(1.0f, 0.8f);
                downAnimator.setDuration(100);
                downAnimator.addUpdateListener(new PressScaleListener(this));
                downAnimator.start();
                break;
            case MotionEvent.ACTION_UP:
                ValueAnimator upAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
                upAnimator.setDuration(100);
                upAnimator.addUpdateListener(new ReleaseScaleListener(this));
                upAnimator.start();
                break;

        }

        // Returning false leaves the event unconsumed, so the view still handles it and its click
        // listener fires.
        return false;
    }
}

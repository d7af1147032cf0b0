/*
 * Gives a button a press effect. On touch down it animates the button's scale from 1.0 to 0.8 over
 * 100 ms, and on release or cancel it animates back from 0.8 to 1.0. ScaleDownListener and
 * ScaleUpListener apply each frame to the shared button field.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ButtonPressListener implements View.OnTouchListener {

    final Button button;

    ButtonPressListener(CatFinished catFinished, Button leave) {
        this.button = leave;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent motionEvent) {

        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                ValueAnimator pressAnimator = ValueAnimator.ofFloat(1.0f,0.8f);
                pressAnimator.setDuration(100);
                pressAnimator.addUpdateListener(new ScaleDownListener(ButtonPressListener.this));
                pressAnimator.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator releaseAnimator = ValueAnimator.ofFloat(0.8f,1.0f);
                releaseAnimator.setDuration(100);
                releaseAnimator.addUpdateListener(new ScaleUpListener(ButtonPressListener.this));
                releaseAnimator.start();
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs and its click listener fires.
                return false;
        }

        return false;
    }
}

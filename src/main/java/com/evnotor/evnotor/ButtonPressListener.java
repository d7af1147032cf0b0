package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Gives a button a press effect: on down it shrinks to 80% in 100 ms, and on up it returns to full
 * size.
 */
class ButtonPressListener implements View.OnTouchListener {

    final Button button;

    ButtonPressListener(CatFinished catFinished, Button leave) {
        this.button = leave;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent motionEvent) {

        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f,0.8f);
                animator.setDuration(100);
                animator.addUpdateListener(new ScaleDownListener(ButtonPressListener.this));
                animator.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator animator2 = ValueAnimator.ofFloat(0.8f,1.0f);
                animator2.setDuration(100);
                animator2.addUpdateListener(new ScaleUpListener(ButtonPressListener.this));
                animator2.start();
                return false;
        }

        // Returns false for every event, so the touch is not consumed and the view's own click
        // handling still runs.
        return false;
    }
}

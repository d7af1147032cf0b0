/*
 * Gives a button a press effect: touch down shrinks it to 80% scale over 100 ms, and release or
 * cancel grows it back, each through an animator whose update listener resizes the button held
 * here.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ButtonTouchListener implements View.OnTouchListener {
    final Button button;

    ButtonTouchListener(RegionFinished regionFinished, Button buttonLeave) {
        button=buttonLeave;
    }

    ButtonTouchListener(Stats stats, Button button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ValueAnimator pressValueAnimator = ValueAnimator.ofFloat(1f, 0.8f).setDuration(100);
                pressValueAnimator.addUpdateListener(new PressScaleListener(this));
                pressValueAnimator.start();
                break;
            // Cancel restores the size too, so an interrupted touch does not leave the button
            // shrunk.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator releaseValueAnimator = ValueAnimator.ofFloat(0.8f, 1f).setDuration(100);
                releaseValueAnimator.addUpdateListener(new ReleaseScaleListener(this));
                releaseValueAnimator.start();
                break;
        }
        // Returning false leaves the touch unconsumed, so the button's click listener still fires.
        return false;
    }
}

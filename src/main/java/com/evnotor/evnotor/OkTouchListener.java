/*
 * Adds a press effect to the reset dialog's OK button: touch down starts a 100 ms animation of its
 * scale from 1 to 0.8, and touch up or cancel starts one from 0.8 back to 1, each driven by its
 * own scale listener.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class OkTouchListener implements View.OnTouchListener {
    final Button button;

    OkTouchListener(ResetPreferenceListener resetPreferenceListener, Button okButton) {
        this.button = okButton;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ValueAnimator pressAnimation = ValueAnimator.ofFloat(1f, 0.8f);
                pressAnimation.setDuration(100);
                pressAnimation.addUpdateListener(new OkPressScaleListener(this));
                pressAnimation.start();
                break;

            // Cancel restores the size as well, so a gesture taken away mid-press does not leave
            // the button shrunk.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator releaseAnimation = ValueAnimator.ofFloat(0.8f, 1f);
                releaseAnimation.setDuration(100);
                releaseAnimation.addUpdateListener(new OkReleaseScaleListener(this));
                releaseAnimation.start();
                break;
        }
        return false;
    }
}

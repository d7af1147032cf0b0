/*
 * Press feedback for the restore dialog's OK button: on touch down a 100 ms animator scales the
 * button to 0.8, and on up or cancel back to 1. The Restore scale listeners resize it through the
 * button field. It returns false, so the OK click listener still dismisses the dialog.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class RestoreButtonTouchListener implements View.OnTouchListener {
    /**
     * The OK button of the restore dialog; both scale listeners resize this view.
     */
    final Button button;

    RestoreButtonTouchListener(BillingConnectionListener billingListener, Button button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ValueAnimator animDown = ValueAnimator.ofFloat(1f, 0.8f);
                animDown.setDuration(100);
                animDown.addUpdateListener(new RestoreScaleDownListener(this));
                animDown.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator animUp = ValueAnimator.ofFloat(0.8f, 1f);
                animUp.setDuration(100);
                animUp.addUpdateListener(new RestoreScaleUpListener(this));
                animUp.start();
                break;
        }
        return false;
    }
}

/*
 * Press feedback for the pack_3 button: touch down starts a 100 ms animator down to 0.8 scale, and
 * up or cancel starts one back to 1.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

class Pack3TouchListener implements View.OnTouchListener {
    final ProductDetailsListener detailsListener;

    Pack3TouchListener(ProductDetailsListener listener) {
        detailsListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ValueAnimator animDown = ValueAnimator.ofFloat(1f, 0.8f);
                animDown.setDuration(100);
                animDown.addUpdateListener(new Pack3ScaleDownListener(this));
                animDown.start();
                break;
            // Cancel also restores full size, so a press that slides off the button does not leave
            // it shrunk.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ValueAnimator animUp = ValueAnimator.ofFloat(0.8f, 1f);
                animUp.setDuration(100);
                animUp.addUpdateListener(new Pack3ScaleUpListener(this));
                animUp.start();
                break;
        }
        // Not consuming the event lets the button's own click handling, and so the purchase flow,
        // still run.
        return false;
    }
}

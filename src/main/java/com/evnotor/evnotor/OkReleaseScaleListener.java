/*
 * Grows the OkTouchListener's button back by writing each value of the release animation to both
 * its X and Y scale.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class OkReleaseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final OkTouchListener touchListener;

    OkReleaseScaleListener(OkTouchListener okTouchListener) {
        this.touchListener = okTouchListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        touchListener.button.setScaleX((float) animation.getAnimatedValue());
        touchListener.button.setScaleY((float) animation.getAnimatedValue());
    }
}

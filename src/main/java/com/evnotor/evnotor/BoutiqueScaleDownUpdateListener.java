/*
 * Applies each value of the touch-down animator as the X and Y scale of both the shop button and
 * its image, so the two shrink together from 1 to 0.8. The value is cast to float because the
 * animator was built with ofFloat.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class BoutiqueScaleDownUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final BoutiqueButtonTouchListener listener;

    BoutiqueScaleDownUpdateListener(BoutiqueButtonTouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        listener.button.setScaleX((float) animation.getAnimatedValue());
        listener.button.setScaleY((float) animation.getAnimatedValue());
        listener.boutiqueImage.setScaleX((float) animation.getAnimatedValue());
        listener.boutiqueImage.setScaleY((float) animation.getAnimatedValue());
    }
}

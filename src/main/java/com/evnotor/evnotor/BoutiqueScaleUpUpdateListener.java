/*
 * Mirrors the touch-down listener for release: every frame of the 0.8-to-1 animator sets the same
 * scale on both axes of the shop button and its image. Both views are read through the owning
 * touch listener.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class BoutiqueScaleUpUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final BoutiqueButtonTouchListener listener;

    BoutiqueScaleUpUpdateListener(BoutiqueButtonTouchListener listener)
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

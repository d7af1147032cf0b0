/*
 * Shifts the shop image right while pressed by writing each animated value, 0 up to 20, as its
 * horizontal translation in pixels; only the image moves.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class BoutiqueSlideRightUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final BoutiqueButtonTouchListener listener;

    BoutiqueSlideRightUpdateListener(BoutiqueButtonTouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        listener.boutiqueImage.setTranslationX((float) animation.getAnimatedValue());
    }
}

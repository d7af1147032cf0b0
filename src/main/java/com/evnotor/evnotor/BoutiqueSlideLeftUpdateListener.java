/*
 * Moves the shop image back by writing each animated value, 20 down to 0, as its horizontal
 * translation in pixels; the button itself stays in place.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;

class BoutiqueSlideLeftUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final BoutiqueButtonTouchListener listener;

    BoutiqueSlideLeftUpdateListener(BoutiqueButtonTouchListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        listener.boutiqueImage.setTranslationX((float) animation.getAnimatedValue());
    }
}

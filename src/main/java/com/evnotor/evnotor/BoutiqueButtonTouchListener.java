/*
 * Gives the shop button in the hint dialog a press effect. On touch down the button and its image
 * shrink to 0.8 scale while the image slides 20 px right, and on release or cancel both run back,
 * each over 100 ms. The four update listeners read button and boutiqueImage back from this object,
 * so these fields must be set before any touch arrives.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

class BoutiqueButtonTouchListener implements View.OnTouchListener
{
    final Button button;
    final ImageView boutiqueImage;

    BoutiqueButtonTouchListener(QuestionFragment fragment, Button button, ImageView boutiqueImage)
    {
        this.button = button;
        this.boutiqueImage = boutiqueImage;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                //On fait gonfler et dégonfler la case
                ValueAnimator animationDownZoom = ValueAnimator.ofFloat(1f, 0.8f), animationDownTranslate = ValueAnimator.ofFloat(0f, 20f);
                animationDownZoom.setDuration(100);
                animationDownZoom.addUpdateListener(new BoutiqueScaleDownUpdateListener(this));
                animationDownTranslate.setDuration(100);
                animationDownTranslate.addUpdateListener(new BoutiqueSlideRightUpdateListener(this));
                animationDownZoom.start();
                animationDownTranslate.start();
                break;
            case MotionEvent.ACTION_CANCEL:
            // Cancel shares the release path, so a finger dragged off the button still restores
            // full size and position.
            case MotionEvent.ACTION_UP:
                ValueAnimator animationUpZoom = ValueAnimator.ofFloat(0.8f, 1f), animationUpTranslate = ValueAnimator.ofFloat(20f, 0f);
                animationUpZoom.setDuration(100);
                animationUpZoom.addUpdateListener(new BoutiqueScaleUpUpdateListener(this));
                animationUpTranslate.setDuration(100);
                animationUpTranslate.addUpdateListener(new BoutiqueSlideLeftUpdateListener(this));
                animationUpZoom.start();
                animationUpTranslate.start();
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own click listener still
        // runs after the animation starts.
        return false;
    }
}

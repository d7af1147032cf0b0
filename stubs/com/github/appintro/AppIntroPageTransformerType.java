// Replacement for the AppIntro library (not served here): the animations that AppIntro can play
// on its slides while they are swiped, given to AppIntro.setTransformer.
//
// Only Parallax exists: the slide's title, image and description slide at their own speeds.
package com.github.appintro;

import android.view.View;

/**
 * Offers only Parallax, where the AppIntro library also offers Flow, Depth, Zoom, SlideOver and
 * Fade.
 */
public abstract class AppIntroPageTransformerType {

    /**
     * Moves the views of page for its position: 0 when it fills the pager, -1 one page to the
     * left, 1 one page to the right.
     */
    abstract void transformPage(View page, float position);

    /**
     * Each factor multiplies how far its view moves, relative to the page, while swiping: 0 keeps
     * it with the page, a negative factor moves it against the swipe.
     */
    public static class Parallax extends AppIntroPageTransformerType {

        private final double titleParallaxFactor;
        private final double imageParallaxFactor;
        private final double descriptionParallaxFactor;

        public Parallax(double titleParallaxFactor, double imageParallaxFactor,
                        double descriptionParallaxFactor) {
            this.titleParallaxFactor = titleParallaxFactor;
            this.imageParallaxFactor = imageParallaxFactor;
            this.descriptionParallaxFactor = descriptionParallaxFactor;
        }

        @Override
        void transformPage(View page, float position) {
            // Pages off screen keep no offset, so they come back in place.
            float offset = position <= -1f || position >= 1f ? 0f : position * page.getWidth();
            translate(page.findViewWithTag(AppIntroFragment.TITLE_TAG), offset,
                    titleParallaxFactor);
            translate(page.findViewWithTag(AppIntroFragment.IMAGE_TAG), offset,
                    imageParallaxFactor);
            translate(page.findViewWithTag(AppIntroFragment.DESCRIPTION_TAG), offset,
                    descriptionParallaxFactor);
        }

        private static void translate(View view, float offset, double factor) {
            if (view != null) {
                view.setTranslationX((float) (offset * factor));
            }
        }
    }
}

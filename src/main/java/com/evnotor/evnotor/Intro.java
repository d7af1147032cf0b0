/*
 * Runs the tutorial as six swipeable AppIntro slides, each with a title, text, image and a region
 * color as background, with a parallax transform between them. Pressing done or skip on any slide
 * finishes the activity, so the user returns to whatever launched it.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

public class Intro extends AppIntro {


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Turned off so each slide shows its own background color outright instead of blending
        // toward the next during a swipe.
        setColorTransitionsEnabled(false);

        // Arguments in order: title, description, image, background color, title color,
        // description color, title font and description font, followed by a final 0.
        addSlide(AppIntroFragment.newInstance(
                "BIENVENUE !",
                "Merci d'avoir téléchargé Evnotor ! \n\n Voici quelques brèves explications sur le déroulement du jeu.",
                R.drawable.splash_logo,
                androidx.core.content.ContextCompat.getColor(this, R.color.Corse),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                R.font.roboto_medium,
                R.font.roboto_medium,
                0
        ));

        // Second slide states the goal: rebuild the map of France by guessing words hidden behind
        // images.
        addSlide(AppIntroFragment.newInstance(
                "OBJECTIF",
                "Reconstruisez la carte de la France en devinant les mots cachés derrières les images !",
                R.drawable.intro_slide2,
                androidx.core.content.ContextCompat.getColor(this, R.color.Occitanie),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                R.font.roboto_medium,
                R.font.roboto_medium,
                0
        ));

        // Third slide: start with one region and unlock more as progress grows.
        addSlide(AppIntroFragment.newInstance(
                "REGION",
                "Commencez par une région puis débloquez en des nouvelles au fil de votre progression !",
                R.drawable.intro_slide3,
                androidx.core.content.ContextCompat.getColor(this, R.color.CentreValdeLoire),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                R.font.roboto_medium,
                R.font.roboto_medium,
                0
        ));

        // Fourth slide: finishing a category earns its badge; the extra parentheses around the
        // call change nothing.
        addSlide((AppIntroFragment.newInstance(
                "CATEGORIES",
                "Terminez une catégorie (Départements, Villes, Gastronomie, Monuments et Célébrités) pour obtenir son badge ! ",
                R.drawable.intro_slide4,
                androidx.core.content.ContextCompat.getColor(this, R.color.Bretagne),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                R.font.roboto_medium,
                R.font.roboto_medium,
                0
        )));

        // Fifth slide explains hints, which reveal one correct letter.
        addSlide((AppIntroFragment.newInstance(
                "INDICE",
                "Utilisez un indice pour afficher une bonne lettre si vous rencontrez des difficultées !",
                R.drawable.intro_slide5,
                androidx.core.content.ContextCompat.getColor(this, R.color.IledeFrance),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                R.font.roboto_medium,
                R.font.roboto_medium,
                0
        )));

        // Last slide thanks the player and points to reviews and the shop packs.
        addSlide((AppIntroFragment.newInstance(
                "MERCI !",
                "N'hésitez pas à laisser un avis sur le Play Store ! \n\n Vous pouvez également me soutenir en achetant un des packs disponibles dans la boutiques.",
                R.drawable.heart,
                androidx.core.content.ContextCompat.getColor(this, R.color.BourgogneFrancheComte),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                androidx.core.content.ContextCompat.getColor(this, R.color.whiteText),
                R.font.roboto_medium,
                R.font.roboto_medium,
                0
        )));

        // Title, image and description move at different parallax factors while pages swipe.
        setTransformer(new AppIntroPageTransformerType.Parallax(1.0,-1.0,2.0));
    }

    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // The parent handles its own done step first; finish then closes the tutorial.
        finish();
    }

    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping ends the tutorial the same way as finishing it.
        finish();
    }
}

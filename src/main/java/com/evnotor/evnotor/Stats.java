/*
 * Builds the progress page: it reads finished and total counts per category from the database,
 * turns them into whole percentages for six progress bars and a percentage label, and shows each
 * region's logo or a lock for each category. The same overall percentage picks a title from an
 * eight-name ladder, and a button opens the titles page with the background colour passed in. One
 * SoundPool plays a tap sound on each navigation unless the "son" preference is false; it is
 * created in onCreate and released in onDestroy, so every handler that plays it relies on onCreate
 * having run.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page classement, comprenant les différentes statistiques de l'exploration de l'utilisateur
 */

public class Stats extends AppCompatActivity {
    /**
     * Shared by the back handler, the title button and the toolbar handler; released in onDestroy.
     */
    private SoundPool soundPool;
    /**
     * SoundPool loads asynchronously, so a tap right after the page opens may play nothing.
     */
    private int soundId;
    private TextView percentageText;
    private ProgressBar totalProgress;
    private ProgressBar departementProgress;
    private ProgressBar villeProgress;
    private ProgressBar gastroProgress;
    private ProgressBar monumentProgress;
    private ProgressBar celebriteProgress;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        // Font scale is pinned to 1.0 on a copy of the configuration, so the layouts ignore the
        // system text-size setting; applyOverrideConfiguration has to be called here, before
        // resources are first used.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Permet de gérer le bouton retour arrière. Joue le son de clic et retourne au menu
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called: a new Menu is started, and CLEAR_TOP closes this
        // page and the Menu below it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if (preferences.getBoolean("son", true)) {
            // Full left and right volume, priority 0, no loop and normal playback rate.
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
        // The Menu is started without a colour extra.
        Intent intent = new Intent(Stats.this, Menu.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
    }

    /**
     * Crée la page des statistiques
     * @param savedInstanceState état sauvegardé de l'activité
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();
        soundId = soundPool.load(this, R.raw.ui_tap1, 1);

        Intent intent = getIntent();
        // With no "color" extra the default 0 is a fully transparent ARGB value, so the root gets
        // no colour of its own.
        final int color = intent.getIntExtra("color",0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just been
        // called with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Progression");

        ConstraintLayout root = findViewById(R.id.root);
        root.setBackgroundColor(color);

        totalProgress = findViewById(R.id.progressTotal);
        percentageText = findViewById(R.id.pourcentage);
        departementProgress = findViewById(R.id.progressDep);
        villeProgress = findViewById(R.id.progressVille);
        gastroProgress = findViewById(R.id.progressGastro);
        monumentProgress = findViewById(R.id.progressMonument);
        celebriteProgress = findViewById(R.id.progressCelebrite);

        // Every count query below runs synchronously in onCreate, on the main thread.
        AppDatabase database = AppDatabase.getInstance(this);

        // Counts are kept as floats so the divisions below are floating point; with ints, 3/12
        // would truncate to 0 before being scaled.
        float nbVilles = database.getQuestionDao().countInCategory("Villes");
        float nbVillesUnlocked = database.getQuestionDao().countFinishedInCategory("Villes");
        float nbDepartements = database.getQuestionDao().countInCategory("Departements");
        float nbDepartementsUnlocked = database.getQuestionDao().countFinishedInCategory("Departements");
        float nbGastro = database.getQuestionDao().countInCategory("Gastronomie");
        float nbGastroUnlocked = database.getQuestionDao().countFinishedInCategory("Gastronomie");
        float nbMonuments = database.getQuestionDao().countInCategory("Monuments");
        float nbMonumentsUnlocked = database.getQuestionDao().countFinishedInCategory("Monuments");
        float nbCelebrites = database.getQuestionDao().countInCategory("Celebrites");
        float nbCelebritesUnlocked = database.getQuestionDao().countFinishedInCategory("Celebrites");

        // The overall percentage is the score sum divided by countAll(). If both are 0, 0f/0f
        // is NaN and the int cast yields 0.
        float nbScore = database.getQuestionDao().countFinished();

        // countAll is the denominator for both the overall percentage and the title index below.
        float nbTotal = database.getQuestionDao().countAll();

        // Each Region supplies the done flags and the logo used in the loop below.
        ArrayList<Region> regions = Region.loadRegions(database, this);

        // Index i of each of these five lists is paired with regions.get(i), so this order must
        // match the order of Region.loadRegions().
        List<ImageView> imagesDep = Arrays.asList(
                findViewById(R.id.depOccitanie),
                findViewById(R.id.depAuvergne),
                findViewById(R.id.depBourgogne),
                findViewById(R.id.depBretagne),
                findViewById(R.id.depCentre),
                findViewById(R.id.depCorse),
                findViewById(R.id.depGrand),
                findViewById(R.id.depHauts),
                findViewById(R.id.depIle),
                findViewById(R.id.depNormandie),
                findViewById(R.id.depNouvelle),
                findViewById(R.id.depPays),
                findViewById(R.id.depProvence)
        );

        List<ImageView> imagesVille = Arrays.asList(
                findViewById(R.id.villeOccitanie),
                findViewById(R.id.villeAuvergne),
                findViewById(R.id.villeBourgogne),
                findViewById(R.id.villeBretagne),
                findViewById(R.id.villeCentre),
                findViewById(R.id.villeCorse),
                findViewById(R.id.villeGrand),
                findViewById(R.id.villeHauts),
                findViewById(R.id.villeIle),
                findViewById(R.id.villeNormandie),
                findViewById(R.id.villeNouvelle),
                findViewById(R.id.villePays),
                findViewById(R.id.villeProvence)
                );
        List<ImageView> imagesGastro = Arrays.asList(
                findViewById(R.id.gastroOccitanie),
                findViewById(R.id.gastroAuvergne),
                findViewById(R.id.gastroBourgogne),
                findViewById(R.id.gastroBretagne),
                findViewById(R.id.gastroCentre),
                findViewById(R.id.gastroCorse),
                findViewById(R.id.gastroGrand),
                findViewById(R.id.gastroHauts),
                findViewById(R.id.gastroIle),
                findViewById(R.id.gastroNormandie),
                findViewById(R.id.gastroNouvelle),
                findViewById(R.id.gastroPays),
                findViewById(R.id.gastroProvence)
        );

        List<ImageView> imagesMonument = Arrays.asList(
                findViewById(R.id.monumentOccitanie),
                findViewById(R.id.monumentAuvergne),
                findViewById(R.id.monumentBourgogne),
                findViewById(R.id.monumentBretagne),
                findViewById(R.id.monumentCentre),
                findViewById(R.id.monumentCorse),
                findViewById(R.id.monumentGrand),
                findViewById(R.id.monumentHauts),
                findViewById(R.id.monumentIle),
                findViewById(R.id.monumentNormandie),
                findViewById(R.id.monumentNouvelle),
                findViewById(R.id.monumentPays),
                findViewById(R.id.monumentProvence)
        );

        List<ImageView> imagesCelebrite = Arrays.asList(
                findViewById(R.id.celebriteOccitanie),
                findViewById(R.id.celebriteAuvergne),
                findViewById(R.id.celebriteBourgogne),
                findViewById(R.id.celebriteBretagne),
                findViewById(R.id.celebriteCentre),
                findViewById(R.id.celebriteCorse),
                findViewById(R.id.celebriteGrand),
                findViewById(R.id.celebriteHauts),
                findViewById(R.id.celebriteIle),
                findViewById(R.id.celebriteNormandie),
                findViewById(R.id.celebriteNouvelle),
                findViewById(R.id.celebritePays),
                findViewById(R.id.celebriteProvence)
        );

        // Each list holds 13 views, so loadRegions() must return at most 13 regions.
        for (int i = 0; i < regions.size(); i++){
            // A finished category shows the region's logo with its tint cleared, so the logo's own
            // colours appear; otherwise the lock drawable is tinted with whiteText. The same
            // pattern repeats for the four other categories.
            if (regions.get(i).isDepartementsDone()){
                imagesDep.get(i).setImageDrawable(regions.get(i).getLogo());
                imagesDep.get(i).setImageTintList(null);
            } else {
                imagesDep.get(i).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.lock));
                imagesDep.get(i).setImageTintList(ContextCompat.getColorStateList(this, R.color.whiteText));
            }

            if (regions.get(i).isVillesDone()){
                imagesVille.get(i).setImageDrawable(regions.get(i).getLogo());
                imagesVille.get(i).setImageTintList(null);
            } else {
                imagesVille.get(i).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.lock));
                imagesVille.get(i).setImageTintList(ContextCompat.getColorStateList(this, R.color.whiteText));
            }

            if (regions.get(i).isGastronomieDone()){
                imagesGastro.get(i).setImageDrawable(regions.get(i).getLogo());
                imagesGastro.get(i).setImageTintList(null);
            } else {
                imagesGastro.get(i).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.lock));
                imagesGastro.get(i).setImageTintList(ContextCompat.getColorStateList(this, R.color.whiteText));
            }

            if (regions.get(i).isMonumentsDone()){
                imagesMonument.get(i).setImageDrawable(regions.get(i).getLogo());
                imagesMonument.get(i).setImageTintList(null);
            } else {
                imagesMonument.get(i).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.lock));
                imagesMonument.get(i).setImageTintList(ContextCompat.getColorStateList(this, R.color.whiteText));
            }

            if (regions.get(i).isCelebritesDone()) {
                imagesCelebrite.get(i).setImageDrawable(regions.get(i).getLogo());
                imagesCelebrite.get(i).setImageTintList(null);
            } else {
                imagesCelebrite.get(i).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.lock));
                imagesCelebrite.get(i).setImageTintList(ContextCompat.getColorStateList(this, R.color.whiteText));
            }
        }

        // The percentage is truncated, not rounded: 2 finished out of 3 gives 66.66..., shown as
        // "66 %"; %% prints a literal percent sign.
        percentageText.setText(String.format("%d %%",(int)((nbScore / nbTotal) * 100)));
        // Each bar gets finished over total for one category, times 100; for example 3 of 12
        // departements gives 25. An empty category divides 0f by 0f, and the NaN casts to 0.
        departementProgress.setProgress((int)((nbDepartementsUnlocked/nbDepartements) * 100));
        villeProgress.setProgress((int)((nbVillesUnlocked/nbVilles) * 100));
        gastroProgress.setProgress((int)((nbGastroUnlocked/nbGastro) * 100));
        monumentProgress.setProgress((int)((nbMonumentsUnlocked/nbMonuments) * 100));
        celebriteProgress.setProgress((int)((nbCelebritesUnlocked/nbCelebrites) * 100));
        // The total bar repeats the overall ratio shown in the label.
        totalProgress.setProgress((int)((nbScore / nbTotal) * 100));

        final Button buttonTitle = findViewById(R.id.buttonTitle);
        TextView titleScore = findViewById(R.id.titleStat);

        // Same eight titles as Titres builds for its list.
        ArrayList<String> titreList = new ArrayList<>(Arrays.asList("Touriste", "Gaulois", "Métropolitain", "Routard", "Villégiateur", "Excursionniste", "Pérègrin", "France-trotter"));
        // Eight titles spread over 0 to 100 percent give 7/100 = 0.07 of a step per percent.
        double titlesPerPercent = (titreList.size()-1.0)/ 100;
        // The percentage is truncated first, then scaled: 50 % gives 3.5 and the cast picks index
        // 3, "Routard"; 100 % gives 7, "France-trotter"; 0 % gives "Touriste". The index stays
        // within 0 to 7 only while the finished count does not exceed countAll.
        double titleIndex = ((int)((nbScore/nbTotal)*100))*titlesPerPercent;

        titleScore.setText(titreList.get((int)titleIndex));

        // Each tap re-reads the preference, so a change in settings applies without reopening the
        // page.
        buttonTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                if (preferences.getBoolean("son", true)) {
                    soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
                }
                // The colour extra is forwarded, so Titres uses this page's background and hands
                // it back when returning.
                Intent intent = new Intent(Stats.this, Titres.class);
                intent.putExtra("color", color);
                startActivity(intent);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });

        buttonTitle.setOnTouchListener(new ButtonTouchListener(this, buttonTitle));
    }

    /**
     * Gère l'appel lors d'un click
     * @param item : l'item qui a été cliqué
     * @return true si l'évènement a été traité
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // "son" defaults to true, so the sound is on unless the preference is explicitly false.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The click sound plays for every toolbar item but home, whose back handler plays it.
        if (item.getItemId() != android.R.id.home && preferences.getBoolean("son", true)) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
        // Home is routed to onBackPressed, so up-navigation behaves like back: the tap sound and a
        // fresh Menu.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the loaded sound; the pool cannot play after this.
        soundPool.release();
    }
}

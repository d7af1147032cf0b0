package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Page de liste des titres
 */
public class Titres extends AppCompatActivity {
    /**
     * Kept so that the Stats page relaunched on back gets the same background colour.
     */
    private int backgroundColor;
    private SoundPool soundPool;
    private int soundId;

    /**
     * Text is pinned to font scale 1.0 so the fixed layouts ignore the system font-size setting.
     * The override must be applied before getResources().
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * Permet de gérer le bouton retour arrière. Joue le son de clic et relance la page de Stats
     */
    @Override
    public void onBackPressed() {
        // A new Stats is started instead of calling super. CLEAR_TOP closes this page and the
        // Stats below it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if (preferences.getBoolean("son", true)) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
        Intent intent = new Intent(Titres.this, Stats.class);
        // Without this extra, Stats would fall back to colour 0, a transparent background.
        intent.putExtra("color", backgroundColor);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
    }

    /**
     * Crée la page dans la liste des titres
     * @param savedInstanceState état sauvegardé de l'activité
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titres);

        Intent intent = getIntent();
        backgroundColor = intent.getIntExtra("color", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Titres");

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();
        soundId = soundPool.load(this, R.raw.ui_tap1, 1);

        ConstraintLayout root = findViewById(R.id.root);
        root.setBackgroundColor(backgroundColor);

        AppDatabase database = AppDatabase.getInstance(this);

        // The DAO ints are stored as floats so the ratio keeps its fraction. If both values are 0,
        // 0f/0f is NaN and the int cast yields 0.
        float nbScore = database.getQuestionDao().countFinished();
        float nbTotal = database.getQuestionDao().countAll();

        //Ajout des titres
        ArrayList<String> titreList = new ArrayList<>(Arrays.asList("Touriste", "Gaulois", "Métropolitain", "Routard", "Villégiateur", "Excursionniste", "Pérègrin", "France-trotter"));
        // The percentage is computed exactly as in Stats, so the titles marked here match the
        // title Stats shows. The list must also stay identical to the one in Stats.
        TitleAdapter titleAdapter = new TitleAdapter(this, titreList, (int) ((nbScore/nbTotal)*100));
        ListView listView = findViewById(R.id.listTitres);
        listView.setAdapter(titleAdapter);
    }

    /**
     * Gère l'appel lors d'un click
     * @param item : l'item qui a été cliqué
     * @return true si l'évènement a été traité
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Sound is on unless "son" is explicitly false. The sound plays for every toolbar item but
        // home, whose back handler plays it.
        if (item.getItemId() != android.R.id.home && preferences.getBoolean("son", true)) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
        // Home is the toolbar's up arrow; it is routed to the back handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }
}

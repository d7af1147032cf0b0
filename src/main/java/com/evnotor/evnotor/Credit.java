/*
 * Shows the credits screen under a toolbar, paints its root with the caller's "color" extra and
 * sets up a one-sound SoundPool in onCreate. The toolbar's up arrow and the back key both run
 * onBackPressed. That method plays the tap when the "son" preference allows and brings Menu
 * forward. onDestroy releases the pool.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

/**
 * Page des crédits. The root view takes the caller's "color" extra, and back or up returns to
 * Menu as Settings does.
 */
public class Credit extends AppCompatActivity {
    private SoundPool soundPool;
    private int soundId;

    /**
     * Copies the device configuration with fontScale pinned to 1.0, so the system text-size
     * setting never enlarges this screen's text.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Never calls super, so this method does not finish the activity. FLAG_ACTIVITY_CLEAR_TOP
     * brings back a Menu already in the task and clears Credit off the stack above it. "son"
     * counts as true when it was never set.
     */
    public void onBackPressed() {
        if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son",true)) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        startActivity(new Intent(Credit.this, Menu.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.transition.enter_from_left,R.transition.exit_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Crédits");

        ConstraintLayout constraintLayout = findViewById(R.id.rootCat);
        // Without a "color" extra, the default 0 is a fully transparent colour.
        constraintLayout.setBackgroundColor(getIntent().getIntExtra("color", 0));

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();
        // SoundPool.load is asynchronous, so a back press right after opening may play nothing.
        soundId = soundPool.load(this, R.raw.ui_tap1, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

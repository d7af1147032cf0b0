/*
 * Hosts the settings screen: onCreate applies the preference theme, installs a SettingsFragment
 * coloured with the intent's "color" extra, sets up the toolbar with an up arrow, loads a tap
 * sound and shows the app version. The fragment attaches listeners to the reset, unlock and
 * tutoriel preferences, which open confirmation dialogs or other activities. Back and the toolbar
 * up arrow both lead to Menu, playing the tap when the "son" preference allows, and onDestroy
 * releases the sound pool.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.google.android.ump.ConsentInformation;

public class Settings extends AppCompatActivity {
    /**
     * Created in onCreate and released in onDestroy; onBackPressed and onOptionsItemSelected use
     * it, so they rely on onCreate having run.
     */
    private SoundPool soundPool;
    /**
     * Sample id returned by load in onCreate and passed to every play call.
     */
    private int soundId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        // Font scale is forced to 1 so the system text size setting does not enlarge this screen's
        // layout.
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Back starts a new Menu activity; CLEAR_TOP closes this one and the Menu below it. "son"
     * defaults to true, so the tap plays when the key was never written.
     */
    public void onBackPressed() {
        if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son",true)) {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        startActivity(new Intent(Settings.this, Menu.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.transition.enter_from_left,R.transition.exit_out_right);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.PreferenceScreen);
        setContentView(R.layout.settings_activity);

        // Colour passed by the caller; 0 when absent, which is fully transparent black.
        int categoryColor = getIntent().getIntExtra("color", 0);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commit only schedules the transaction, so the fragment's onCreate has not yet run when
        // this method continues.
        transaction.replace(R.id.settings, new SettingsFragment(categoryColor));
        transaction.commit();

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Paramètres");

        ConstraintLayout constraintLayout = findViewById(R.id.rootCat);
        constraintLayout.setBackgroundColor(categoryColor);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();

        soundId = soundPool.load(this, R.raw.ui_tap1, 1);

        TextView infoVersion = findViewById(R.id.infoVersion);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            // Shown as, for example, "Version 1.2 #7" for versionName 1.2 and versionCode 7.
            infoVersion.setText("Version "+version+" #"+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package is not expected to fail; if it does, the version
            // text keeps whatever the layout set.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tap plays for every toolbar item but home, whose back handler plays it.
        if(item.getItemId() != android.R.id.home && PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son",true)) {
            soundPool.play(soundId,1,1,0,0,1);
        }

        int id = item.getItemId();


        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Used when Android recreates the fragment; Settings.onCreate then replaces it with one
         * that has the colour.
         */
        public SettingsFragment() {
            this(0);
        }

        SettingsFragment(int categoryColor) {
            super();
            // Held in the final color field, which the reset and unlock dialogs use as their
            // background.
            this.color = categoryColor;
        }

        @Override
        public void onCreatePreferences(@Nullable Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // super.onCreate builds the preference tree through onCreatePreferences, so the
            // findPreference calls below only work after it.
            super.onCreate(savedInstanceState);

            Preference resetPreferences = findPreference("reset");
            resetPreferences.setOnPreferenceClickListener(new ResetPreferenceListener(this));

            // The unlock entry is either hidden and disabled or given an UnlockPreferenceListener,
            // which shows a dialog or opens Boutique.
            Preference unlockPreferences = findPreference("unlock");

            // the unlock option is hidden once the count reaches 13
            if(AppDatabase.getInstance(getActivity()).getRegionDao().countUnlocked() == 13){
                unlockPreferences.setVisible(false);
                unlockPreferences.setEnabled(false);
            } else {
                unlockPreferences.setOnPreferenceClickListener(new UnlockPreferenceListener(this));
            }

            Preference tutoriel = findPreference("tutoriel");
            tutoriel.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(getActivity(), Intro.class));
                    return true;
                }
            });

        }

        /**
         * Background colour for the dialogs opened from this screen; 0 when the no-argument
         * constructor was used.
         */
        final int color;
        /**
         * Set by ResetConfirmClickListener just before it resets the consent state; null until
         * then.
         */
        ConsentInformation consentInformation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool; the tap sound cannot play after this.
        soundPool.release();
    }
}

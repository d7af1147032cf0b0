/*
 * Hosts the main screen: a two-tab pager with a region map and a region list, plus an options menu
 * that opens the credits, settings and shop screens or external pages. A shared sound pool can be
 * triggered by numeric code through playSound. On creation it handles first launch and starts ad
 * consent and ad SDK setup. When the database version is newer than the one recorded in
 * preferences, it copies progress kept in preferences into the database. The sound pool is paused
 * and resumed with the activity and released on destroy.
 */
package com.evnotor.evnotor;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Menu extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Shared by all sounds of this screen and created in onCreate, so playSound must not be called
     * before that.
     */
    private SoundPool soundPool;
    private int zoomInSoundId;
    private int zoomOutSoundId;
    private int tapSoundId;
    private int tap1SoundId;
    private int ambientSoundId;
    private int errorSoundId;
    private int celebrationSoundId;

    /**
     * The root view whose background color is forwarded to the credits, settings and shop screens.
     */
    private ConstraintLayout rootLayout;

    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Loads the consent form and shows it only while the consent status is REQUIRED; after each
     * dismissal it reloads itself, so the form comes back until the status changes. It needs
     * consentInformation to be set first, which onCreate does before its update callback can call
     * this. Load failures are ignored.
     */
    public void loadConsentForm (){

        UserMessagingPlatform.loadConsentForm(this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm form) {
                consentForm = form;
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    form.show(Menu.this, new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(@Nullable FormError error) {
                            loadConsentForm();
                        }
                    });
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError error) {
            }
        });

    }

    /**
     * Plays a sound chosen by code, only when the "son" preference is on (default true): 1 zoom
     * in, 2 zoom out, 3 tap, 4 ambient at 1.5 times the rate, 5 error, 6 celebration, 7 the second
     * tap; 0 and any other code play nothing. For example, playSound(4) plays the ambient sample
     * at volume 1 on both sides, priority 0, with no loop.
     */
    public void playSound(int soundId){

        if (PreferenceManager.getDefaultSharedPreferences(Menu.this).getBoolean("son", true)){
            switch (soundId){
                case 0 :
                    break;
                case 1:
                    soundPool.play(zoomInSoundId,1,1,0,0,1);
                    break;
                case 2:
                    soundPool.play(zoomOutSoundId,1,1,0,0,1);
                    break;
                case 3:
                    soundPool.play(tapSoundId,1,1,0,0,1);
                    break;
                case 4:
                    soundPool.play(ambientSoundId,1,1,0,0,1.5f);
                    break;
                case 5:
                    soundPool.play(errorSoundId,1,1,0,0,1);
                    break;
                case 6:
                    soundPool.play(celebrationSoundId,1,1,0,0,1);
                    break;
                case 7:
                    soundPool.play(tap1SoundId,1,1,0,0,1);
                    break;
            }

        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);


        rootLayout = findViewById(R.id.rootCat);

        SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();

        // A missing UUID key marks first launch: it stores a random UUID and sets "indice" to 2,
        // then opens the tutorial on top; the rest of onCreate still runs.
        if(!(sharedPreferences.contains("UUID"))){
            editor.putString("UUID", UUID.randomUUID().toString());
            editor.putInt("indice",2);
            editor.apply();
            startActivity(new Intent(this, Intro.class));
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Up to three sounds can play at once; loading is asynchronous, so an early play call may
        // find a sample not yet ready.
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();

        this.celebrationSoundId = this.soundPool.load(this,R.raw.navigation_celebration,1);
        this.soundPool.load(this,R.raw.navigation_transitionright,1);
        this.soundPool.load(this,R.raw.navigation_transitionleft,1);
        this.tapSoundId = this.soundPool.load(this,R.raw.navigation_tap,1);
        this.zoomInSoundId = this.soundPool.load(this,R.raw.navigation_zoomin,1);
        this.zoomOutSoundId = this.soundPool.load(this,R.raw.navigation_zoomout,1);
        this.tap1SoundId = this.soundPool.load(this,R.raw.ui_tap1,1);
        this.ambientSoundId = this.soundPool.load(this,R.raw.notification_ambient,1);
        this.errorSoundId = this.soundPool.load(this,R.raw.alert_error,1);

        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Refreshes consent status asynchronously; only when a form is available does it go on to
        // load and possibly show it. Failures are ignored and the setup below continues
        // regardless.
        consentInformation.requestConsentInfoUpdate(this, consentRequestParameters, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                if (consentInformation.isConsentFormAvailable()) {
                    loadConsentForm();
                }
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError error) {
            }
        });

        // Ad SDK setup runs without waiting for the consent result above.
        MobileAds.initialize(this);

        AppLovinSdkSettings settings = AppLovinSdk.getInstance(this).getSettings();
        settings.setTestDeviceAdvertisingIds(Arrays.asList("YOUR_TEST_DEVICE_ADVERTISING_ID"));

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        ViewPager viewPager = findViewById(R.id.viewPager);
        // Tabs are built from the adapter's titles, so the adapter must be set before
        // setupWithViewPager; the icons are then set on the two tabs it created.
        viewPager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setIcon(R.drawable.france);
        tabLayout.getTabAt(1).setIcon(R.drawable.list);

        ConstraintLayout root = findViewById(R.id.rootCat);
        // Same view as rootLayout, since both come from R.id.rootCat; this starting color is what
        // the options menu forwards.
        root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.Occitanie));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AppDatabase db = AppDatabase.getInstance(this);

        // Opens the database for writing to read its schema version.
        int dbVersion = db.getOpenHelper().getWritableDatabase().getVersion();
        Log.d("Update", String.valueOf(dbVersion));

        // Runs once per new database version: a stored "Version" of 0 against version 3 migrates,
        // then 3 is saved so the next launch skips it.
        if(sharedPreferences.getInt("Version", 0) < dbVersion){
            Log.d("Update","Mise a jour des donnees");
            List<Integer> questionIds = db.getQuestionDao().getAllIds();

            Log.d("Update",String.valueOf(questionIds));
            for (Integer questionId : questionIds){
                // Progress kept in preferences uses the question id as key and its stored int as
                // the indice value; only questions with a key are marked finished. For example,
                // key "42" holding 1 marks question 42 finished with indice 1.
                if(sharedPreferences.contains(String.valueOf(questionId))){
                    db.getQuestionDao().setFinished(questionId);
                    db.getQuestionDao().setIndice(questionId,sharedPreferences.getInt(String.valueOf(questionId),0));
                }
            }

            // Regions 1 through 13 are unlocked in the database when a matching "R1" to "R13" key
            // exists, whatever its value.
            for(int i=1;i<=13;i++){
                if(sharedPreferences.contains("R"+i)){
                    Log.d("Update","Region " + i + " unlocked");
                    db.getRegionDao().unlockById(i);
                }
            }

            sharedPreferences.edit().putInt("Version", dbVersion).apply();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_menu, menu);

        SharedPreferences shared = getSharedPreferences("main", MODE_PRIVATE);

        // Pack flags decide the shop icon; packVIP wins when both are set, and with neither the
        // icon from the menu resource stays.
        if (shared.getBoolean("packVIP", false)) {
            menu.findItem(R.id.boutique).setIcon(R.drawable.star);
        } else if (shared.getBoolean("packExplorateur", false)) {
            menu.findItem(R.id.boutique).setIcon(R.drawable.explore);
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        playSound(7);
        // The tap played just above runs for every item, including those handed to the parent.
        switch (item.getItemId()) {
            case R.id.credit:
                Intent intentCredit = new Intent(this,Credit.class);
                Drawable background = rootLayout.getBackground();

                // The color is forwarded only when the background is a plain color; otherwise the
                // screen opens without the extra.
                if (background instanceof ColorDrawable)
                    intentCredit.putExtra("color", ((ColorDrawable) background).getColor());

                startActivity(intentCredit);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
                return true;
            case R.id.settings:
                Intent intentSettings = new Intent(this,Settings.class);
                Drawable background1 = rootLayout.getBackground();

                if (background1 instanceof ColorDrawable)
                    intentSettings.putExtra("color", ((ColorDrawable) background1).getColor());

                startActivity(intentSettings);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
                return true;
            case R.id.autresJeux:
                Uri uriAutresJeux = Uri.parse("market://details?id=com.example.moregames");
                Intent intentAutresJeux = new Intent(Intent.ACTION_VIEW, uriAutresJeux);
                // Without an app that handles market links, startActivity throws and a short toast
                // reports it instead.
                try {
                    startActivity(intentAutresJeux);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Impossible de localiser le Play Store", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.suggestion:

                Uri uri = Uri.parse("https://games.example/evnotor/feedback");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            case R.id.share:

                Uri uriShare = Uri.parse("https://links.example/evnotor");
                Intent intentShare = new Intent(Intent.ACTION_VIEW, uriShare);
                startActivity(intentShare);
                return true;
            case R.id.note:

                // Points the store page at this app's own package name.
                Uri uriNote = Uri.parse("market://details?id=" + getPackageName());
                Intent intentNote = new Intent(Intent.ACTION_VIEW, uriNote);
                try {
                    startActivity(intentNote);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Impossible de localiser le Play Store", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.boutique:
                Intent intentBoutique = new Intent(this, Boutique.class);
                Drawable background2 = rootLayout.getBackground();

                if (background2 instanceof ColorDrawable)
                    intentBoutique.putExtra("color", ((ColorDrawable) background2).getColor());

                startActivity(intentBoutique);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        soundPool.autoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundPool.autoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    /**
     * Supplies the two pager pages, with position 0 the map and 1 the list; getCount of 2 keeps
     * the pager from asking for any other position, so the null returns are not reached.
     */
    class MenuPagerAdapter extends FragmentPagerAdapter {

        MenuPagerAdapter(androidx.fragment.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return RegionMapFragment.newInstance();
                case 1:
                    return RegionListFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // generate title based on item position
            switch (position) {
                case 0:
                    return "Carte";
                case 1:
                    return "Liste";
            }
            return null;
        }

    }
}

/*
 * Pages through the destinations that QuestionList sent, one QuestionFragment per entry in a
 * ViewPager2, starting at the tapped position. onCreate reads the parcelable list and the "pos"
 * extra, tints the root from the first entry's region as QuestionList does, and loads six sounds
 * into one SoundPool. onButtonClicked moves the pager one page at a time, and a page-change
 * callback plays a direction sound by comparing the new page with currentPage. Back returns to
 * QuestionList with the first entry's region and category so it can requery its grid.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.text.Normalizer;
import java.util.ArrayList;

public class QuestionPage extends androidx.appcompat.app.AppCompatActivity implements QuestionFragment.OnButtonClickListener
{


    /**
     * Order matches pager positions; QuestionList sent its shown list in display order.
     */
    private ArrayList<Destination> questions;
    private ViewPager2 pager;
    private FragmentStateAdapter pagerAdapter;

    /**
     * Last selected page, set to the starting position before the callback is registered so the
     * first swipe is compared correctly.
     */
    private int currentPage;

    private SoundPool soundPool;
    private int tapSoundId;
    private int navigationTapSoundId;
    private int heroSoundId;
    private int transitionLeftSoundId;
    private int transitionRightSoundId;
    private int wrongSoundId;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Maps codes 1 to 6 to the sounds loaded in onCreate, e.g. 4 plays transitionLeftSoundId; any
     * other code plays nothing, and nothing plays when "son" is off in the default preferences.
     */
    public void playSound(int soundId)
    {
        SharedPreferences sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if (sharedPref.getBoolean("son", true))
        {
            switch (soundId)
            {
                case 1:
                    soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    break;

                case 2:
                    soundPool.play(navigationTapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    break;

                case 3:
                    soundPool.play(heroSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    break;

                case 4:
                    soundPool.play(transitionLeftSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    break;

                case 5:
                    soundPool.play(transitionRightSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    break;

                case 6:
                    soundPool.play(wrongSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(QuestionPage.this, QuestionList.class);
        // QuestionList needs both extras to requery the database; they come from the first entry,
        // so the list must not be empty.
        intent.putExtra("region", questions.get(0).getRegion());
        intent.putExtra("category", questions.get(0).getCategory());
        // With CLEAR_TOP, an existing QuestionList lower in the back stack has the activities
        // above it removed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
    }

    @Override
    public void onButtonClicked(View view)
    {
        int currentItem = pager.getCurrentItem();

        switch (view.getId())
        {
            case R.id.imageButtonNext:
                // On the last page, currentItem + 1 equals the item count; ViewPager2 clamps the
                // index to the last page, so the pager stays where it is.
                if (currentItem != pagerAdapter.getItemCount())
                    pager.setCurrentItem(currentItem + 1);

                break;

            case R.id.imageButtonPrev:
                // Stops at the first page instead of asking for index -1.
                if (currentItem != 0)
                    pager.setCurrentItem(currentItem - 1);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_page);

        // Requires the Bundle that a QuestionList tile click builds; without extras getExtras
        // returns null.
        questions = getIntent().getExtras().getParcelableArrayList("questionsList");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(questions.get(0).getCategory());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //SoundPool Creation
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attrs).build();
        tapSoundId = soundPool.load(this, R.raw.ui_tap1, 1);
        navigationTapSoundId = soundPool.load(this, R.raw.navigation_tap, 1);
        heroSoundId = soundPool.load(this, R.raw.hero_simple, 1);
        transitionLeftSoundId = soundPool.load(this, R.raw.navigation_transitionleft, 1);
        transitionRightSoundId = soundPool.load(this, R.raw.navigation_transitionright, 1);
        wrongSoundId = soundPool.load(this, R.raw.navigation_wrong, 1);


        final AdView mAdView = findViewById(R.id.adView);

        if (getSharedPreferences("main", MODE_PRIVATE).getBoolean("pub", true))
        {
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener()
            {
                @Override
                public void onAdClicked()
                {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError)
                {
                }

                @Override
                public void onAdImpression()
                {
                }

                @Override
                public void onAdClosed()
                {
                    mAdView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdOpened()
                {
                }
            });
        }

        else
            mAdView.setVisibility(View.GONE);

        // Index of the tapped tile in questions; 0 if missing.
        int lastPos = getIntent().getIntExtra("pos", 0);

        ConstraintLayout constraintLayout = findViewById(R.id.rootCat);
        String colorName = questions.get(0).getRegion();

        //Normalisation des chaine.
        colorName = Normalizer.normalize(colorName, Normalizer.Form.NFD);
        colorName = colorName.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        colorName = colorName.replaceAll("[^A-Za-z]", "");

        // Same color lookup as in QuestionList; a region with no matching color resource makes
        // getColor throw.
        int id = getResources().getIdentifier(colorName, "color", getPackageName());
        constraintLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, id));

        this.pager = findViewById(R.id.pager);
        this.pagerAdapter = new PageAdapter(this, questions);
        this.pager.setAdapter(this.pagerAdapter);
        // Jumps straight to the tapped entry without a smooth scroll.
        this.pager.setCurrentItem(lastPos, false);
        currentPage = lastPos;


        // Ecouteur de la fonction (gauche droite)
        this.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageScrollStateChanged(int position)
            {
                super.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);

                // Son de transition, selon le réglage "son"
                if (currentPage < position)
                    playSound(4);
                else if (currentPage > position)
                    playSound(5);

                // currentPage starts at lastPos. A higher position plays code 4, a lower one code 5
                // and an equal one nothing.
                currentPage = position;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_question_page, menu);
        return true;
    }

    private class PageAdapter extends FragmentStateAdapter
    {
        final ArrayList<Destination> questions;

        PageAdapter(androidx.fragment.app.FragmentActivity fa, ArrayList<Destination> questions)
        {
            super(fa);
            this.questions = questions;
        }

        @Override
        public androidx.fragment.app.Fragment createFragment(int position)
        {
            // Each fragment gets its entry, its index and the total, which is enough to show its
            // place in the list.
            return QuestionFragment.newInstance(questions.get(position), position, questions.size());
        }

        @Override
        public int getItemCount()
        {
            // One page per entry in the list received from QuestionList.
            return questions.size();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases all six loaded sounds when the page closes.
        soundPool.release();
    }
}

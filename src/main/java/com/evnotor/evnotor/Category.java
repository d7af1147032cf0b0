/*
 * Shows the five quiz categories of one region as cards, each with a progress gauge, and opens the
 * question list for the card that is tapped. onCreate reads the region from the launching intent
 * and tints the background with a color resource named after it. It then asks the database how
 * many questions of each category are finished and animates every gauge and percentage up from
 * zero. Pressing a card shrinks its contents and tapping it starts QuestionList with the region
 * and category strings. The help item flips all cards between images and descriptions, and every
 * sound comes from one SoundPool that lives from onCreate to onDestroy.
 */
package com.evnotor.evnotor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.text.Normalizer;

/**
 * Each card's views are held in numbered fields, not arrays, so number n in layouts, images,
 * names, descriptions, percent texts and done icons belongs to one category, in the order
 * Departements, Villes, Gastronomie, Monuments, Celebrites; renumbering one group without the
 * others would mix up cards.
 */
public class Category extends AppCompatActivity {

    /**
     * Built in onCreate, paused and resumed with the activity, and released in onDestroy; every
     * play call on it is guarded by the "son" preference.
     */
    private SoundPool soundPool;
    /**
     * Sample ids from SoundPool.load; load returns at once while decoding goes on in the
     * background, so a play issued before it finishes may make no sound.
     */
    private int tapSoundId;
    private int transitionLeftSoundId;
    private int transitionRightSoundId;

    /**
     * The five tappable cards. They carry the click and touch listeners, and the help animation
     * squeezes their scaleX to 0 and back.
     */
    private ConstraintLayout category1Layout;
    private ConstraintLayout category2Layout;
    private ConstraintLayout category3Layout;
    private ConstraintLayout category4Layout;
    private ConstraintLayout category5Layout;

    /**
     * Progress gauges, driven through the drawable level. They are hidden while the descriptions
     * are shown.
     */
    private ImageView categoryImage1;
    private ImageView categoryImage2;
    private ImageView categoryImage3;
    private ImageView categoryImage4;
    private ImageView categoryImage5;
    /**
     * Shown in place of the images while showDescriptions is true.
     */
    private TextView categoryDescription1;
    private TextView categoryDescription2;
    private TextView categoryDescription3;
    private TextView categoryDescription4;
    private TextView categoryDescription5;
    /**
     * Only scaled on press; their text is never set here.
     */
    private TextView categoryName1;
    private TextView categoryName2;
    private TextView categoryName3;
    private TextView categoryName4;
    private TextView categoryName5;
    /**
     * Show the animated percentage while a category is below 100, and are hidden in favour of the
     * done icon at exactly 100.
     */
    private TextView percentText1;
    private TextView percentText2;
    private TextView percentText3;
    private TextView percentText4;
    private TextView percentText5;
    /**
     * Shown instead of the percent text once a category reaches 100.
     */
    private ImageView doneIcon1;
    private ImageView doneIcon2;
    private ImageView doneIcon3;
    private ImageView doneIcon4;
    private ImageView doneIcon5;

    /**
     * Completion per category, from 0 to 100, truncated toward zero. They are set once in onCreate
     * and read by the gauge animators to choose between text and done icon.
     */
    private int departementsPercent;
    private int villesPercent;
    private int gastronomiePercent;
    private int monumentsPercent;
    private int celebritesPercent;

    /**
     * Value of the "region" extra. It serves as toolbar title, color resource name, database
     * filter and the "region" extra passed on to QuestionList and Menu.
     */
    private String regionName;

    /**
     * False on creation; true while descriptions replace the images. The help item toggles it
     * before its animation starts, and the end of the squeeze reads it to pick the side to show.
     */
    private boolean showDescriptions;

    /**
     * Copies the incoming configuration with fontScale forced to 1, so the user's system text size
     * setting does not enlarge the fixed card layout. applyOverrideConfiguration has to run before
     * the resources are first used, which is why it sits here and not in onCreate.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1;
        applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * autoPause stops every stream this pool is playing while the screen is hidden; autoResume in
     * onResume restarts those same streams.
     */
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
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_category, menu);
        // Returning true makes the inflated menu visible in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tap sound plays for every menu item but home, whose back handler plays it, before
        // the switch, whenever the "son" preference is on. It counts as on when it has never
        // been set.
        if(item.getItemId() != android.R.id.home && PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
            // Full volume on both channels, priority 0, no loop, normal rate; the same arguments
            // are used for every sound on this screen.
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
        }
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.aide:
                // Toggled first, so the end listener below sees the new state when it decides
                // which views to show.
                showDescriptions = !showDescriptions;
                // The two animators use the default duration. The first squeezes all five cards
                // horizontally to nothing and the second opens them again, so the swap of views
                // happens while they are invisible.
                ValueAnimator animOut = ValueAnimator.ofFloat(1f, 0f);
                ValueAnimator animIn = ValueAnimator.ofFloat(0f, 1f);
                animOut.setInterpolator(new DecelerateInterpolator());
                animIn.setInterpolator(new AccelerateDecelerateInterpolator());
                animOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        category1Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category2Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category3Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category4Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category5Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                    }
                });
                animIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        category1Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category2Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category3Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category4Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                        category5Layout.setScaleX((float) valueAnimator.getAnimatedValue());
                    }
                });
                // Runs when the squeeze ends at scaleX 0. It plays the left sound when turning to
                // descriptions and the right sound when returning to images, swaps visibility on
                // all five cards, and only then starts the opening animation, so the cards never
                // show a half-swapped state.
                animOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(showDescriptions) {
                            if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                                soundPool.play(transitionLeftSoundId, 1.0f, 1.0f, 0, 0, 1);
                            }
                            // INVISIBLE rather than GONE keeps each view's space, so the card
                            // layout does not shift when images and descriptions trade places.
                            categoryDescription1.setVisibility(View.VISIBLE);
                            categoryImage1.setVisibility(View.INVISIBLE);
                            categoryDescription2.setVisibility(View.VISIBLE);
                            categoryImage2.setVisibility(View.INVISIBLE);
                            categoryDescription3.setVisibility(View.VISIBLE);
                            categoryImage3.setVisibility(View.INVISIBLE);
                            categoryDescription4.setVisibility(View.VISIBLE);
                            categoryImage4.setVisibility(View.INVISIBLE);
                            categoryDescription5.setVisibility(View.VISIBLE);
                            categoryImage5.setVisibility(View.INVISIBLE);
                        } else {
                            if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                                soundPool.play(transitionRightSoundId, 1.0f, 1.0f, 0, 0, 1);
                            }
                            categoryDescription1.setVisibility(View.INVISIBLE);
                            categoryImage1.setVisibility(View.VISIBLE);
                            categoryDescription2.setVisibility(View.INVISIBLE);
                            categoryImage2.setVisibility(View.VISIBLE);
                            categoryDescription3.setVisibility(View.INVISIBLE);
                            categoryImage3.setVisibility(View.VISIBLE);
                            categoryDescription4.setVisibility(View.INVISIBLE);
                            categoryImage4.setVisibility(View.VISIBLE);
                            categoryDescription5.setVisibility(View.INVISIBLE);
                            categoryImage5.setVisibility(View.VISIBLE);
                        }
                        animIn.start();
                    }
                });
                // Only animOut is started here; animIn is chained from its end listener.
                animOut.start();
            // Consumes the help item so the superclass never sees it.
            return true;
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, so it plays the tap sound
                // once and opens Menu.
                onBackPressed();
                return true;
            default:
                // Items other than help and home are passed to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);

        Intent intent = getIntent();
        // A missing extra leaves this null, and it is used further down as title, color name and
        // query argument.
        regionName = intent.getStringExtra("region");
        // Every new instance starts with images showing, matching the first branch of the help
        // toggle.
        showDescriptions = false;

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The up arrow these enable is delivered as android.R.id.home to onOptionsItemSelected.
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(regionName);

        // SOUND EFFECTS
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most three sounds play at once, which is enough for a tap overlapping one transition
        // sound.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();
        tapSoundId = soundPool.load(this, R.raw.ui_tap1, 1);
        transitionLeftSoundId = soundPool.load(this, R.raw.navigation_transitionleft, 1);
        transitionRightSoundId = soundPool.load(this, R.raw.navigation_transitionright, 1);

        category1Layout = findViewById(R.id.cat1);
        category2Layout = findViewById(R.id.cat2);
        category3Layout = findViewById(R.id.cat3);
        category4Layout = findViewById(R.id.cat4);
        category5Layout = findViewById(R.id.cat5);

        categoryImage1 = findViewById(R.id.imageCat1);
        categoryImage2 = findViewById(R.id.imageCat2);
        categoryImage3 = findViewById(R.id.imageCat3);
        categoryImage4 = findViewById(R.id.imageCat4);
        categoryImage5 = findViewById(R.id.imageCat5);
        percentText1 = findViewById(R.id.textPourcentage1);
        percentText2 = findViewById(R.id.textPourcentage2);
        percentText3 = findViewById(R.id.textPourcentage3);
        percentText4 = findViewById(R.id.textPourcentage4);
        percentText5 = findViewById(R.id.textPourcentage5);
        categoryName1 = findViewById(R.id.textCat1);
        categoryName2 = findViewById(R.id.textCat2);
        categoryName3 = findViewById(R.id.textCat3);
        categoryName4 = findViewById(R.id.textCat4);
        categoryName5 = findViewById(R.id.textCat5);
        categoryDescription1 = findViewById(R.id.descriptionCat1);
        categoryDescription2 = findViewById(R.id.descriptionCat2);
        categoryDescription3 = findViewById(R.id.descriptionCat3);
        categoryDescription4 = findViewById(R.id.descriptionCat4);
        categoryDescription5 = findViewById(R.id.descriptionCat5);
        doneIcon1 = findViewById(R.id.doneCat1);
        doneIcon2 = findViewById(R.id.doneCat2);
        doneIcon3 = findViewById(R.id.doneCat3);
        doneIcon4 = findViewById(R.id.doneCat4);
        doneIcon5 = findViewById(R.id.doneCat5);

        ConstraintLayout catsRootView = findViewById(R.id.rootCat);

        // The background color resource is named after the region, without accents or non-letters
        String rawRegionName = Normalizer.normalize(regionName, Normalizer.Form.NFD);
        rawRegionName = rawRegionName.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        rawRegionName = rawRegionName.replaceAll("[^A-Za-z]", "");
        // getIdentifier searches this package's color resources for that exact name, so every
        // region name has to reduce to the name of a defined color.
        int resourceId = getResources().getIdentifier(rawRegionName, "color", getPackageName());
        catsRootView.setBackgroundColor(ContextCompat.getColor(this, resourceId));

        final AppDatabase db = AppDatabase.getInstance(this);

        // Finished count divided by total count as a float, times 100, then truncated. For example
        // 7 finished of 20 gives 0.35 then 35, and 2 of 3 gives 66.67 then 66. The category
        // strings here are the same ones passed to QuestionList below, so they have to stay
        // identical. All ten counts are queried directly in onCreate.
        departementsPercent = (int)(((float)db.getQuestionDao().countFinishedIn(regionName, "Departements") / db.getQuestionDao().countIn(regionName, "Departements")) * 100);
        villesPercent = (int)(((float)db.getQuestionDao().countFinishedIn(regionName, "Villes") / db.getQuestionDao().countIn(regionName, "Villes")) * 100);
        gastronomiePercent = (int)(((float)db.getQuestionDao().countFinishedIn(regionName, "Gastronomie") / db.getQuestionDao().countIn(regionName, "Gastronomie")) * 100);
        monumentsPercent = (int)(((float)db.getQuestionDao().countFinishedIn(regionName, "Monuments") / db.getQuestionDao().countIn(regionName, "Monuments")) * 100);
        celebritesPercent = (int)(((float)db.getQuestionDao().countFinishedIn(regionName, "Celebrites") / db.getQuestionDao().countIn(regionName, "Celebrites")) * 100);

        // Each of the five gauge animators runs for one second from 0 to percent * 100. With
        // integer end values ValueAnimator picks an integer evaluator, so the animated value is an
        // Integer on the drawable level scale of 0 to 10000, and 35 % ends at level 3500.
        ValueAnimator animDepartements = new ValueAnimator();
        animDepartements.setObjectValues(0, departementsPercent * 100);
        animDepartements.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The level goes to the drawable whatever the percentage, so a finished category
                // still fills its gauge to 10000.
                categoryImage1.getDrawable().setLevel((int)animation.getAnimatedValue());
                // This compares the final percentage, not the animated value, so a category at 100
                // shows the done icon from the first frame while the gauge is still filling.
                if(departementsPercent != 100) {
                    doneIcon1.setVisibility(View.INVISIBLE);
                    percentText1.setVisibility(View.VISIBLE);
                    // Integer division turns the level back into a whole percent. At level 1749
                    // the text reads "17 %", and at the end of a 35 % animation it reads "35 %".
                    // The %% in the format produces a literal percent sign.
                    percentText1.setText(String.format("%d %%", (int) animation.getAnimatedValue() / 100));
                } else {
                    percentText1.setVisibility(View.INVISIBLE);
                    doneIcon1.setVisibility(View.VISIBLE);
                }
            }
        });
        animDepartements.setDuration(1000);
        animDepartements.start();

        // Same pattern as the first gauge, for card 2 and the Villes percentage.
        ValueAnimator animVilles = new ValueAnimator();
        animVilles.setObjectValues(0, villesPercent * 100);
        animVilles.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                categoryImage2.getDrawable().setLevel((int)animation.getAnimatedValue());
                if(villesPercent != 100) {
                    doneIcon2.setVisibility(View.INVISIBLE);
                    percentText2.setVisibility(View.VISIBLE);
                    percentText2.setText(String.format("%d %%", (int) animation.getAnimatedValue() / 100));
                } else {
                    percentText2.setVisibility(View.INVISIBLE);
                    doneIcon2.setVisibility(View.VISIBLE);
                }
            }
        });
        animVilles.setDuration(1000);
        animVilles.start();

        // Same pattern as the first gauge, for card 3 and the Gastronomie percentage.
        ValueAnimator animGastronomie = new ValueAnimator();
        animGastronomie.setObjectValues(0, gastronomiePercent * 100);
        animGastronomie.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                categoryImage3.getDrawable().setLevel((int)animation.getAnimatedValue());
                if(gastronomiePercent != 100) {
                    doneIcon3.setVisibility(View.INVISIBLE);
                    percentText3.setVisibility(View.VISIBLE);
                    percentText3.setText(String.format("%d %%", (int) animation.getAnimatedValue() / 100));
                } else {
                    percentText3.setVisibility(View.INVISIBLE);
                    doneIcon3.setVisibility(View.VISIBLE);
                }
            }
        });
        animGastronomie.setDuration(1000);
        animGastronomie.start();

        // Same pattern as the first gauge, for card 4 and the Monuments percentage.
        ValueAnimator animMonuments = new ValueAnimator();
        animMonuments.setObjectValues(0, monumentsPercent * 100);
        animMonuments.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                categoryImage4.getDrawable().setLevel((int)animation.getAnimatedValue());
                if(monumentsPercent != 100) {
                    doneIcon4.setVisibility(View.INVISIBLE);
                    percentText4.setVisibility(View.VISIBLE);
                    percentText4.setText(String.format("%d %%", (int) animation.getAnimatedValue() / 100));
                } else {
                    percentText4.setVisibility(View.INVISIBLE);
                    doneIcon4.setVisibility(View.VISIBLE);
                }
            }
        });
        animMonuments.setDuration(1000);
        animMonuments.start();

        // Same pattern as the first gauge, for card 5 and the Celebrites percentage.
        ValueAnimator animCelebrites = new ValueAnimator();
        animCelebrites.setObjectValues(0, celebritesPercent * 100);
        animCelebrites.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                categoryImage5.getDrawable().setLevel((int)animation.getAnimatedValue());
                if(celebritesPercent != 100) {
                    doneIcon5.setVisibility(View.INVISIBLE);
                    percentText5.setVisibility(View.VISIBLE);
                    percentText5.setText(String.format("%d %%", (int) animation.getAnimatedValue() / 100));
                } else {
                    percentText5.setVisibility(View.INVISIBLE);
                    doneIcon5.setVisibility(View.VISIBLE);
                }
            }
        });
        animCelebrites.setDuration(1000);
        animCelebrites.start();

        // Each of the five click listeners plays the tap sound when allowed and opens
        // QuestionList. The "son" preference is read on every tap, so turning it off elsewhere
        // takes effect here at once.
        category1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                    soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                // QuestionList gets the region and one category string. That string matches the
                // one used for this card's percentage query, which keeps the list and the gauge on
                // the same questions.
                Intent intent = new Intent(Category.this, QuestionList.class);
                intent.putExtra("region", regionName);
                intent.putExtra("category", "Departements");
                startActivity(intent);
                // Must come right after startActivity to replace the default transition. The new
                // screen enters from the right and this one leaves to the left, mirroring the
                // transition used by onBackPressed.
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });

        // Card 2 opens the Villes questions.
        category2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                    soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                Intent intent = new Intent(Category.this, QuestionList.class);
                intent.putExtra("region", regionName);
                intent.putExtra("category", "Villes");
                startActivity(intent);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });

        // Card 3 opens the Gastronomie questions.
        category3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                    soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                Intent intent = new Intent(Category.this, QuestionList.class);
                intent.putExtra("region", regionName);
                intent.putExtra("category", "Gastronomie");
                startActivity(intent);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });

        // Card 4 opens the Monuments questions.
        category4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                    soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                Intent intent = new Intent(Category.this, QuestionList.class);
                intent.putExtra("region", regionName);
                intent.putExtra("category", "Monuments");
                startActivity(intent);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });

        // Card 5 opens the Celebrites questions.
        category5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
                    soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
                }
                Intent intent = new Intent(Category.this, QuestionList.class);
                intent.putExtra("region", regionName);
                intent.putExtra("category", "Celebrites");
                startActivity(intent);
                overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });

        // Touch feedback for card 1. It scales the card's contents, not the card itself, so it
        // does not clash with the help animation, which sets the card's own scaleX.
        category1Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On finger down the image, percent text, name and description shrink to
                        // 80 % over 100 ms.
                        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(1f, 0.8f);
                        valueAnimatorDown.setDuration(100);
                        valueAnimatorDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage1.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage1.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText1.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText1.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName1.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName1.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription1.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription1.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorDown.start();
                        break;
                    // CANCEL shares the release branch, so the contents also grow back when the
                    // gesture is taken away, for example by a parent that starts scrolling.
                    // Without it they would stay at 80 %.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(0.8f, 1f);
                        valueAnimatorUp.setDuration(100);
                        valueAnimatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage1.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage1.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText1.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText1.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName1.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName1.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription1.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription1.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorUp.start();
                        break;
                }
                // Returning false leaves the event unconsumed, so the card's normal touch handling
                // still runs and the click listener above still fires on release.
                return false;
            }
        });

        // Same press feedback as card 1, applied to card 2's views.
        category2Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(1f, 0.8f);
                        valueAnimatorDown.setDuration(100);
                        valueAnimatorDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage2.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage2.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText2.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText2.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName2.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName2.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription2.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription2.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorDown.start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(0.8f, 1f);
                        valueAnimatorUp.setDuration(100);
                        valueAnimatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage2.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage2.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText2.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText2.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName2.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName2.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription2.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription2.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorUp.start();
                        break;
                }
                return false;
            }
        });

        // Same press feedback as card 1, applied to card 3's views.
        category3Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(1f, 0.8f);
                        valueAnimatorDown.setDuration(100);
                        valueAnimatorDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage3.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage3.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText3.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText3.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName3.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName3.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription3.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription3.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorDown.start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(0.8f, 1f);
                        valueAnimatorUp.setDuration(100);
                        valueAnimatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage3.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage3.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText3.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText3.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName3.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName3.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription3.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription3.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorUp.start();
                        break;
                }
                return false;
            }
        });

        // Same press feedback as card 1, applied to card 4's views.
        category4Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(1f, 0.8f);
                        valueAnimatorDown.setDuration(100);
                        valueAnimatorDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage4.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage4.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText4.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText4.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName4.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName4.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription4.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription4.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorDown.start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(0.8f, 1f);
                        valueAnimatorUp.setDuration(100);
                        valueAnimatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage4.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage4.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText4.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText4.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName4.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName4.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription4.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription4.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorUp.start();
                        break;
                }
                return false;
            }
        });

        // Same press feedback as card 1, applied to card 5's views.
        category5Layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ValueAnimator valueAnimatorDown = ValueAnimator.ofFloat(1f, 0.8f);
                        valueAnimatorDown.setDuration(100);
                        valueAnimatorDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage5.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage5.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText5.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText5.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName5.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName5.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription5.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription5.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorDown.start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ValueAnimator valueAnimatorUp = ValueAnimator.ofFloat(0.8f, 1f);
                        valueAnimatorUp.setDuration(100);
                        valueAnimatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                categoryImage5.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryImage5.setScaleY((float) valueAnimator.getAnimatedValue());
                                percentText5.setScaleX((float) valueAnimator.getAnimatedValue());
                                percentText5.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryName5.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryName5.setScaleY((float) valueAnimator.getAnimatedValue());
                                categoryDescription5.setScaleX((float) valueAnimator.getAnimatedValue());
                                categoryDescription5.setScaleY((float) valueAnimator.getAnimatedValue());
                            }
                        });
                        valueAnimatorUp.start();
                        break;
                }
                // False here as well, so the tap still reaches card 5's click listener.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the tap sound for the back key and for the toolbar arrow, which is routed here
        // from onOptionsItemSelected.
        if(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1);
        }
        // super.onBackPressed is not called. Back instead starts a new Menu for the same region,
        // and CLEAR_TOP closes this activity and the Menu below it.
        Intent intent = new Intent(Category.this, Menu.class);
        // The region is passed back so Menu reopens on the region this screen was showing.
        intent.putExtra("region", regionName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Enter from the left and exit to the right, the reverse of the animation used when
        // opening QuestionList.
        overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources. It comes last because no sound may be played on the
        // pool after this call.
        soundPool.release();
    }
}

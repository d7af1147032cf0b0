/*
 * Shows a completion screen for one category of a region: it paints the background with the color
 * passed in and shows the region name and the category's image and title. A celebration sound
 * plays once it has loaded. Leaving checks the question store: if the region has no unfinished
 * questions it opens RegionFinished with the region and color, otherwise it returns to Menu with
 * the region. The sound pool is created in onCreate and released in onDestroy.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

public class CatFinished extends androidx.appcompat.app.AppCompatActivity {

    private SoundPool soundPool;
    private int clickSoundId;
    private int celebrationSoundId;

    private boolean firstCompletion;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catfinished);

        ConstraintLayout root = findViewById(R.id.rootCat);

        ImageView imageView = findViewById(R.id.imageRegion);
        TextView textView = findViewById(R.id.titreRegion);
        TextView regionName = findViewById(R.id.regionName);
        Button leave = findViewById(R.id.buttonLeave);

        String region = getIntent().getStringExtra("region");
        String category = getIntent().getStringExtra("category");
        // Defaults to 0 when the extra is absent, which as an ARGB color is fully transparent.
        int color = getIntent().getIntExtra("color",0);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttributes)
                .build();

        if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son",true)){
            // Loaded only when the "son" preference is on (default true); the click sample gets
            // priority 2 and the celebration priority 1.
            this.clickSoundId = this.soundPool.load(this,R.raw.ui_tap1,2);
            this.celebrationSoundId = this.soundPool.load(this,R.raw.hero_celebration,1);

            // Loading is asynchronous, so the celebration plays from this callback once its own
            // sample is ready; completion of the click sample is ignored.
            this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (sampleId == celebrationSoundId){
                        soundPool.play(celebrationSoundId,1,1,1,0,1);
                    }
                }
            });
        }

        root.setBackgroundColor(color);

        regionName.setText(region);

        // Maps the category extra to its drawable and display title; a value not among these five
        // leaves the views as the layout defines them.
        switch (category){
            case "Villes" :
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ville));
                textView.setText("Villes");
                break;
            case "Monuments" :
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.monument));
                textView.setText("Monuments");
                break;
            case "Gastronomie" :
                imageView.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.gastronomie));
                textView.setText("Gastronomie");
                break;
            case "Celebrites" :
                imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.celebrite));
                textView.setText("Célébrités");
                break;
            case "Departements" :
                imageView.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.departement));
                textView.setText("Départements");
                break;
        }

        // Computed once here: zero unfinished questions means the whole region is done, which
        // decides where the leave button goes.
        firstCompletion = AppDatabase.getInstance(this).getQuestionDao().countUnfinishedInRegion(region) == 0;

        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The preference is read again at click time rather than relying on the load step.
                if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son",true)){
                    soundPool.play(clickSoundId,1,1,0,0,1);
                }

                if(firstCompletion){

                    Intent intent = new Intent(CatFinished.this, RegionFinished.class);

                    intent.putExtra("region",region);
                    intent.putExtra("color",color);

                    startActivity(intent);
                    // The finished branch animates both enter and exit, while the menu branch
                    // below only animates the exit.
                    overridePendingTransition(R.transition.zoom_enter, R.transition.zoom_exit);

                }else {

                    Intent intent = new Intent(CatFinished.this, Menu.class);

                    intent.putExtra("region",region);

                    startActivity(intent);
                    overridePendingTransition(0, R.transition.zoom_exit);

                }

            }
        });

        // Adds the press-and-release scale effect; it does not consume touches, so the click
        // listener above still runs.
        leave.setOnTouchListener(new ButtonPressListener(this,leave));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pool's native resources; the pool cannot be used after this.
        soundPool.release();
    }
}

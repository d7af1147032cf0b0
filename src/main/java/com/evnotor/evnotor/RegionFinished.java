/*
 * Shows a completion screen for a region: it takes the region name and background color from the
 * launching intent, shows the region's title and a logo found by a name derived from it, and plays
 * a celebration sound. A SoundPool created in onCreate serves that sound and a tap sound on the
 * leave button, which opens Menu with the region; onDestroy releases the pool.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.text.Normalizer;

public class RegionFinished extends AppCompatActivity {

	private SoundPool soundPool;
	private int tapSoundId;
	private int celebrationSoundId;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
		// Pins font scale to 1 so the system text-size setting does not resize this screen's text.
		overrideConfiguration.fontScale = 1f;
		applyOverrideConfiguration(overrideConfiguration);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_finished);

		final ConstraintLayout root = findViewById(R.id.rootCat);
		final ImageView imageLogo = findViewById(R.id.imageRegion);
		final TextView textTitre = findViewById(R.id.titreRegion);
		final Button buttonLeave = findViewById(R.id.buttonLeave);
		final String region = getIntent().getStringExtra("region");
		String category = getIntent().getStringExtra("category");
		// Background color, which is 0 when the launching intent carries no color extra.
		int color = getIntent().getIntExtra("color", 0);
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundPool = new SoundPool.Builder()
				.setMaxStreams(3)
				.setAudioAttributes(audioAttributes)
				.build();

		// Sounds are only loaded when the "son" preference is enabled
		if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
			tapSoundId = soundPool.load(this, R.raw.ui_tap1, 2);
			celebrationSoundId = soundPool.load(this, R.raw.hero_celebration, 1); // Priority 1

			// Loading is asynchronous, so the celebration sound is played from the load-complete
			// callback rather than right after load; completion of the tap sound is ignored here.
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool loadedPool, int sampleId, int status) {
					// Play celebration sound as soon as it's loaded
					if (sampleId == celebrationSoundId) {
						RegionFinished.this.soundPool.play(celebrationSoundId, 1f, 1f, 1, 0, 1f);
					}
				}
			});
		}

		root.setBackgroundColor(color);
		textTitre.setText(region);

		String logoName = region;
		// Lowercases, strips accents and drops every non-letter: for example "Côte d'Azur" becomes
		// "cotedazur", then "logo_cotedazur" on the next line.
		logoName = Normalizer.normalize(logoName, Normalizer.Form.NFD).toLowerCase().replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll("[^A-Za-z]", "");
		logoName = "logo_" + logoName;

		// The logo is looked up by name at runtime, so each region needs a drawable named in this
		// form.
		imageLogo.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier(logoName, "drawable", getPackageName())));
		buttonLeave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getBoolean("son", true)) {
					soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
				}
				Intent intentLeave = new Intent(RegionFinished.this, Menu.class);
				intentLeave.putExtra("region", region);
				startActivity(intentLeave);
				// Leaves with no enter animation and the zoom_exit transition.
				overridePendingTransition(0, R.transition.zoom_exit);
			}
		});
		buttonLeave.setOnTouchListener(new ButtonTouchListener(this, buttonLeave));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool's loaded sounds and streams when the screen goes away.
		soundPool.release();
	}
}

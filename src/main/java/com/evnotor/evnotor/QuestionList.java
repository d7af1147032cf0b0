/*
 * Shows the destinations of one category in one region as a grid of tiles, loaded from the
 * database, shuffled into a fixed order and tinted by region. onCreate reads the region and
 * category from the launching Intent, puts the finished count in the toolbar title, and gives the
 * list to an inner adapter that builds each tile from a normalized drawable name. A menu checkbox
 * switches the adapter between all entries and unfinished ones, and stores the choice under
 * "hideFinishedQuestion" in the "main" preferences, which onCreate reads back next time. Tapping a
 * tile sends the shown list and the tapped position to QuestionPage.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuestionList extends androidx.appcompat.app.AppCompatActivity
{

    /**
     * Kept from the Intent so onBackPressed can give it back to Category.
     */
    private String region;
    /**
     * Created in onCreate and released in onDestroy; both the menu and the tile clicks play
     * through it.
     */
    private SoundPool soundPool;
    private int tapSoundId;
    /**
     * The "main" preferences file; the adapter writes "hideFinishedQuestion" into it whenever the
     * menu checkbox changes.
     */
    private SharedPreferences prefs;

    //Question Adapter
    private QuestionList.QuestionAdapter adapter;

    /**
     * Copies the current configuration with fontScale set to 1.0, so the system font size setting
     * does not resize the text on this screen.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        Configuration overrideConfiguration = new Configuration(base.getResources().getConfiguration());
        overrideConfiguration.fontScale = 1.0f;
        applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed()
    {
        // Category is restarted with the region so it can rebuild its list. super is not called,
        // so the default back handling does not run; CLEAR_TOP closes this list and the Category
        // below it, so no stale copy stays on the back stack.
        Intent intent = new Intent(QuestionList.this, Category.class);
        intent.putExtra("region",region);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Slides in from the left, the reverse of the forward transition used when a tile opens
        // QuestionPage.
        overridePendingTransition(R.transition.enter_from_left,R.transition.exit_out_right);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);

        //Préférences
        prefs = getSharedPreferences("main", MODE_PRIVATE);

        //On récup le département
        String categorie = getIntent().getStringExtra("category");
        // Both extras feed the DAO query below; region is also stored for onBackPressed.
        region = getIntent().getStringExtra("region");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Placeholder title; it is replaced at the end of the counting loop once the finished
        // count is known.
        getSupportActionBar().setTitle(categorie);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //SoundPool Creation
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(attrs).build();
        // SoundPool loads asynchronously; the returned id is what every tap sound in this screen
        // plays.
        tapSoundId = soundPool.load(this, R.raw.ui_tap1, 1);

        AppDatabase db = AppDatabase.getInstance(this);
        // Copied into an ArrayList because the adapter shuffles it in place and a tile click later
        // puts it in a Bundle as a Parcelable ArrayList.
        ArrayList<Destination> destinations = new ArrayList<Destination>(db.getQuestionDao().getPlacesIn(region, categorie));
        int visitedPlace = 0;

        // Counts finished entries for the title, e.g. 3 finished out of 10 gives "category
        // (3/10)".
        for (Destination dest : destinations)
        {
            if (dest.getFinished())
                visitedPlace += 1;
        }

        getSupportActionBar().setTitle(categorie + " (" + visitedPlace + "/" + destinations.size() + ")");

        ConstraintLayout constraintLayout = findViewById(R.id.rootCat);

        // Reads the region from the first entry, so the query must return at least one
        // destination; get(0) on an empty list throws IndexOutOfBoundsException.
        String colorName = destinations.get(0).getRegion();

        //Normalisation des chaine.
        colorName = Normalizer.normalize(colorName, Normalizer.Form.NFD);
        // NFD splits an accented letter into base letter plus combining mark, which this removes,
        // e.g. "Côte d'Or" becomes "Cote d'Or".
        colorName = colorName.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        // Drops everything but ASCII letters, so "Cote d'Or" becomes "CotedOr", the name looked up
        // as a color resource.
        colorName = colorName.replaceAll("[^A-Za-z]", "");

        // getIdentifier returns 0 when no color resource has that name, and ContextCompat.getColor
        // then throws Resources.NotFoundException.
        int id = getResources().getIdentifier(colorName, "color", getPackageName());
        constraintLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, id));

        // The adapter starts in the saved mode, so the grid opens as the user last left it.
        adapter = new QuestionAdapter(this, destinations, prefs.getBoolean("hideFinishedQuestion", false));


        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        // The empty view shows whenever getCount is 0, for example when every entry is finished
        // and finished ones are hidden.
        gridView.setEmptyView(findViewById(R.id.emptyView));


        Animation animation = AnimationUtils.loadAnimation(QuestionList.this, R.anim.grid_item_anim);
        // Each tile starts its animation 0.2 of the animation's duration after the previous column
        // and row, so tiles appear in a wave.
        GridLayoutAnimationController controller = new GridLayoutAnimationController(animation, 0.2f, 0.2f);

        gridView.setLayoutAnimation(controller);

        final AdView mAdView = findViewById(R.id.adView2);

        // Ads are shown unless "pub" is set to false in the "main" preferences; the same file as
        // prefs is opened again here.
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
                    // INVISIBLE hides the closed ad but keeps its space in the layout, unlike the
                    // GONE used when ads are off.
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

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_question_list, menu);

        // The checkbox is the item's action view, so its label is set here in code.
        CheckBox checkbox = (CheckBox) menu.findItem(R.id.checkbox).getActionView();
        checkbox.setText("Cacher les questions terminées");

        // Restores the menu item's checked flag, which onOptionsItemSelected toggles and reads to
        // choose the mode.
        menu.findItem(R.id.checkbox).setChecked(prefs.getBoolean("hideFinishedQuestion", false));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        SharedPreferences sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The "son" setting lives in the default preferences, a different file from "main"; it
        // defaults to on.
        if (sharedPref.getBoolean("son", true))
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        int id = item.getItemId();
        switch (id)
        {
            case R.id.checkbox:
                Log.d("Poto", String.valueOf(prefs.getBoolean("hideFinishedQuestion", false)));
                // The flag is toggled by hand and then read back to choose the mode; the adapter
                // methods also save the choice.
                item.setChecked(!item.isChecked());
                if (item.isChecked())
                    adapter.hideFinishedQuestions();

                else
                    adapter.showFinishedQuestions();

                // Needed because only the adapter's list reference changed; without it the
                // GridView keeps drawing the old tiles.
                adapter.notifyDataSetChanged();
                return true;

            case android.R.id.home:
                // The Up arrow reuses onBackPressed, so both return to Category with the region in
                // the same way.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the shuffled full list and an unfinished-only list, and points shownQuestions at one
     * of them; switching modes is a reference swap, not a copy.
     */
    private class QuestionAdapter extends BaseAdapter
    {
        private final Context context;
        private final ArrayList<Destination> allQuestions;
        /**
         * Always the same object as allQuestions or unansweredQuestions; tile clicks pass this
         * exact list to QuestionPage.
         */
        private ArrayList<Destination> shownQuestions;
        private final ArrayList<Destination> unansweredQuestions;
        private boolean hideFinishedFlag;

        //Classe qui génère la liste des boutons dans la grille
        QuestionAdapter(Context context, ArrayList<Destination> questions, boolean hideFinishedFlag)
        {
            this.context = context;
            // A fixed seed gives the same shuffled order each time for the same input order; the
            // shuffle is in place, so the caller's list is reordered too.
            Random random = new Random(29121999);
            Collections.shuffle(questions, random);
            allQuestions = questions;

            ArrayList<Destination> unansweredQuestions = new ArrayList<>();

            // Built once here, so a finish recorded while this adapter exists does not move an
            // entry out of this list.
            for (Destination dest : allQuestions)
                if (!dest.getFinished())
                    unansweredQuestions.add(dest);

            this.unansweredQuestions = unansweredQuestions;

            this.hideFinishedFlag = hideFinishedFlag;

            if (this.hideFinishedFlag)
                shownQuestions = unansweredQuestions;

            else
                shownQuestions = allQuestions;
        }

        /**
         * Switches to unfinished entries and saves the choice with apply, which writes
         * asynchronously; the caller must still call notifyDataSetChanged.
         */
        void hideFinishedQuestions()
        {
            this.hideFinishedFlag = true;
            shownQuestions = unansweredQuestions;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("hideFinishedQuestion", true);
            editor.apply();
        }

        /**
         * Mirror of hideFinishedQuestions: shows every entry again and saves false.
         */
        void showFinishedQuestions()
        {
            this.hideFinishedFlag = false;
            shownQuestions = allQuestions;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("hideFinishedQuestion", false);
            editor.apply();
        }


        @Override
        public int getCount()
        {
            // The grid asks for this many tiles, and getView positions index into the same list.
            return shownQuestions.size();
        }

        @Override
        public Destination getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }


        /*
        Création des "tuiles"
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            //Inflate permet de créer les objets qui sont défini dans le fichier xml
            LayoutInflater layoutInflater = getLayoutInflater();
            // A new tile is inflated on every call, and convertView is not used.
            View tile = layoutInflater.inflate(R.layout.list_question, null, true);

            // Link les objet vers ceux de l'interface
            ImageView imageQuestion = tile.findViewById(R.id.imageQuestion);
            ImageView done = tile.findViewById(R.id.done);
            View view = tile.findViewById(R.id.view);

            // Construction du nom du fichier
            String filename = shownQuestions.get(position).getCategory().toLowerCase()
                    + '_'
                    + Normalizer.normalize(shownQuestions.get(position).getPathId(), Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll("[^A-Za-z]", "")
                    .toLowerCase();

            // récupération de l'id du smallIcon grâce à son nom
            int idImage = getResources().getIdentifier(filename, "drawable", getPackageName());
            // Default image used when no drawable matches the built name, since getIdentifier
            // returns 0 then.
            Drawable dic = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.logo_bretagne);

            if (idImage != 0)
                dic = androidx.core.content.ContextCompat.getDrawable(context, idImage);

            imageQuestion.setImageDrawable(dic);

            // Type de draw utiliser (afin de modifier la couleur du border de la tuile)
            GradientDrawable gd = (GradientDrawable) view.getBackground();
            // Finished entries get the answeredTile border and a visible done mark; the else
            // branch sets both back for unfinished ones.
            if (shownQuestions.get(position).getFinished())
            {
                gd.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox_list), androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.answeredTile));
                gd.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.transparent));
                done.setVisibility(View.VISIBLE);
            }
            else
            {
                gd.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox_list), androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.selectedStrokeTile));
                gd.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.transparent));
                done.setVisibility(View.INVISIBLE);
            }

            // Set de l'action
            tile.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SharedPreferences sharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                    if (sharedPref.getBoolean("son", true))
                        soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    Intent i = new Intent(QuestionList.this, QuestionPage.class);

                    Bundle bundle = new Bundle();

                    //Putting questions through an Intent
                    bundle.putParcelableArrayList("questionsList", shownQuestions);
                    i.putExtra("pos", position);
                    i.putExtras(bundle);
                    startActivity(i);
                    overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
                }
            });
            return tile;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the loaded sounds; the ids above are invalid afterwards.
        soundPool.release();
    }
}

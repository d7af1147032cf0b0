/*
 * Builds and runs one word-puzzle page. The answer text becomes rows of gap tiles, a seeded
 * keyboard of at least 18 letters is filled from the answer plus random extras, and hints already
 * used are replayed onto the same tiles. Two ordered maps are shared with the tile listeners:
 * answerTiles holds every fillable tile with its expected letter, and gapTiles holds the ones
 * still open; selectedTile is the gap that receives the next letter. On a solve, showAnsweredState
 * reveals the answer tile by tile, and revealAnswerTiles updates a completion counter that
 * schedules ads and a review prompt.
 */
package com.evnotor.evnotor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The host activity must implement OnButtonClickListener and also be a QuestionPage, because
 * playSound is reached through that cast. The arguments must come from newInstance.
 */
public class QuestionFragment extends Fragment
{
    /**
     * The preferences file "main", holding the user id, the hint stock, the completion counter and
     * per-question hint counts; TileClickListener also writes through it.
     */
    SharedPreferences prefs;
    /**
     * Completed reveals counted across questions; it is read from preferences and written back
     * after each reveal.
     */
    private int finishedStreak;
    /**
     * Read from the "pub" preference, true by default; it gates the interstitial ads.
     */
    private boolean adsEnabled;
    private View rootView;
    private GridLayout keyboardLayout;
    Destination question;
    /**
     * Open gaps in reading order, mapped to their expected letters. Hint reveals remove entries,
     * so this map shrinks while answerTiles does not.
     */
    LinkedHashMap<TextView, Character> gapTiles;
    /**
     * A copy of gapTiles taken before hints are replayed, so it covers every fillable tile and is
     * what answers are checked against.
     */
    LinkedHashMap<TextView, Character> answerTiles;
    /**
     * selectedTile is the gap that takes the next keyboard letter, or null when none is selected.
     * indiceTooltip is shown after a wrong answer and opens the hint menu.
     */
    TextView selectedTile, indiceTooltip;
    /**
     * Whether the description text is shown; the info button toggles it.
     */
    private boolean infoVisible = true;
    /**
     * Page index and page count from the arguments; they decide whether the previous and next
     * buttons appear after a solve.
     */
    private int position, total;
    /**
     * Non-null while the hint dialog is open, which blocks a second one. It is cleared on cancel,
     * on reward and on ad dismissal.
     */
    private Dialog indiceDialog = null;
    /**
     * The frame around the answer rows; its stroke colour signals the state: unlocked, selected,
     * wrong or answered.
     */
    View answerFrame;
    private ImageButton mapButton, infoCloseButton, nextButton, prevButton;
    private TextView infoText;
    /**
     * Sum of the character codes of the user id followed by the answer. It seeds both the filler
     * letters and the tiles that hints reveal, so both stay the same across re-creation.
     */
    private long seed;
    /**
     * Hint stock copied from preferences; it is reloaded before each spend.
     */
    private int hintCount;
    /**
     * The last toast shown; it is cancelled before a new one appears, so messages do not queue.
     */
    private Toast toast;
    /**
     * The host activity cast in onAttach; it receives the next and previous taps.
     */
    private OnButtonClickListener listener;
    /**
     * Ads from the most recent load; each is set in its load callback and cleared when loading
     * fails or the ad closes.
     */
    private RewardedAd rewardedAd;
    private InterstitialAd mInterstitialAd;
    /**
     * The menu saved in onCreateOptionsMenu. The tooltip triggers the hint action through it, so
     * it must exist before the tooltip is tapped.
     */
    private android.view.Menu optionsMenu;

    /**
     * Implemented by the host activity to receive taps on the next and previous buttons after a
     * solve.
     */
    interface OnButtonClickListener
    {
        void onButtonClicked(View view);
    }

    //Permet d'appeler la fonction avec les informations de la question voulue
    static QuestionFragment newInstance(Destination q, int pos, int size)
    {
        // Arguments survive fragment re-creation, and onCreateView reads back the keys question,
        // pos and size.
        QuestionFragment f = new QuestionFragment();
        Bundle b = new Bundle();
        b.putParcelable("question", q);
        b.putInt("pos", pos);
        b.putInt("size", size);
        f.setArguments(b);
        return f;
    }

    //Permet de lier l'activité à notre fragment
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host without the interface fails right away, with its class name in the message,
            // rather than at the first button tap.
            listener = (OnButtonClickListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(((Activity) context).getLocalClassName() + " must implement OnButtonClickListener");
        }
    }

    //Fonction appelée à la création d'une question
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //On inflate le fragment
        View view = inflater.inflate(R.layout.fragment_question_page, container, false);
        setHasOptionsMenu(true);
        //On récupère les arguments du fragment pour savoir quelle question on doit afficher
        question = getArguments().getParcelable("question");
        position = getArguments().getInt("pos");
        total = getArguments().getInt("size");
        //On récupère dans les préférences l'UUID ainsi que le nombres d'indices qu'il reste à l'utilisateur
        prefs = getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing id falls back to the literal text "null", so the seed then varies only with
        // the answer.
        String userId = prefs.getString("UUID", "null");
        // Hint stock and completion counter both default to 0 for a new user.
        hintCount = prefs.getInt("indice",0);
        finishedStreak = prefs.getInt("finishedStreak",0);
        adsEnabled = prefs.getBoolean("pub", true);
        //On récupère l'image de la zone
        ImageView img = view.findViewById(R.id.imageQuestion);
        //On récupère la vue racine du moment
        rootView = view.findViewById(R.id.rootView);
        //On récupère une autre vue qui correspond au cadre de la réponse
        answerFrame = view.findViewById(R.id.view);
        //On récupère les autres éléments graphiques
        mapButton = view.findViewById(R.id.bouttonCarte);
        infoText = view.findViewById(R.id.info);
        prevButton = view.findViewById(R.id.imageButtonPrev);
        nextButton = view.findViewById(R.id.imageButtonNext);
        infoCloseButton = view.findViewById(R.id.infoClose);
        indiceTooltip = view.findViewById(R.id.indiceTooltip);

        //On colorie le fond en fonction du département
        rootView.setBackgroundColor(ContextCompat.getColor(getActivity(), getResources().getIdentifier(Normalizer.normalize(question.getRegion(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll("[^A-Za-z]", ""), "color", getActivity().getPackageName())));
        //On charge l'image associée à la question
        String pathName = question.getPathId();
        // The drawable name is the lowercased category, an underscore, then the answer with
        // accents removed and every non-letter dropped, so category Ville with answer
        // Saint-Étienne gives ville_saintetienne. getIdentifier returns 0 when no such drawable
        // exists, and the app icon is shown instead. The region colour is looked up the same way
        // without lowercasing.
        int id = getResources().getIdentifier(question.getCategory().toLowerCase() + "_" + Normalizer.normalize(pathName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll("[^A-Za-z]", "").toLowerCase(), "drawable", getActivity().getPackageName());
        Drawable appIcon = ContextCompat.getDrawable(getActivity(), R.drawable.appicon);
        img.setImageDrawable(id != 0 ? ContextCompat.getDrawable(getActivity(), id) : appIcon);
        //On récupère le background d'une vue
        GradientDrawable answerFrameBackground = (GradientDrawable) answerFrame.getBackground();
        //On lui change la couleur et l'épaisseur de ses bords
        answerFrameBackground.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // The frame starts transparent with the unlocked stroke colour; later states change only
        // the stroke colour.
        answerFrameBackground.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox_list), ContextCompat.getColor(getContext(), R.color.unlocked));

        //On récupère la taille de l'écran afin d'adapter les cases selon la taille de l'écran
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size in pixels drives the tile sizes below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //Chaque lettre a une taille fixe dans le clavier de 9 lettres par ligne et 17 lignes en haut
        //et en bas de l'écran
        int letterWidth = Math.round(((displayMetrics.widthPixels - 240) / 9)); //in pixel
        // Integer division happens before Math.round, so sizes are truncated: on a 1080 x 1920
        // screen a keyboard letter is (1080 - 240) / 9 = 93 by 1920 / 17 = 112 pixels.
        int letterHeight = Math.round((displayMetrics.heightPixels / 17)); //in pixel
        //Chaque cases de réponse à une taille fixe dans le clavier de 11 cases par ligne et 19 lignes en haut et en bas de l'écran
        int gapWidth = Math.round(((displayMetrics.widthPixels - 180) / 11));
        // Gaps use 11 columns and 19 rows, so the same screen gives (1080 - 180) / 11 = 81 by 1920
        // / 19 = 101 pixels. The 11 is also the column limit used for row breaks below.
        int gapHeight = Math.round((displayMetrics.heightPixels / 19));

        //On récupère la couleur associée au département
        int regionColor = getResources().getIdentifier(Normalizer.normalize(question.getRegion(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll("[^A-Za-z]", ""), "color", getActivity().getPackageName());
        //On normalize le nom de la réponse dans une chaine de caractères
        String text = Normalizer.normalize(pathName, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}", "").toUpperCase();
        //On découpe la réponse en plusieurs mots
        List<String> words=new ArrayList<>(Arrays.asList(text.split("[-' ]")));
        //On réprésente chaque ligne de cases par un grille
        GridLayout[] gridRows = {view.findViewById(R.id.AnswerLayoutRow1), view.findViewById(R.id.AnswerLayoutRow2), view.findViewById(R.id.AnswerLayoutRow3)};
        //On récupère la grille représentant le clavier
        keyboardLayout = view.findViewById(R.id.KeyboardLayout);
        //On initialise les deux Map correspondantes aux cases du puzzles et aux cases dans le clavier
        gapTiles = new LinkedHashMap<>();
        // text keeps the separators and only strips combining marks, so it holds uppercase letters
        // plus spaces, hyphens and apostrophes. words splits on any one of those three, so
        // SAINT-JEAN D'ANGELY gives SAINT, JEAN, D and ANGELY. keyboardText collects the distinct
        // keyboard letters and letterTiles their views. Only three answer rows exist, so the row
        // index must stay below 3.
        ArrayList<Character> keyboardText = new ArrayList<>();
        ArrayList<TextView> letterTiles = new ArrayList<>();
        // The loop reads this snapshot, so inserting the two pieces into words does not disturb
        // the list being iterated.
        ArrayList<String> originalWords = new ArrayList<>(words);
        //On regarde si un mot contient plus de 11 caractères afin de splitter la chaine en deux morceaux par mot qui dépasse la limite
        //pour qu'ils ne dépassent pas sur le côté
        for(int i = 0; i < originalWords.size(); i++)
        {
            String mot = originalWords.get(i);
            // A word of 11 or more characters is replaced, where it stands, by two shorter entries
            // so that no single word fills a whole row.
            if(mot.length() >= 11)
            {
                // Each earlier cut added one entry to words, so the word sits that much further on.
                int at = i + words.size() - originalWords.size();
                // Adding the tail first and then the head at the same index leaves the head before
                // the tail.
                words.remove(at);
                words.add(at, mot.substring(11));
                words.add(at, mot.substring(0, 10));
            }
        }

        //On crée les cases pour la réponse
        int currentRowIndex = 0;
        int currentColumnIndex = 0;
        // This local position counts the letters and separators placed so far and indexes text to
        // find each separator; it shadows the field that holds the page index.
        int position = 0;
        // isLastWord becomes true only on the final word, which gets no separator after it.
        boolean isLastWord = false;
        for (int i = 0; i < words.size(); i++)
        {
            String word = words.get(i);
            Log.d("K", word);
            if(i > words.size() - 2)
                isLastWord = true;
            // A new row starts when the word plus its trailing separator does not fit in the
            // columns left of the 11; the last word needs no separator slot. At column 6, a
            // five-letter word that is not last needs 6 > 5 slots and wraps, while the same word
            // as the last word fits exactly.
            if ((word.length() + 1 > (11 - currentColumnIndex) && !isLastWord) || (word.length() > (11 - currentColumnIndex) && isLastWord))
            {
                currentRowIndex++;
                currentColumnIndex = 0;
            }
            for (int j = 0; j < word.length(); j++)
            {
                final TextView textView = new TextView(getContext());
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                int margin = getResources().getDimensionPixelSize(R.dimen.marginBox_gap);
                // Horizontal margins come from a dimension, and vertical ones are a fixed 10
                // pixels.
                params.setMargins(margin, 10, margin, 10);
                params.width = gapWidth;
                params.height = gapHeight;
                // Columns advance across the row. Every tile sits in row 0 of its own GridLayout;
                // the visual row is chosen by picking one of gridRows.
                params.columnSpec = GridLayout.spec(currentColumnIndex++);
                position++;
                params.rowSpec = GridLayout.spec(0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.textSizeBox));
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium), Typeface.BOLD);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blackText));
                textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_corner));
                // The background from rounded_corner is cast to GradientDrawable so that fill and
                // stroke can be recoloured for each tile.
                GradientDrawable drawable = (GradientDrawable) textView.getBackground().getCurrent();
                drawable.setColor(ContextCompat.getColor(getContext(), R.color.gapTile));
                drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.gapStrokeTile));
                textView.setLayoutParams(params);
                textView.setPadding(10, 15, 10, 15);
                // Uniform auto-sizing fits the letter to the computed tile size.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

                // Tapping a gap makes it the target for the next letter: the gap bounces, open
                // empty gaps lose their highlight, its own letter is cleared, and it takes the
                // selected colours.
                textView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        //On joue un son et on déclenche un bruit de mobile
                        ((QuestionPage) getActivity()).playSound(2);
                        textView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                        //On fait gonfler et dégonfler la case
                        ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 1.2f),
                                animationDown = ValueAnimator.ofFloat(1.2f, 1f);
                        animationUp.setDuration(100);
                        animationUp.addUpdateListener(animation ->
                        {
                            textView.setScaleX((float) animation.getAnimatedValue());
                            textView.setScaleY((float) animation.getAnimatedValue());
                        });
                        animationDown.setDuration(100);
                        animationDown.addUpdateListener(animation ->
                        {
                            textView.setScaleX((float) animation.getAnimatedValue());
                            textView.setScaleY((float) animation.getAnimatedValue());
                        });
                        // The shrink from 1.2 to 1 is chained to the end of the grow, so the tile
                        // bounces once over 200 ms.
                        animationUp.addListener(new AnimatorListenerAdapter()
                        {
                            @Override
                            public void onAnimationEnd(Animator animation)
                            {
                                super.onAnimationEnd(animation);
                                animationDown.start();
                            }
                        });
                        animationUp.start();
                        //On remet toutes les cases en beige
                        for (TextView tile : gapTiles.keySet())
                        {
                            // Only empty tiles are reset, so filled gaps keep their filled
                            // colours. Hint tiles are not in gapTiles and are never touched here.
                            if(tile.getText().equals(""))
                            {
                                GradientDrawable background = (GradientDrawable) tile.getBackground().getCurrent();
                                background.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.gapStrokeTile));
                                background.setColor(ContextCompat.getColor(getContext(), R.color.gapTile));
                            }
                        }
                        //Et on change la nouvelle case en verte
                        selectedTile = textView;
                        // A filled gap is emptied when tapped, letting the user retype a single
                        // letter.
                        if (!textView.getText().equals(""))
                            textView.setText("");
                        GradientDrawable drawable = (GradientDrawable) selectedTile.getBackground().getCurrent();
                        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.selectedStrokeTile));
                        drawable.setColor(ContextCompat.getColor(getContext(), R.color.selectedTile));
                    }
                });
                // The tile goes into the row grid chosen above and into gapTiles with its letter,
                // which keeps the map in reading order.
                gridRows[currentRowIndex].addView(textView);
                gapTiles.put(textView, word.charAt(j));
            }
            // Every word except the last is followed by one separator slot at the next column.
            if(!isLastWord)
            {
                final TextView textView = new TextView(getContext());
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                int margin = getResources().getDimensionPixelSize(R.dimen.marginBox_gap);
                params.setMargins(margin, 10, margin, 10);
                params.width = gapWidth;
                params.height = gapHeight;
                // The column is not advanced here; it moves on only after the slot is added.
                params.columnSpec = GridLayout.spec(currentColumnIndex);
                params.rowSpec = GridLayout.spec(0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.textSizeBox));
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium), Typeface.BOLD);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.blackText));
                textView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_corner));
                textView.setPadding(10, 15, 10, 15);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

                GradientDrawable drawable = (GradientDrawable) textView.getBackground().getCurrent();
                // text.charAt(position) is the character between this word and the next. A space
                // gives a blank slot in the region colour, and a hyphen or apostrophe gives a slot
                // in the region colour showing that mark in white; none of these is clickable or
                // in gapTiles. Any other character makes the slot an ordinary gap that joins
                // gapTiles and expects that character.
                if(String.valueOf(text.charAt(position)).equals(" "))
                {
                    drawable.setColor(ContextCompat.getColor(getContext(), regionColor));
                    drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), regionColor));
                }
                else if(String.valueOf(text.charAt(position)).equals("-"))
                {
                    drawable.setColor(ContextCompat.getColor(getContext(), regionColor));
                    drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), regionColor));
                    textView.setText("-");
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteText));
                }
                else if(String.valueOf(text.charAt(position)).equals("'"))
                {
                    drawable.setColor(ContextCompat.getColor(getContext(), regionColor));
                    drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), regionColor));
                    textView.setText("'");
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.whiteText));
                }
                else
                {
                    drawable.setColor(ContextCompat.getColor(getContext(), R.color.gapTile));
                    drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.gapStrokeTile));

                    // The same selection behaviour as the letter gaps above.
                    textView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            //On joue un son et on déclenche un bruit de mobile
                            ((QuestionPage) getActivity()).playSound(2);
                            textView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 1.2f),
                                    animationDown = ValueAnimator.ofFloat(1.2f, 1f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(animation ->
                            {
                                textView.setScaleX((float) animation.getAnimatedValue());
                                textView.setScaleY((float) animation.getAnimatedValue());
                            });
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(animation ->
                            {
                                textView.setScaleX((float) animation.getAnimatedValue());
                                textView.setScaleY((float) animation.getAnimatedValue());
                            });
                            animationUp.addListener(new AnimatorListenerAdapter()
                            {
                                @Override
                                public void onAnimationEnd(Animator animation)
                                {
                                    super.onAnimationEnd(animation);
                                    animationDown.start();
                                }
                            });
                            animationUp.start();
                            //On remet toutes les cases en beige
                            for (TextView tile : gapTiles.keySet())
                            {
                                if(tile.getText().equals(""))
                                {
                                    GradientDrawable background = (GradientDrawable) tile.getBackground().getCurrent();
                                    background.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.gapStrokeTile));
                                    background.setColor(ContextCompat.getColor(getContext(), R.color.gapTile));
                                }
                            }
                            //Et on change la nouvelle case en verte
                            selectedTile = textView;
                            if (!textView.getText().equals(""))
                                textView.setText("");
                            GradientDrawable drawable = (GradientDrawable) selectedTile.getBackground().getCurrent();
                            drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.selectedStrokeTile));
                            drawable.setColor(ContextCompat.getColor(getContext(), R.color.selectedTile));
                        }
                    });
                    gapTiles.put(textView, text.charAt(position));
                }
                textView.setLayoutParams(params);
                gridRows[currentRowIndex].addView(textView);
                // Both the column and the text position step past the separator slot.
                currentColumnIndex++;
                position++;
            }
        }
        //On initialise une Map avec la réponse
        answerTiles = new LinkedHashMap<>(gapTiles);
        // answerTiles is copied above, before hints are replayed, so it keeps every fillable tile.
        // answer drops the separators, leaving the letters the user has to type.
        String answer = text.replace(" ", "").replace("-", "").replace("'", "");
        //La graine dépend de l'utilisateur et de la réponse
        String seedText = (userId + answer);
        // The seed is a plain sum of char codes: a user id "ab" with answer NICE gives 97 + 98 +
        // 78 + 73 + 67 + 69 = 482. Any two texts with the same sum share a seed.
        seed = 0L;
        for(int i = 0; i < seedText.length(); i++)
        {
            seed += seedText.charAt(i);
        }
        // Letters are removed from this pool once used, so no letter appears twice on the
        // keyboard.
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        //On place toutes les lettres dans le clavier
        for (int i = 0; i < answer.length(); i++)
        {
            // Each distinct answer letter goes in once, in first-seen order, and leaves the pool.
            if (keyboardText.indexOf(answer.charAt(i)) == -1)
            {
                keyboardText.add(answer.charAt(i));
                alphabet = alphabet.replace(String.valueOf(answer.charAt(i)), "");
            }
        }
        int index = 0;
        // Filler letters are added until 18 keys exist. Each draw uses a fresh Random seeded with
        // seed + index, so the same user and answer always yield the same extras. An answer with
        // 18 or more distinct letters gets no filler.
        while(keyboardText.size() < 18)
        {
            Random random = new Random(seed + index);
            int randomIndex = random.nextInt(alphabet.length());
            char randomLetter = alphabet.charAt(randomIndex);
            keyboardText.add(randomLetter);
            alphabet = alphabet.replace(String.valueOf(randomLetter), "");
            index += 1;
        }
        // Sorting puts the answer letters and the filler letters into one alphabetical order.
        Collections.sort(keyboardText);
        //On place les lettres triées dans les cases du clavier
        for (int i = 0; i < keyboardText.size(); i++)
        {
            // Key views are found by the ids letter0, letter1 and so on, one for each keyboard
            // entry, so the layout needs at least as many as keyboardText holds.
            final TextView textView = view.findViewById(getResources().getIdentifier("letter" + i, "id", getActivity().getPackageName()));
            letterTiles.add(textView);
            char letter = keyboardText.get(i);
            GradientDrawable drawable = (GradientDrawable) textView.getBackground().getCurrent();
            drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.keyboardStrokeTile));
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.keyboardTile));
            textView.setTextSize(getResources().getDimensionPixelSize(R.dimen.textSizeBox));
            // Key sizes are overwritten from the screen-based values computed above.
            textView.getLayoutParams().width = letterWidth;
            textView.getLayoutParams().height = letterHeight;
            textView.setText(String.valueOf(letter));
            // Click places the letter in the selected gap. Touch only animates the key and returns
            // false, so the click still fires.
            textView.setOnClickListener(new TileClickListener(this, textView));
            textView.setOnTouchListener(new LetterTouchListener(this, textView));
        }

        //On regarde les indices que possèdent la question et on les représente dans le puzzles
        if(!question.getFinished())
        {
            // Hints already used on this question are replayed in the order revealHintTile used:
            // hint i picks from gapTiles after i removals, with Random(seed + i), so the same
            // tiles reappear. Replayed tiles show their letter, take the keyboard colours, lose
            // their click listener and leave gapTiles.
            for (int i = 0; i < question.getIndice(); i++)
            {
                Random random = new Random(seed + i);
                int tileIndex = random.nextInt(gapTiles.size());
                TextView key = (TextView) gapTiles.keySet().toArray()[tileIndex];
                key.setText(String.valueOf(gapTiles.get(key)));
                key.setOnClickListener(null);
                GradientDrawable d = (GradientDrawable) key.getBackground().getCurrent();
                d.setColor(ContextCompat.getColor(getContext(), R.color.keyboardTile));
                d.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.keyboardStrokeTile));
                if (selectedTile == key)
                    selectedTile = null;
                gapTiles.remove(key);
            }
        }
        //Si la question est terminé mais que l'on regarde quand même la question, on réprésente la solution colorée en vert
        //On peut alors cliquer sur les boutons
        if (question.getFinished() && !PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("hideAnswer", false))
        {
            // A finished question with hideAnswer off opens directly in the solved view: every
            // answer tile shows its letter in the answered colour and stops responding, the
            // keyboard is hidden, and the map, info and navigation buttons come up. Unlike
            // showAnsweredState, this path shows both navigation buttons whatever the page index.
            for (Map.Entry<TextView, Character> entry : answerTiles.entrySet())
            {
                entry.getKey().setOnClickListener(null);
                entry.getKey().setText(String.valueOf(answerTiles.get(entry.getKey())));
                GradientDrawable drawable = (GradientDrawable) entry.getKey().getBackground().getCurrent();
                drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.selectedStrokeTile));
                drawable.setColor(ContextCompat.getColor(getContext(), R.color.answeredTile));
            }
            GradientDrawable frameBackground = (GradientDrawable) answerFrame.getBackground();
            frameBackground.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
            frameBackground.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox_list), ContextCompat.getColor(getContext(), R.color.answeredTile));
            keyboardLayout.setVisibility(View.INVISIBLE);
            keyboardLayout.setClickable(false);
            mapButton.setVisibility(View.VISIBLE);
            infoText.setText(question.getDescription());
            // The description "Aucune information disponible" (no information available) keeps the
            // text hidden, and the button offers the info icon instead of close.
            if(question.getDescription().equals("Aucune information disponible"))
            {
                infoVisible = false;
                infoCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.info));
            }
            else
                infoText.setVisibility(View.VISIBLE);
            infoCloseButton.setVisibility(View.VISIBLE);
            // Each tap flips infoVisible and swaps the icon between close and info.
            infoCloseButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    infoVisible = !infoVisible;
                    if(infoVisible)
                    {
                        infoText.setVisibility(View.VISIBLE);
                        infoCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                    }
                    else
                    {
                        infoText.setVisibility(View.INVISIBLE);
                        infoCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.info));
                    }
                }
            });
            nextButton.setVisibility(View.VISIBLE);
            prevButton.setVisibility(View.VISIBLE);
            // Opens the Menu activity for this question's region, with a slide-in from the left.
            mapButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((QuestionPage) getActivity()).playSound(1);
                    Intent intent = new Intent(getActivity(), Menu.class);
                    intent.putExtra("region", question.getRegion());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
                }
            });
            // Touch only scales the button from 1 to 0.8 and back over 100 ms; returning false
            // leaves the navigation to the click listener.
            mapButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    mapButton.setScaleX((float) animation.getAnimatedValue());
                                    mapButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationUp.start();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    mapButton.setScaleX((float) animation.getAnimatedValue());
                                    mapButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationDown.start();
                            break;
                    }
                    return false;
                }
            });
            // Next and previous taps are passed to the host through OnButtonClickListener, which
            // decides which page to show.
            nextButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((QuestionPage) getActivity()).playSound(1);
                    listener.onButtonClicked(nextButton);
                }
            });
            nextButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    nextButton.setScaleX((float) animation.getAnimatedValue());
                                    nextButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationUp.start();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    nextButton.setScaleX((float) animation.getAnimatedValue());
                                    nextButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationDown.start();
                            break;
                    }
                    return false;
                }
            });
            prevButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((QuestionPage) getActivity()).playSound(1);
                    listener.onButtonClicked(prevButton);
                }
            });
            prevButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    prevButton.setScaleX((float) animation.getAnimatedValue());
                                    prevButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationUp.start();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    prevButton.setScaleX((float) animation.getAnimatedValue());
                                    prevButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationDown.start();
                            break;
                    }
                    return false;
                }
            });
        }
        else if (question.getFinished() && PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("hideAnswer", false))
        {
            // Finished, but with hideAnswer on, the puzzle is played again from an empty board,
            // with only the frame in the answered colour. Hints are not replayed for finished
            // questions, so gapTiles still holds every fillable tile, and the first one is
            // selected.
            selectedTile = gapTiles.keySet().iterator().next();
            GradientDrawable drawable = (GradientDrawable) selectedTile.getBackground().getCurrent();
            drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.selectedStrokeTile));
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.selectedTile));
            GradientDrawable frameBackground = (GradientDrawable) answerFrame.getBackground();
            frameBackground.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
            frameBackground.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox_list), ContextCompat.getColor(getContext(), R.color.answeredTile));
        }
        else
        {
            // For an unfinished question, the first gap left after the hint replay is selected, so
            // typing can start at once.
            selectedTile = gapTiles.keySet().iterator().next();
            GradientDrawable drawable = (GradientDrawable) selectedTile.getBackground().getCurrent();
            drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.selectedStrokeTile));
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.selectedTile));
        }

        // The tooltip fires the same handler as the hint menu item, through the menu saved in
        // onCreateOptionsMenu.
        indiceTooltip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                optionsMenu.performIdentifierAction(R.id.action_indice, 0);
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Keeping the menu lets the tooltip trigger the hint action later.
        optionsMenu = menu;
    }

    //Fonction appelée quand on clique sur un élément du menu
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        ((QuestionPage) getActivity()).playSound(1);
        // Sound 1 plays before the switch, so every item, including those passed to the
        // superclass, is heard.
        switch (item.getItemId())
        {
            case R.id.action_share:
                // Only an unsolved puzzle is shared: rootView is drawn to a bitmap, written as a
                // PNG to the cache and sent with ACTION_SEND. A solved one only gets a toast.
                if(!this.question.getFinished())
                {
                    Uri bmpUri = saveShareImage(captureView(getActivity(), rootView));
                    shareImage(bmpUri);
                }
                else
                {
                    // The previous toast is cancelled, so repeated taps show one message at a
                    // time.
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getContext(), "La question est déjà résolue", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return true;
            case R.id.action_refresh:
                //Remet le puzzles à zero et réactualise l'interface
                if(!this.question.getFinished())
                {
                    // Only the entries of gapTiles are cleared, so hint tiles keep their letters.
                    // Afterwards the first open gap is selected again.
                    for (TextView key : gapTiles.keySet())
                    {
                        key.setText("");
                        GradientDrawable drawable = (GradientDrawable) key.getBackground().getCurrent();
                        drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.gapStrokeTile));
                        drawable.setColor(ContextCompat.getColor(getContext(), R.color.gapTile));
                    }
                    selectedTile = gapTiles.keySet().iterator().next();
                    GradientDrawable drawable = (GradientDrawable) selectedTile.getBackground().getCurrent();
                    drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.selectedStrokeTile));
                    drawable.setColor(ContextCompat.getColor(getContext(), R.color.selectedTile));
                }
                else
                {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getContext(), "La question est déjà résolue", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return true;
            case R.id.action_indice:
                // The dialog opens only if none is already open, the question is unsolved and more
                // than one gap is open, so at least one gap stays in gapTiles after the hint.
                // Otherwise a toast refuses.
                if(indiceDialog == null && !question.getFinished() && gapTiles.size() > 1)
                {
                    indiceDialog = new Dialog(getActivity());
                    indiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    indiceDialog.setCancelable(true);
                    indiceDialog.setCanceledOnTouchOutside(true);
                    indiceDialog.setContentView(R.layout.dialog_indice);
                    // Cancelling by back or by a touch outside clears the field, so the dialog can
                    // be opened again.
                    indiceDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                            indiceDialog = null;
                        }
                    });
                    //On récupère l'arrière plan du pop-up
                    ConstraintLayout rootDialog = indiceDialog.findViewById(R.id.rootCat);
                    // The dialog background uses the same region colour lookup as the page.
                    rootDialog.setBackgroundColor(ContextCompat.getColor(getContext(), getResources().getIdentifier(Normalizer.normalize(question.getRegion(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll("[^A-Za-z]", ""), "color", getActivity().getPackageName())));
                    //On récupère les autres différents éléments graphiques du pop-up
                    ImageButton pubButton = indiceDialog.findViewById(R.id.buttonPub);
                    ImageView errorImage = indiceDialog.findViewById(R.id.imageError);
                    ProgressBar progressBar = indiceDialog.findViewById(R.id.progressBar);
                    //On récupère une pub sur internet
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The rewarded ad loads asynchronously. Until it arrives, the progress bar
                    // shows and the ad button has no click listener; if loading fails, the error
                    // image appears and the button is made non-clickable.
                    RewardedAd.load(getActivity(), "YOUR_REWARDED_AD_UNIT_ID",
                            adRequest, new RewardedAdLoadCallback()
                    {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                        {
                            //Si l'on arrive pas à charger de pubs, on place une image d'erreur à la place
                            errorImage.setVisibility(View.VISIBLE);
                            pubButton.setClickable(false);
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad)
                        {
                            //Sinon on initialise le bouton de la pub et on lui ajoute ses différents effets
                            rewardedAd = ad;
                            pubButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seead));
                            pubButton.setAlpha(1f);
                            progressBar.setVisibility(View.INVISIBLE);

                            pubButton.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    ((QuestionPage) getActivity()).playSound(1);
                                    // Earning the reward closes the dialog and reveals one hint
                                    // without spending any stock.
                                    rewardedAd.show(getActivity(), new OnUserEarnedRewardListener()
                                    {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem)
                                        {
                                            //Quand la vidéo est terminé, on vient teminer le pop-up et on débloque un indice
                                            indiceDialog.dismiss();
                                            revealHintTile();
                                            indiceDialog = null;
                                        }
                                    });

                                    // Closing the ad also closes the dialog if the reward path has
                                    // not already done so, and drops the used ad; a failure to
                                    // show also closes the dialog.
                                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback()
                                    {
                                        //Quand on ferme la pub, on revient au jeu
                                        @Override
                                        public void onAdDismissedFullScreenContent()
                                        {
                                            if (indiceDialog != null)
                                                indiceDialog.dismiss();
                                            rewardedAd = null;
                                            indiceDialog = null;
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError)
                                        {
                                            indiceDialog.dismiss();
                                            indiceDialog = null;
                                        }

                                        @Override
                                        public void onAdImpression()
                                        {
                                        }
                                    });
                                }
                            });
                            pubButton.setOnTouchListener(new View.OnTouchListener()
                            {
                                @Override
                                public boolean onTouch(View v, MotionEvent event)
                                {
                                    switch (event.getAction())
                                    {
                                        case MotionEvent.ACTION_DOWN:
                                            //On fait gonfler et dégonfler la case
                                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                                            animationUp.setDuration(100);
                                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                                            {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation)
                                                {
                                                    pubButton.setScaleX((float) animation.getAnimatedValue());
                                                    pubButton.setScaleY((float) animation.getAnimatedValue());
                                                }
                                            });
                                            animationUp.start();
                                            break;
                                        case MotionEvent.ACTION_CANCEL:
                                        case MotionEvent.ACTION_UP:
                                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                                            animationDown.setDuration(100);
                                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                                            {
                                                @Override
                                                public void onAnimationUpdate(ValueAnimator animation)
                                                {
                                                    pubButton.setScaleX((float) animation.getAnimatedValue());
                                                    pubButton.setScaleY((float) animation.getAnimatedValue());
                                                }
                                            });
                                            animationDown.start();
                                            break;
                                    }
                                    return false;
                                }
                            });
                        }
                    });

                    Button indiceButton = indiceDialog.findViewById(R.id.buttonIndice);
                    ImageView indiceImage = indiceDialog.findViewById(R.id.indiceImage);
                    ImageView boutiqueImage = indiceDialog.findViewById(R.id.boutiqueImage);
                    Button boutiqueButton = indiceDialog.findViewById(R.id.boutique);
                    TextView nbIndices = indiceDialog.findViewById(R.id.nbIndice);
                    // The VIP pack shows an unlimited count; otherwise the stored stock is shown,
                    // formatted for the French locale.
                    if(prefs.getBoolean("packVIP", false))
                    {
                        nbIndices.setText("x ∞");
                    }
                    else
                    {
                        nbIndices.setText(String.format(Locale.FRANCE, "x %d",prefs.getInt("indice", 0)));
                    }
                    indiceButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ((QuestionPage) getActivity()).playSound(1);
                            // Stock is reread from preferences on each tap, so a purchase made in
                            // the shop meanwhile counts. With stock 3, one is spent and 2 is saved
                            // with apply, the dialog closes and a hint is revealed; at 0 the shop
                            // opens for this region and category instead.
                            hintCount = prefs.getInt("indice", 0);
                            if (hintCount > 0)
                            {
                                hintCount--;
                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("main", Context.MODE_PRIVATE).edit();
                                editor.putInt("indice", hintCount);
                                editor.apply();

                                indiceDialog.dismiss();
                                revealHintTile();
                                indiceDialog = null;
                            }
                            else
                            {
                                Intent intent = new Intent(getActivity(), Boutique.class);
                                intent.putExtra("region", question.getRegion());
                                intent.putExtra("category", question.getCategory());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
                            }
                        }
                    });
                    // Touch only animates the button and its image; the click listener above does
                    // the work.
                    indiceButton.setOnTouchListener(new IndiceButtonTouchListener(this, indiceButton, indiceImage));

                    boutiqueButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ((QuestionPage) getActivity()).playSound(1);
                            Intent intent = new Intent(getActivity(), Boutique.class);
                            intent.putExtra("region", question.getRegion());
                            intent.putExtra("category", question.getCategory());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
                        }
                    });
                    // The shop button opens the same shop screen as an empty stock, with its own
                    // press animation.
                    boutiqueButton.setOnTouchListener(new BoutiqueButtonTouchListener(this, boutiqueButton, boutiqueImage));

                    // The window animation and the full-width layout are applied after show; a
                    // null window skips them.
                    indiceDialog.show();
                    Window window = indiceDialog.getWindow();
                    if (window != null)
                    {
                        //Ajoute une animation à la fenêtre
                        window.setWindowAnimations(R.style.DialogAnimation);
                        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();
                    toast = Toast.makeText(getContext(), "Impossible d'utiliser plus d'indices", Toast.LENGTH_SHORT);
                    toast.show();
                }
                return true;
            case android.R.id.home:
                // Home returns to the question list for this region and category and clears the
                // activities above it.
                Intent intent = new Intent(getActivity(), QuestionList.class);
                intent.putExtra("region", question.getRegion());
                intent.putExtra("category", question.getCategory());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //Révèle les cases de la réponse une par une, puis compte la question terminée
    private void revealAnswerTiles(Iterator<Map.Entry<TextView, Character>> iterator)
    {
        // Reveals one tile per call and recurses from the colour animation's end listener, so the
        // tiles fill in map order one after another, each fading from the keyboard colour to the
        // answered colour over 10 ms. Passing the same iterator keeps the position between calls.
        // When it runs out, the completion counter is raised and saved.
        if (iterator.hasNext())
        {
            Map.Entry<TextView, Character> entry = iterator.next();
            TextView tile = entry.getKey();
            tile.setOnClickListener(null);
            // The letter comes from answerTiles, so hint tiles and typed letters alike end up
            // showing the expected answer.
            tile.setText(String.valueOf(answerTiles.get(tile)));
            GradientDrawable drawable = (GradientDrawable) tile.getBackground().getCurrent();
            drawable.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(requireContext(), R.color.selectedStrokeTile));

            ValueAnimator colorAnimation = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    ContextCompat.getColor(getContext(), R.color.keyboardTile),
                    ContextCompat.getColor(getContext(), R.color.answeredTile)
            );
            colorAnimation.setDuration(10);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animator)
                {
                    drawable.setColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    revealAnswerTiles(iterator);
                }
            });
            colorAnimation.start();
        }
        else
        {
            //Selon le nombre de questions terminées, on affiche une pub ou on demande un avis
            finishedStreak = prefs.getInt("finishedStreak", 0) + 1;
            // The counter is reread from preferences and raised by one. Ads are tried on the 5th,
            // 10th, 14th, 18th and 22nd completions when ads are enabled. The completion after 22
            // is stored as 10 and requests a review, so ads then come again at 14, 18 and 22,
            // followed by another review.
            if (finishedStreak == 5 || finishedStreak == 10 || finishedStreak == 14 || finishedStreak == 18 || finishedStreak == 22)
            {
                if(adsEnabled)
                {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(getActivity(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                            new InterstitialAdLoadCallback()
                    {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                        {
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
                        {
                            mInterstitialAd = interstitialAd;
                            // The interstitial is shown as soon as it loads.
                            mInterstitialAd.show(getActivity());
                        }
                    });
                }
            }
            else if(finishedStreak > 22)
            {
                finishedStreak = 10;
                // The review flow is launched only if the request succeeds and the fragment still
                // has an activity; its outcome is not used.
                ReviewManager manager = ReviewManagerFactory.create(requireActivity());
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>()
                {
                    @Override
                    public void onComplete(Task<ReviewInfo> task)
                    {
                        if (task.isSuccessful())
                        {
                            // We got the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                            if (getActivity() != null)
                            {
                                Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                                flow.addOnCompleteListener(new OnCompleteListener<Void>()
                                {
                                    @Override
                                    public void onComplete(Task<Void> task)
                                    {

                                    }
                                });
                            }
                        }
                    }
                });
            }
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("main", Context.MODE_PRIVATE).edit();
            editor.putInt("finishedStreak", finishedStreak);
            // commit writes synchronously, unlike the apply calls elsewhere.
            editor.commit();
        }
    }

    /**
     * Shows the solved state. firstTime is true on the first correct solve; false means a finished
     * question replayed with hideAnswer on. When the question is finished and either flag allows
     * it, it plays sound 3, starts the tile reveal and, on a first solve, opens the
     * category-finished screen if the database reports no unfinished question left in this region
     * and category. It then hides the keyboard and sets up the info, map and navigation buttons.
     */
    final void showAnsweredState(boolean firstTime)
    {
        if (question.getFinished() && (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("hideAnswer", false) || firstTime))
        {
            Iterator<Map.Entry<TextView, Character>> iterator = answerTiles.entrySet().iterator();
            ((QuestionPage) getActivity()).playSound(3);
            revealAnswerTiles(iterator);
            if(firstTime)
            {
                // TileClickListener marks this question finished in the database before calling
                // here, so this solve is no longer counted as unfinished.
                if(AppDatabase.getInstance(getActivity()).getQuestionDao().countUnfinishedIn(question.getRegion(), question.getCategory()) == 0)
                {
                    Intent intent = new Intent(getActivity(), CatFinished.class);
                    intent.putExtra("region", question.getRegion());
                    intent.putExtra("category", question.getCategory());
                    intent.putExtra("color", ContextCompat.getColor(getContext(), getResources().getIdentifier(Normalizer.normalize(question.getRegion(), Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replaceAll("[^A-Za-z]", ""), "color", getActivity().getPackageName())));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.transition.zoom_enter, R.transition.zoom_exit);
                }
            }
            GradientDrawable frameBackground = (GradientDrawable) answerFrame.getBackground();
            frameBackground.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
            frameBackground.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox_list), ContextCompat.getColor(getContext(), R.color.answeredTile));
            // The keyboard is hidden and made non-clickable so that no more letters can be placed.
            keyboardLayout.setVisibility(View.INVISIBLE);
            keyboardLayout.setClickable(false);
            mapButton.setVisibility(View.VISIBLE);
            infoText.setText(question.getDescription());
            if(question.getDescription().equals("Aucune information disponible"))
            {
                infoVisible = false;
                infoCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.info));
            }
            else
                infoText.setVisibility(View.VISIBLE);
            infoCloseButton.setVisibility(View.VISIBLE);
            infoCloseButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    infoVisible = !infoVisible;
                    if(infoVisible)
                    {
                        infoText.setVisibility(View.VISIBLE);
                        infoCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.close));
                    }
                    else
                    {
                        infoText.setVisibility(View.INVISIBLE);
                        infoCloseButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.info));
                    }
                }
            });
            // Previous is hidden on the first page and next on the last: with total 5, page 0
            // shows only next and page 4 only previous.
            if(this.position != 0)
                prevButton.setVisibility(View.VISIBLE);
            if(this.position != total - 1)
                nextButton.setVisibility(View.VISIBLE);

            // The map, next and previous handlers match the ones onCreateView sets for an already
            // solved question.
            mapButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((QuestionPage) getActivity()).playSound(1);
                    Intent intent = new Intent(getActivity(), Menu.class);
                    intent.putExtra("region", question.getRegion());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
                }
            });
            mapButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    mapButton.setScaleX((float) animation.getAnimatedValue());
                                    mapButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationUp.start();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    mapButton.setScaleX((float) animation.getAnimatedValue());
                                    mapButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationDown.start();
                            break;
                    }
                    return false;
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((QuestionPage) getActivity()).playSound(1);
                    listener.onButtonClicked(nextButton);
                }
            });
            nextButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    nextButton.setScaleX((float) animation.getAnimatedValue());
                                    nextButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationUp.start();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    nextButton.setScaleX((float) animation.getAnimatedValue());
                                    nextButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationDown.start();
                            break;
                    }
                    return false;
                }
            });
            prevButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((QuestionPage) getActivity()).playSound(1);
                    listener.onButtonClicked(prevButton);
                }
            });
            prevButton.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            //On fait gonfler et dégonfler la case
                            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 0.8f);
                            animationUp.setDuration(100);
                            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    prevButton.setScaleX((float) animation.getAnimatedValue());
                                    prevButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationUp.start();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            ValueAnimator animationDown = ValueAnimator.ofFloat(0.8f, 1f);
                            animationDown.setDuration(100);
                            animationDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    prevButton.setScaleX((float) animation.getAnimatedValue());
                                    prevButton.setScaleY((float) animation.getAnimatedValue());
                                }
                            });
                            animationDown.start();
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Lays the view out at full screen size and draws it into a new ARGB_8888 bitmap at 4 bytes
     * per pixel, so a 1080 x 1920 screen takes 8,294,400 bytes. The measure call uses the screen
     * size rather than the view's current size.
     */
    public static Bitmap captureView(Activity activity, View view)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap to images/shared_image.png in the cache directory, overwriting the
     * previous share, and returns a content URI from FileProvider under the fixed authority. An
     * IOException is logged, and null is returned.
     */
    private Uri saveShareImage(Bitmap b)
    {
        Uri uri = null;
        File imagesFolder = new File(getActivity().getCacheDir(), "images");
        try
        {
            imagesFolder.mkdirs();
            File file = new File(imagesFolder, "shared_image.png");
            // The image is written as PNG, which is lossless and ignores the quality argument.
            // The stream is closed even when compress or flush fails.
            try (FileOutputStream stream = new FileOutputStream(file))
            {
                //On compresse l'image
                b.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
            }
            //On prépare l'envoie vers une autre interface
            uri = FileProvider.getUriForFile(getActivity(), "com.mydomain.fileprovider", file);
        }
        catch (IOException e)
        {
            Log.d("TAG", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return uri;
    }

    /**
     * Sends the image with a French help message through ACTION_SEND; the read-permission flag
     * lets the receiving app open the content URI.
     */
    private void shareImage(Uri uri)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "J'ai besoin d'aide ! Retrouve moi sur EVNOTOR.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/png");
        startActivity(intent);
    }

    //Permet de révéler une case au hasard parmi les cases restantes
    private void revealHintTile()
    {
        // Random(seed + getIndice()) is drawn before the count is raised, so the n-th hint uses
        // seed + n on the gapTiles left after n reveals, the same choice onCreateView replays.
        // With three open gaps, nextInt(3) picks index 0, 1 or 2 in reading order.
        Random random = new Random(seed + question.getIndice());
        int index = random.nextInt(gapTiles.size());
        final TextView key = (TextView) gapTiles.keySet().toArray()[index];
        //On fait une petite animation
        ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 1.2f);
        animationUp.setDuration(100);
        animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                key.setScaleX((float) animation.getAnimatedValue());
                key.setScaleY((float) animation.getAnimatedValue());
            }
        });
        // HintRevealListener shrinks the tile back to 1 once this grow ends.
        animationUp.addListener(new HintRevealListener(this, key));
        animationUp.start();
        //On l'utilise et on l'enlève du puzzles
        key.setText(String.valueOf(gapTiles.get(key)));
        // The tile shows its letter, stops responding to taps and takes the keyboard colours like
        // a filled gap; the selection is dropped if it pointed here.
        key.setOnClickListener(null);
        GradientDrawable d = (GradientDrawable) key.getBackground().getCurrent();
        d.setColor(ContextCompat.getColor(getContext(), R.color.keyboardTile));
        d.setStroke(getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(getContext(), R.color.keyboardStrokeTile));
        if (selectedTile == key)
            selectedTile = null;
        // Removing the tile from gapTiles keeps later hints and selection off it, while
        // answerTiles still checks it. The hint count is then raised in the object, in the
        // database and in the preferences under the question id, so a re-created page replays this
        // hint.
        gapTiles.remove(key);
        //On met à jour la nouvelle question
        question.setIndice(question.getIndice() + 1);
        //On met à jour la nouvelle valeur dans la db
        AppDatabase.getInstance(getActivity()).getQuestionDao().incrementIndice(question.getId());
        //On met à jour la nouvelle valeur pour l'affichage
        getActivity().getSharedPreferences("main", Context.MODE_PRIVATE).edit().putInt(String.valueOf(question.getId()), question.getIndice()).apply();
    }
}

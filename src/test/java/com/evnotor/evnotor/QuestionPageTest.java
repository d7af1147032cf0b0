/*
 * Robolectric tests that drive QuestionPage, whose ViewPager2 holds one fragment per question.
 * They cover typing on the letter keyboard, wrong-answer feedback, reset, hints paid from stock or
 * from a rewarded ad, sharing, the finished-streak counter that leads to an interstitial load, and
 * the hand-off to CatFinished and RegionFinished. The helpers start the activity with the extras
 * QuestionList sends, read the answer tiles back as text, and tap keys by letter. The main looper
 * is advanced with idle so that delayed UI steps run. Each test begins with a cleared database, ad
 * loads set to fail, and a UUID stored in the "main" preferences.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 8 to 11: the puzzle screen, hints, completion streak and completion screens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPageTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The preferences the tests seed and inspect: indice for hint stock, finishedStreak, pub,
     * packVIP, and per-question keys.
     */
    private final SharedPreferences prefs = ctx.getSharedPreferences("main", 0);
    private QuestionDao dao;

    @Before
    public void setUp() {
        // Uses the same reset as @After, so a test that fails partway leaves neither a database
        // nor a successful ad load armed for the next one.
        reset();
        // commit writes synchronously, so the UUID is present before the activity reads
        // preferences.
        prefs.edit().putString("UUID", "test-user").commit();
        dao = AppDatabase.getInstance(ctx).getQuestionDao();
    }

    @After
    public void reset() {
        AppDatabase.clearInstance();
        // Both ad kinds start out failing. A test arms a successful load just before the action
        // that should consume it.
        RewardedAd.setNextLoadSucceeds(false);
        InterstitialAd.setNextLoadSucceeds(false);
    }

    private static void idle(long ms) {
        // idleFor runs every main-looper task due within ms, including delayed ones such as the
        // one-second wrong-answer flash and the solve delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts QuestionPage as QuestionList does, on the question with this id. */
    private QuestionPage open(String region, String category, int id) {
        // Builds the same ordered list the DAO returns and finds the index of the id. For
        // Occitanie Villes, ids 6, 7 and 8 sit at positions 0, 1 and 2. The loop assumes the id is
        // present.
        ArrayList<Destination> list = new ArrayList<>(dao.getPlacesIn(region, category));
        int pos = 0;
        while (list.get(pos).getId() != id) {
            pos++;
        }
        return start(list, pos);
    }

    private QuestionPage start(ArrayList<Destination> list, int pos) {
        Bundle bundle = new Bundle();
        // QuestionPage reads the list from "questionsList" and the starting index from "pos".
        bundle.putParcelableArrayList("questionsList", list);
        Intent intent = new Intent(ctx, QuestionPage.class).putExtra("pos", pos).putExtras(bundle);
        // setup takes the activity through create, start and resume, and the short idle lets the
        // pager attach its fragments.
        QuestionPage a = Robolectric.buildActivity(QuestionPage.class, intent).setup().get();
        idle(100);
        return a;
    }

    private static View page(QuestionPage a) {
        int current = ((ViewPager2) a.findViewById(R.id.pager)).getCurrentItem();
        // The fragment adapter of ViewPager2 tags each fragment "f" plus its item id, which equals
        // the position by default. This looks up the page currently shown.
        return a.getSupportFragmentManager().findFragmentByTag("f" + current).requireView();
    }

    /** The answer rows as shown: "_" for an empty tile, "|" between rows. */
    private static String tiles(View page) {
        // Example: four empty tiles in the first row with the other rows empty give "____". Rows
        // "AB" and "C" give "AB|C". Only trailing separators are removed, so empty second and
        // third rows disappear.
        StringBuilder s = new StringBuilder();
        int[] rows = {R.id.AnswerLayoutRow1, R.id.AnswerLayoutRow2, R.id.AnswerLayoutRow3};
        for (int row : rows) {
            ViewGroup g = page.findViewById(row);
            for (int i = 0; i < g.getChildCount(); i++) {
                CharSequence t = ((TextView) g.getChildAt(i)).getText();
                // Empty tiles become "_". Filled tiles, including fixed separators such as '-' and
                // ''', are copied as they are.
                s.append(t.length() == 0 ? "_" : t);
            }
            s.append('|');
        }
        return s.toString().replaceAll("\\|+$", "");
    }

    private static TextView key(View page, int i) {
        // The keys use generated ids letter0, letter1 and so on, looked up by name at run time.
        return page.findViewById(page.getResources().getIdentifier("letter" + i, "id", page.getContext().getPackageName()));
    }

    /** Taps the keyboard key of each letter in turn. */
    private static void type(View page, String letters) {
        for (char c : letters.toCharArray()) {
            int i = 0;
            // Scans from letter0 for the first key whose letter matches, then clicks it once. Each
            // typed character must be on the keyboard.
            while (key(page, i).getText().charAt(0) != c) {
                i++;
            }
            key(page, i).performClick();
        }
    }

    /**
     * Re-reads the row through the DAO, so assertions check what was persisted rather than the
     * page's own copy. It returns null when the id is not in that region and category.
     */
    private Destination stored(String region, String category, int id) {
        for (Destination d : dao.getPlacesIn(region, category)) {
            if (d.getId() == id) {
                return d;
            }
        }
        return null;
    }

    private static int color(View tile) {
        // getCurrent returns the layer of the tile background that is shown now, and its solid
        // colour tells the wrong-answer flash apart from the normal tile colour.
        return ((GradientDrawable) tile.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void solvingWrongThenRightAndPaging() {
        // Solving before opening makes the page start in its solved state, with the full answer
        // and the description visible.
        dao.setFinished(7); // Montpellier already solved
        QuestionPage a = open("Occitanie", "Villes", 7);
        View solved = page(a);
        assertEquals("MONTPELLIER", tiles(solved));
        TextView info = solved.findViewById(R.id.info);
        assertEquals(stored("Occitanie", "Villes", 7).getDescription(), info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        // infoClose toggles the description: the first click hides it and the second shows it
        // again.
        solved.findViewById(R.id.infoClose).performClick();
        assertEquals(View.INVISIBLE, info.getVisibility());
        solved.findViewById(R.id.infoClose).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());

        // From Montpellier at position 1, Next moves the pager to Albi at position 2. The idle
        // lets the page change finish.
        solved.findViewById(R.id.imageButtonNext).performClick();
        idle(1000);
        ViewPager2 pager = a.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        View albi = page(a);
        assertEquals("____", tiles(albi));

        // The right letters in the wrong order fill every tile. The tiles flash the wrong colour
        // and nothing is stored. After a second the colour returns to normal but the letters stay.
        type(albi, "BALI");
        View firstTile = ((ViewGroup) albi.findViewById(R.id.AnswerLayoutRow1)).getChildAt(0);
        assertEquals(ContextCompat.getColor(ctx, R.color.wrongTile), color(firstTile));
        assertFalse(stored("Occitanie", "Villes", 8).getFinished());
        idle(1000);
        assertEquals(ContextCompat.getColor(ctx, R.color.keyboardTile), color(firstTile));
        assertEquals("BALI", tiles(albi));

        // The refresh menu item empties the tiles so the answer can be typed again.
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        assertEquals("____", tiles(albi));
        type(albi, "ALBI");
        // The two-second idle covers the delay before a correct answer is recorded.
        idle(2000);
        assertTrue(stored("Occitanie", "Villes", 8).getFinished());
        assertEquals(2, dao.countFinishedIn("Occitanie", "Villes"));
        // The solved question's id, "8", is used as a preference key and holds 0.
        assertEquals(0, prefs.getInt("8", -1));
        // Toulouse is still unsolved, so the category is not complete and nothing is started.
        assertNull(shadowOf(a).getNextStartedActivity()); // Toulouse still open: no CatFinished
        // Once solved, this last page hides both the keyboard and Next, while Prev still goes back
        // to position 1.
        assertEquals(View.INVISIBLE, albi.findViewById(R.id.KeyboardLayout).getVisibility());
        assertEquals(View.INVISIBLE, albi.findViewById(R.id.imageButtonNext).getVisibility());
        albi.findViewById(R.id.imageButtonPrev).performClick();
        idle(1000);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void longWordsSeparatorsAndKeyboard() {
        View pont = page(open("Normandie", "Gastronomie", 159));
        // The answer's separators appear as fixed tiles from the start, and the remaining letters
        // wrap onto a second row.
        assertEquals("____-_'|______", tiles(pont));

        View bouilla = page(open("Provence-Alpes-Côte d'Azur", "Gastronomie", 209));
        // A 13-letter answer splits into rows of 11 and 2, so a row holds at most 11 tiles.
        assertEquals("___________|__", tiles(bouilla));
        StringBuilder keys = new StringBuilder();
        // The keyboard has 18 keys that are all different, sorted alphabetically, and include
        // every letter of the answer.
        for (int i = 0; i < 18; i++) {
            keys.append(key(bouilla, i).getText());
        }
        assertEquals(18, keys.chars().distinct().count());
        char[] sorted = keys.toString().toCharArray();
        java.util.Arrays.sort(sorted);
        assertEquals(new String(sorted), keys.toString());
        for (char c : "BOUILLABAISSE".toCharArray()) {
            assertTrue(keys.indexOf(String.valueOf(c)) >= 0);
        }
        // Typing fills the first row and then continues onto the second, and a correct answer is
        // stored as finished.
        type(bouilla, "BOUILLABAISSE");
        idle(2000);
        assertEquals("BOUILLABAIS|SE", tiles(bouilla));
        assertTrue(stored("Provence-Alpes-Côte d'Azur", "Gastronomie", 209).getFinished());

        // Two words that are both cut: each is replaced by its own two pieces.
        Destination d = stored("Normandie", "Gastronomie", 159);
        ArrayList<Destination> two = new ArrayList<>();
        // The replacement name has 13 and 11 letters and reuses id 159, so solving it marks the
        // stored row 159. The accented letter is typed as plain E.
        two.add(new Destination(159, "Fontainebleau Montbéliard", d.getCategory(), d.getRegion(), false, 0, d.getDescription()));
        View cut = page(start(two, 0));
        // The tiles form rows of 11, 3 and 11. After solving, the third tile of the middle row is
        // still blank.
        assertEquals("___________|___|___________", tiles(cut));
        type(cut, "FONTAINEBLEAUMONTBELIARD");
        idle(2000);
        assertEquals("FONTAINEBLE|AU_|MONTBELIARD", tiles(cut));
        assertTrue(stored("Normandie", "Gastronomie", 159).getFinished());
    }

    @Test
    public void shareAndRefusedActions() {
        // Three increments on Gard leave 3 of its 4 letters already revealed when the page opens.
        for (int i = 0; i < 3; i++) {
            dao.incrementIndice(2); // Gard: 3 of its 4 letters given by hints
        }
        prefs.edit().putInt("indice", 5).commit();
        QuestionPage a = open("Occitanie", "Departements", 2);
        assertEquals(3, tiles(page(a)).replace("_", "").length());
        // With only one letter left hidden, a hint is refused by a toast. No dialog opens, and
        // neither the stored count nor the stock of 5 changes.
        shadowOf(a).clickMenuItem(R.id.action_indice);
        assertEquals("Impossible d'utiliser plus d'indices", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, stored("Occitanie", "Departements", 2).getIndice());
        assertEquals(5, prefs.getInt("indice", 0));

        // Sharing sends a PNG as a content Uri from the app's file provider authority.
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.mydomain.fileprovider", image.getAuthority());

        // On a solved question, a hint is refused with the same toast, while refresh and share are
        // refused with a different one and the tiles stay filled.
        dao.setFinished(6);
        a = open("Occitanie", "Villes", 6);
        shadowOf(a).clickMenuItem(R.id.action_indice);
        assertEquals("Impossible d'utiliser plus d'indices", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        assertEquals("La question est déjà résolue", ShadowToast.getTextOfLatestToast());
        assertEquals("TOULOUSE", tiles(page(a)));
        // Clearing the toasts makes sure the message checked next comes from share and not from
        // refresh.
        ShadowToast.reset();
        shadowOf(a).clickMenuItem(R.id.action_share);
        assertEquals("La question est déjà résolue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void hintsFromStockAndRewardedAdAreReplayed() {
        prefs.edit().putInt("indice", 2).commit();
        QuestionPage a = open("Occitanie", "Villes", 6);
        ViewPager2 pager = a.findViewById(R.id.pager);
        // Hints apply to the page on screen, so the pager is moved to Montpellier before asking
        // for one.
        pager.setCurrentItem(1); // swipe to Montpellier
        idle(1000);
        shadowOf(a).clickMenuItem(R.id.action_indice);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("x 2", ((TextView) d.findViewById(R.id.nbIndice)).getText().toString());
        View shop = d.findViewById(R.id.boutique);
        // The shop button sends a separate press and release with idles between them. Its image
        // slides and then returns to 0 before Boutique is started.
        shop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(200);
        shop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(200);
        assertEquals(0f, d.findViewById(R.id.boutiqueImage).getTranslationX(), 0f); // back in place
        assertEquals(Boutique.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        idle(100);
        // Rewarded loads still fail at this point, and the dialog shows imageError.
        assertEquals(View.VISIBLE, d.findViewById(R.id.imageError).getVisibility());
        // Spending from stock closes the dialog, lowers the stock from 2 to 1, reveals one tile
        // and stores 1 on row 7.
        d.findViewById(R.id.buttonIndice).performClick();
        idle(1000);
        assertFalse(d.isShowing());
        assertEquals(1, prefs.getInt("indice", 0));
        assertEquals(1, tiles(page(a)).replace("_", "").length());
        assertEquals(1, stored("Occitanie", "Villes", 7).getIndice());

        // With a rewarded load armed, buttonPub reveals a second letter and raises the stored
        // count to 2. The stock stays at 1.
        RewardedAd.setNextLoadSucceeds(true);
        shadowOf(a).clickMenuItem(R.id.action_indice);
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPub).performClick();
        idle(1000);
        String revealed = tiles(page(a));
        assertEquals(2, revealed.replace("_", "").length());
        assertEquals(1, prefs.getInt("indice", 0));
        assertEquals(2, stored("Occitanie", "Villes", 7).getIndice());

        // Albi's page was built while Montpellier was on screen. Spending from it takes the stock
        // from 1 to 0, which shows that the count is read when used and not when the page is
        // built.
        pager.setCurrentItem(2); // swipe to Albi
        idle(1000);
        shadowOf(a).clickMenuItem(R.id.action_indice);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonIndice).performClick();
        idle(1000);
        assertEquals(0, prefs.getInt("indice", -1)); // Albi's page was built before: no stale count
        // With no stock left, buttonIndice opens Boutique instead. The dialog stays open and no
        // tile is revealed.
        shadowOf(a).clickMenuItem(R.id.action_indice);
        d = ShadowDialog.getLatestDialog();
        assertEquals("x 0", ((TextView) d.findViewById(R.id.nbIndice)).getText().toString());
        d.findViewById(R.id.buttonIndice).performClick();
        assertEquals(Boutique.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isShowing());
        assertEquals(1, tiles(page(a)).replace("_", "").length());
        d.cancel();
        idle(10);
        // packVIP makes the dialog show an unlimited stock.
        prefs.edit().putBoolean("packVIP", true).commit();
        shadowOf(a).clickMenuItem(R.id.action_indice);
        assertEquals("x ∞", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nbIndice)).getText().toString());

        // A new activity on Montpellier rebuilds its hints from the stored count, and they land on
        // the same two tiles as before.
        assertEquals(revealed, tiles(page(open("Occitanie", "Villes", 7))));
    }

    private void solve(QuestionPage a, String answer) {
        type(page(a), answer);
        // The idle lets the solve delay run, so the streak and the ad load take place before the
        // test checks them.
        idle(2000);
    }

    /**
     * Probes whether an armed successful load is still unused. If the app has already loaded an
     * interstitial, the probe's load fails and this returns false. The probe itself uses up the
     * armed load.
     */
    private boolean interstitialStillArmed() {
        final boolean[] loaded = {false};
        InterstitialAd.load(ctx, "probe", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loaded[0] = true;
            }
        });
        idle(10);
        return loaded[0];
    }

    @Test
    public void completionStreakAdsAndReview() {
        // From a streak of 4, solving makes it 5, and that solve consumes the armed interstitial
        // load.
        prefs.edit().putInt("finishedStreak", 4).commit();
        QuestionPage a = open("Occitanie", "Villes", 6);
        InterstitialAd.setNextLoadSucceeds(true);
        solve(a, "TOULOUSE");
        assertEquals(5, prefs.getInt("finishedStreak", 0));
        assertFalse(interstitialStillArmed()); // the app loaded the interstitial
        // Streaks of 6 and 7 leave each freshly armed load unused.
        for (String answer : new String[] {"MONTPELLIER", "ALBI"}) {
            page(a).findViewById(R.id.imageButtonNext).performClick();
            idle(1000);
            InterstitialAd.setNextLoadSucceeds(true);
            solve(a, answer);
            assertTrue(interstitialStillArmed()); // 6 and 7 bring no ad
        }
        assertEquals(7, prefs.getInt("finishedStreak", 0)); // pages built ahead count too

        // With pub false, reaching 10 loads nothing, so interstitials also depend on that flag.
        prefs.edit().putBoolean("pub", false).putInt("finishedStreak", 9).commit();
        InterstitialAd.setNextLoadSucceeds(true);
        solve(open("Occitanie", "Gastronomie", 9), "CASSOULET");
        assertEquals(10, prefs.getInt("finishedStreak", 0));
        assertTrue(interstitialStillArmed()); // no ad without "pub"

        // Starting from 22, one solve leaves the streak at 10 rather than 23.
        prefs.edit().putBoolean("pub", true).putInt("finishedStreak", 22).commit();
        solve(open("Occitanie", "Gastronomie", 10), "ROQUEFORT");
        assertEquals(10, prefs.getInt("finishedStreak", 0));
    }

    /** The playback rate of the celebration, played once its sample has loaded. */
    private static float celebrationRate(Object screen) {
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(screen, "soundPool"));
        pool.notifyResourceLoaded(R.raw.hero_celebration, true);
        return pool.getResourcePlaybacks(R.raw.hero_celebration).get(0).rate;
    }

    @Test
    public void lastQuestionOpensCatFinishedThenRegionFinished() {
        // With Toulouse and Montpellier solved, Albi is the last open question in Occitanie
        // Villes. Solving it starts CatFinished with the region, the category and the region's
        // colour.
        dao.setFinished(6);
        dao.setFinished(7);
        QuestionPage a = open("Occitanie", "Villes", 8);
        solve(a, "ALBI");
        Intent cat = shadowOf(a).getNextStartedActivity();
        assertEquals(CatFinished.class.getName(), cat.getComponent().getClassName());
        assertEquals("Occitanie", cat.getStringExtra("region"));
        assertEquals("Villes", cat.getStringExtra("category"));
        int red = ContextCompat.getColor(ctx, R.color.Occitanie);
        assertEquals(red, cat.getIntExtra("color", 0));

        // CatFinished titles itself with the category and plays the celebration at normal rate.
        CatFinished c = Robolectric.buildActivity(CatFinished.class, cat).setup().get();
        assertEquals("Villes", ((TextView) c.findViewById(R.id.titreRegion)).getText().toString());
        assertEquals(1f, celebrationRate(c), 0f);
        // While the region still has open questions, leaving goes back to Menu.
        c.findViewById(R.id.buttonLeave).performClick();
        assertEquals(Menu.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        // Ids 1 to 17 are all of Occitanie's questions. A fresh CatFinished built from the same
        // intent now leads to RegionFinished.
        for (int id = 1; id <= 17; id++) {
            dao.setFinished(id);
        }
        c = Robolectric.buildActivity(CatFinished.class, cat).setup().get();
        c.findViewById(R.id.buttonLeave).performClick();
        Intent region = shadowOf(c).getNextStartedActivity();
        assertEquals(RegionFinished.class.getName(), region.getComponent().getClassName());
        assertEquals("Occitanie", region.getStringExtra("region"));
        assertEquals(red, region.getIntExtra("color", 0));

        RegionFinished r = Robolectric.buildActivity(RegionFinished.class, region).setup().get();
        assertEquals("Occitanie", ((TextView) r.findViewById(R.id.titreRegion)).getText().toString());
        assertEquals(1f, celebrationRate(r), 0f);
        // Leaving RegionFinished goes to Menu and passes the region name along.
        r.findViewById(R.id.buttonLeave).performClick();
        Intent menu = shadowOf(r).getNextStartedActivity();
        assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
        assertEquals("Occitanie", menu.getStringExtra("region"));
    }
}

/*
 * Robolectric tests for Menu's two tabs. On the map, each region path is coloured by whether it is
 * locked, unlocked or finished, found cities are shown through fill alpha, and taps either start
 * Category or show a refusal toast. On the list tab, each row shows a region's name, progress bar,
 * lock icon and logo, and the stats button starts Stats. Both tests also check the unlocking rule:
 * a locked region opens only when every unlocked region is finished, and then only one at a time.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.richpath.RichPath;
import com.richpath.RichPathView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegionTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        AppDatabase.clearInstance();
        // Every test starts with a cleared database and a UUID already stored in the "main"
        // preferences.
        app.getSharedPreferences("main", 0).edit().putString("UUID", "u").apply();
    }

    private Menu launch(Intent intent) {
        Menu menu = Robolectric.buildActivity(Menu.class, intent).setup().get();
        // Idling the main looper lets work that Menu posts after setup, such as colouring the map,
        // run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static void tap(RichPathView view, RichPath path) {
        // A press and a release at the centre of the path, with one timestamp, count as a tap on
        // that region.
        PointF c = view.getPathCenter(path);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, c.x, c.y, 0));
    }

    private static final String REFUSED =
            "Cette région est verrouillée : terminez les régions débloquées pour la débloquer";

    /**
     * Marks every question in all five categories of the region, which makes the region finished.
     */
    private static void finishRegion(AppDatabase db, String region) {
        for (String category : new String[] {"Departements", "Villes", "Gastronomie", "Monuments", "Celebrites"}) {
            for (Destination d : db.getQuestionDao().getPlacesIn(region, category)) {
                db.getQuestionDao().setFinished(d.getId());
            }
        }
    }

    private static void assertStartedCategory(Menu menu, String region) {
        // getNextStartedActivity removes the intent it returns, so each check sees only activities
        // started after the previous one.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Category.class.getName(), started.getComponent().getClassName());
        assertEquals(region, started.getStringExtra("region"));
    }

    @Test
    public void mapTabColoursShowsFoundPlacesAndOpensRegions() {
        AppDatabase.getInstance(app).getQuestionDao().setFinished(6);
        // The region named in the "region" extra is drawn at half alpha. Tapping Occitanie later
        // moves that half alpha from Bretagne to Occitanie.
        Menu menu = launch(new Intent(app, Menu.class).putExtra("region", "Bretagne"));
        RichPathView map = menu.findViewById(R.id.mapView);
        RichPath occitanie = map.findRichPathByName("Occitanie");
        RichPath bretagne = map.findRichPathByName("Bretagne");

        // Locked and unlocked regions use different colours. The found city Toulouse is fully
        // opaque, and Montpellier, not yet found, is invisible.
        assertEquals(ContextCompat.getColor(app, R.color.locked), bretagne.getFillColor());
        assertEquals(ContextCompat.getColor(app, R.color.unlocked), occitanie.getFillColor());
        assertEquals(0.5f, bretagne.getFillAlpha(), 0);
        assertEquals(1f, map.findRichPathByName("Toulouse").getFillAlpha(), 0);
        assertEquals(0f, map.findRichPathByName("Montpellier").getFillAlpha(), 0);

        // A tap on a locked region only shows the toast and starts nothing.
        tap(map, bretagne);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        tap(map, occitanie);
        assertStartedCategory(menu, "Occitanie");
        assertEquals(0.5f, occitanie.getFillAlpha(), 0);
        assertEquals(1f, bretagne.getFillAlpha(), 0);

        // A finished region takes its own colour.
        AppDatabase db = AppDatabase.getInstance(app);
        // A fresh Menu is launched so the map is coloured again from the updated database.
        finishRegion(db, "Occitanie");
        Menu doneMenu = launch(new Intent(app, Menu.class));
        RichPathView done = doneMenu.findViewById(R.id.mapView);
        assertEquals(ContextCompat.getColor(app, R.color.Occitanie),
                done.findRichPathByName("Occitanie").getFillColor());

        // Every unlocked region is finished: a tap unlocks and opens one locked region, and only one.
        tap(done, done.findRichPathByName("Bretagne"));
        assertStartedCategory(doneMenu, "Bretagne");
        // The tap stores true under "R4", Bretagne's region id, and adds exactly one unlocked
        // region.
        assertEquals(2, db.getRegionDao().countUnlocked());
        assertTrue(app.getSharedPreferences("main", 0).getBoolean("R4", false));
        // Corse stays refused while the newly unlocked Bretagne is unfinished, and opens once
        // Bretagne is finished.
        tap(done, done.findRichPathByName("Corse"));
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(doneMenu).getNextStartedActivity());
        finishRegion(db, "Bretagne");
        tap(done, done.findRichPathByName("Corse"));
        assertStartedCategory(doneMenu, "Corse");
    }

    @Test
    public void listTabShowsRegionsAndOpensCategoryOrStats() {
        AppDatabase.getInstance(app).getQuestionDao().setFinished(1);
        Menu menu = launch(new Intent(app, Menu.class));
        ((ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = menu.findViewById(R.id.listRegions);

        View occitanie = list.getChildAt(0);
        assertEquals("Occitanie", ((TextView) occitanie.findViewById(R.id.nameRegion)).getText().toString());
        // Progress is 1 * 100 / 17 = 5.9, cut down to 5.
        assertEquals(5, ((ProgressBar) occitanie.findViewById(R.id.progressRegion)).getProgress()); // 1 of 17
        assertEquals(View.INVISIBLE, occitanie.findViewById(R.id.imageLock).getVisibility());
        assertNotNull(((android.widget.ImageView) occitanie.findViewById(R.id.imageLogo)).getDrawable());
        View bretagne = list.getChildAt(3);
        assertEquals("Bretagne", ((TextView) bretagne.findViewById(R.id.nameRegion)).getText().toString());
        assertEquals(0, ((ProgressBar) bretagne.findViewById(R.id.progressRegion)).getProgress());
        assertEquals(View.VISIBLE, bretagne.findViewById(R.id.imageLock).getVisibility());

        // Clicking the row of a locked region gives the same refusal as the map.
        list.performItemClick(bretagne, 3, 3);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        list.performItemClick(occitanie, 0, 0);
        assertStartedCategory(menu, "Occitanie");

        menu.findViewById(R.id.buttonStats).performClick();
        // Stats receives Occitanie's colour as its "color" extra.
        Intent stats = shadowOf(menu).getNextStartedActivity();
        assertEquals(Stats.class.getName(), stats.getComponent().getClassName());
        assertEquals(ContextCompat.getColor(app, R.color.Occitanie), stats.getIntExtra("color", 0));
    }
}

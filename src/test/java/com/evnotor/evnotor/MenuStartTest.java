/*
 * Checks Menu's first launch and its sound switch. The first test seeds legacy progress keys in
 * "main" and launches Menu. It checks the tabs, the new UUID and hints, the Intro launch, and that
 * the keys moved into the database once; a second launch at the same database version moves
 * nothing. The second test reads Menu's private SoundPool by reflection and checks that "son"
 * gates every sound.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import androidx.preference.PreferenceManager;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MenuStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before and after each test so each one starts with a new database.
     */
    @Before
    @After
    public void resetDatabase() {
        AppDatabase.clearInstance();
    }

    /**
     * Finds one Occitanie question by id and fails the test when it is absent.
     */
    private static Destination place(AppDatabase db, String category, int id) {
        for (Destination d : db.getQuestionDao().getPlacesIn("Occitanie", category)) {
            if (d.getId() == id) return d;
        }
        throw new AssertionError("no question " + id);
    }

    @Test
    public void firstLaunchSetsUpAndMovesLegacyProgressOncePerVersion() {
        SharedPreferences main = app.getSharedPreferences("main", 0);
        // Legacy keys: the int 3 under "1" becomes question 1 finished with indice 3, and "R4"
        // becomes the region at index 3 of getAll() unlocked.
        main.edit().putInt("1", 3).putBoolean("R4", true).apply();

        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

        TabLayout tabs = menu.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Carte", tabs.getTabAt(0).getText().toString());
        assertEquals("Liste", tabs.getTabAt(1).getText().toString());
        assertNotNull(menu.getSupportActionBar());
        assertNotNull(main.getString("UUID", null));
        assertEquals(2, main.getInt("indice", 0));
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intro.class.getName(), started.getComponent().getClassName());

        AppDatabase db = AppDatabase.getInstance(app);
        assertEquals(13, db.getRegionDao().getAll().size());
        Destination herault = place(db, "Departements", 1);
        assertTrue(herault.getFinished());
        assertEquals(3, herault.getIndice());
        assertFalse(db.getRegionDao().getAll().get(3).isLocked());
        // The stored "Version" equals the database version, and the second launch below relies on
        // it to skip the move.
        assertEquals(db.getOpenHelper().getWritableDatabase().getVersion(), main.getInt("Version", 0));

        // Same database version: keys added now are not moved, and no intro this time.
        main.edit().putInt("4", 2).putBoolean("R5", true).apply();
        Menu again = Robolectric.buildActivity(Menu.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(place(db, "Departements", 4).getFinished());
        assertTrue(db.getRegionDao().getAll().get(4).isLocked());
    }

    @Test
    public void sonPreferenceSilencesMenuSounds() throws Exception {
        // A UUID already present makes this a later launch, as in the second half of the previous
        // test.
        app.getSharedPreferences("main", 0).edit().putString("UUID", "u").apply();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        defaults.edit().putBoolean("son", false).apply();
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // soundPool is private, so reflection reads it to check which raws were played.
        Field field = Menu.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) field.get(menu));
        int[] raws = {R.raw.navigation_celebration, R.raw.navigation_tap, R.raw.navigation_zoomin,
                R.raw.navigation_zoomout, R.raw.ui_tap1, R.raw.notification_ambient, R.raw.alert_error};

        // Every code from 0 to 7 and the credit action stay silent while "son" is false.
        for (int code = 0; code <= 7; code++) menu.playSound(code);
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.credit));
        for (int raw : raws) assertFalse(sounds.wasResourcePlayed(raw));

        // The switch is read at play time: once it is true, code 5 plays alert_error and the
        // credit action plays ui_tap1.
        defaults.edit().putBoolean("son", true).apply();
        menu.playSound(5);
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.credit));
        assertTrue(sounds.wasResourcePlayed(R.raw.alert_error));
        assertTrue(sounds.wasResourcePlayed(R.raw.ui_tap1));
    }
}

/*
 * Robolectric tests for the Settings screen. Its switches write to the default shared preferences,
 * and the tutorial entry starts Intro. Reset empties the "main" preferences, the finished flags
 * and the stored consent, then starts Menu. Unlock sends users without packVIP to Boutique; with
 * packVIP and a confirmation, it unlocks every region and is hidden afterwards. Each start passes
 * a colour extra that the screen carries along.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private SharedPreferences main;

    @Before
    @After
    public void clearDatabase() {
        AppDatabase.clearInstance();
        // main is fetched again in both setup and teardown, so every test holds the instance for
        // the "main" file.
        main = ctx.getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    private Settings start() {
        Settings s = Robolectric.buildActivity(Settings.class,
                new Intent(ctx, Settings.class).putExtra("color", Color.GREEN)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    private static Preference pref(Settings s, String key) {
        // The preferences are found inside the PreferenceFragmentCompat hosted in R.id.settings.
        return ((PreferenceFragmentCompat) s.getSupportFragmentManager()
                .findFragmentById(R.id.settings)).findPreference(key);
    }

    private static String started(Settings s) {
        return shadowOf(s).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchesVersionAndTutorial() {
        Settings s = start();
        assertEquals("Version 1.0 #1", ((TextView) s.findViewById(R.id.infoVersion)).getText().toString());
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Each click flips a switch: son goes from its default true to false and hideAnswer from
        // false to true. The values are written to the default preferences, not to "main".
        pref(s, "son").performClick();
        pref(s, "hideAnswer").performClick();
        assertFalse(defaults.getBoolean("son", true));
        assertTrue(defaults.getBoolean("hideAnswer", false));
        pref(s, "tutoriel").performClick();
        assertEquals(Intro.class.getName(), started(s));

        s = Robolectric.buildActivity(Settings.class,
                new Intent(ctx, Settings.class).putExtra("color", Color.GREEN)).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, ((Settings.SettingsFragment) s.getSupportFragmentManager().findFragmentById(R.id.settings)).color);
        assertTrue(pref(s, "reset").isVisible());
    }

    @Test
    public void resetClearsProgressPreferencesAndConsent() {
        AppDatabase.getInstance(ctx).getQuestionDao().setFinished(1);
        // Seeds the database and several "main" keys so the test can show that reset removes all
        // of them.
        main.edit().putString("UUID", "u").putInt("indice", 7).putBoolean("packVIP", true).commit();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(ctx);
        // Requests a consent update so that reset has stored consent state to clear, which the
        // test then expects as UNKNOWN.
        consent.requestConsentInfoUpdate(null, null, () -> { }, e -> { });
        Settings s = start();

        pref(s, "reset").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();

        // Reset removes every "main" key, the UUID included, not just progress.
        assertTrue(main.getAll().isEmpty());
        assertFalse(dialog.isShowing());
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.getConsentStatus());
        assertEquals(Menu.class.getName(), started(s));
        QuestionDao dao = AppDatabase.getInstance(ctx).getQuestionDao();
        // The finished count drops to 0 while all 217 questions remain, so reset clears progress
        // without deleting questions.
        assertEquals(0, dao.countFinished());
        assertEquals(217, dao.countAll());
    }

    @Test
    public void unlockNeedsVipThenUnlocksAllAndHides() {
        Settings s = start();
        // Without packVIP, unlock starts Boutique with the same colour and leaves only one region
        // unlocked.
        pref(s, "unlock").performClick();
        Intent shop = shadowOf(s).getNextStartedActivity();
        assertEquals(Boutique.class.getName(), shop.getComponent().getClassName());
        assertEquals(Color.GREEN, shop.getIntExtra("color", 0));
        assertEquals(1, AppDatabase.getInstance(ctx).getRegionDao().countUnlocked());

        main.edit().putBoolean("packVIP", true).commit();
        // With packVIP, confirming the dialog unlocks all 13 regions, stores true under "R13" and
        // starts Menu.
        pref(s, "unlock").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(13, AppDatabase.getInstance(ctx).getRegionDao().countUnlocked());
        assertTrue(main.getBoolean("R13", false));
        assertEquals(Menu.class.getName(), started(s));

        // A new Settings screen started after unlocking hides the unlock entry.
        assertFalse(pref(start(), "unlock").isVisible());
    }
}

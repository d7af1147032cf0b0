/*
 * Checks Menu's toolbar: each action's target screen or link and the toast when no store app can
 * take a market link. It also checks the boutique icon chosen from the pack flags and the Credit
 * screen reached from the toolbar. Each test gets a fresh database and a UUID, so Menu starts as a
 * later launch.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuToolbarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        AppDatabase.clearInstance();
        app.getSharedPreferences("main", 0).edit().putString("UUID", "u").apply();
    }

    /**
     * Idles the main looper so Menu's posted work finishes before the toolbar is read.
     */
    private Menu launch() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /**
     * Returns the next started intent, or null when the action started nothing.
     */
    private static Intent select(Menu menu, int id) {
        menu.onOptionsItemSelected(new RoboMenuItem(id));
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void toolbarActionsOpenScreensAndLinks() {
        Menu menu = launch();
        // Without a "region" extra the Menu root ends up in the Occitanie colour, which Credit
        // receives as "color".
        int occitanie = ContextCompat.getColor(app, R.color.Occitanie);

        Intent credit = select(menu, R.id.credit);
        assertEquals(Credit.class.getName(), credit.getComponent().getClassName());
        assertEquals(occitanie, credit.getIntExtra("color", 0));
        assertEquals(Settings.class.getName(), select(menu, R.id.settings).getComponent().getClassName());
        assertEquals(Boutique.class.getName(), select(menu, R.id.boutique).getComponent().getClassName());
        Intent suggestion = select(menu, R.id.suggestion);
        // Suggestion and share are ACTION_VIEW intents that carry their links as data.
        assertEquals(Intent.ACTION_VIEW, suggestion.getAction());
        assertEquals("https://games.example/evnotor/feedback", suggestion.getDataString());
        assertEquals("https://links.example/evnotor", select(menu, R.id.share).getDataString());

        // No store app: the market links only show a toast.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes starting an unresolvable intent fail, so each market action
        // starts nothing and Menu shows its toast instead.
        for (int id : new int[] {R.id.autresJeux, R.id.note}) {
            ShadowToast.reset();
            assertNull(select(menu, id));
            assertEquals("Impossible de localiser le Play Store", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void boutiqueIconFollowsPacks() {
        // Preferences are not cleared between rounds, so the flags add up: none gives heart,
        // packExplorateur gives explore, and both give star.
        String[][] cases = {{}, {"packExplorateur"}, {"packExplorateur", "packVIP"}};
        int[] icons = {R.drawable.heart, R.drawable.explore, R.drawable.star};
        for (int i = 0; i < cases.length; i++) {
            for (String pack : cases[i]) app.getSharedPreferences("main", 0).edit().putBoolean(pack, true).apply();
            Toolbar toolbar = launch().findViewById(R.id.toolbar);
            assertEquals(icons[i], shadowOf(toolbar.getMenu().findItem(R.id.boutique).getIcon()).getCreatedFromResId());
        }
    }

    @Test
    public void creditScreenShowsColourAndGoesBackToMenu() {
        Intent intent = select(launch(), R.id.credit);
        // Starts Credit from the very intent Menu built, so the colour extra is carried over.
        Credit credit = Robolectric.buildActivity(Credit.class, intent).setup().get();
        assertEquals("Crédits", credit.getSupportActionBar().getTitle().toString());
        assertEquals(ContextCompat.getColor(app, R.color.Occitanie),
                ((ColorDrawable) credit.findViewById(R.id.rootCat).getBackground()).getColor());

        // The up arrow and the back key both start Menu.
        credit.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Menu.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
        credit.onBackPressed();
        assertEquals(Menu.class.getName(), shadowOf(credit).getNextStartedActivity().getComponent().getClassName());
    }
}

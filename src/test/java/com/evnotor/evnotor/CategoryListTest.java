/*
 * Checks the Category and QuestionList screens against a fresh database. The first test marks
 * questions finished and reads the per-category percentages. It also toggles the help text and
 * follows a tile and the back key. The second test checks the list title, the hide-finished
 * filter, the extras sent to QuestionPage, the ad and the way back.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 6 (Category) and 7 (QuestionList). */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs before and after each test, so every test gets a new database and no finished marks
     * leak.
     */
    @Before
    @After
    public void reset() {
        AppDatabase.clearInstance();
    }

    /**
     * Advances the main looper's clock so delayed main-thread work runs before the asserts.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void categoryShowsProgressSwapsHelpAndOpensList() {
        QuestionDao dao = AppDatabase.getInstance(ctx).getQuestionDao();
        for (int id = 1; id <= 6; id++) {
            dao.setFinished(id); // the 5 Departements of Occitanie, and 1 of its 3 Villes
        }
        Category a = Robolectric.buildActivity(Category.class,
                new Intent(ctx, Category.class).putExtra("region", "Occitanie")).setup().get();
        idle(2000);
        // All five Departements are finished, so the first tile shows the done mark and hides its
        // percentage.
        assertEquals(View.VISIBLE, a.findViewById(R.id.doneCat1).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.textPourcentage1).getVisibility());
        // One of three Villes: 1 / 3 = 33.3 %, shown as 33 %.
        assertEquals("33 %", ((TextView) a.findViewById(R.id.textPourcentage2)).getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.doneCat2).getVisibility());
        assertEquals("0 %", ((TextView) a.findViewById(R.id.textPourcentage5)).getText().toString());

        // The "aide" item swaps each tile between its description and its image; a second press
        // swaps back.
        shadowOf(a).clickMenuItem(R.id.aide);
        idle(2000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.descriptionCat3).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.imageCat3).getVisibility());
        shadowOf(a).clickMenuItem(R.id.aide);
        idle(2000);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.descriptionCat3).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageCat3).getVisibility());

        // The fourth tile opens QuestionList for "Monuments" in the same region.
        a.findViewById(R.id.cat4).performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionList.class.getName(), list.getComponent().getClassName());
        assertEquals("Occitanie", list.getStringExtra("region"));
        assertEquals("Monuments", list.getStringExtra("category"));

        // Back goes to Menu with the region name, which the map tab uses for its highlight.
        a.onBackPressed();
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(Menu.class.getName(), menu.getComponent().getClassName());
        assertEquals("Occitanie", menu.getStringExtra("region"));
    }

    @Test
    public void questionListTitleFilterAdAndTile() {
        AppDatabase.getInstance(ctx).getQuestionDao().setFinished(6); // Toulouse, 1 of 3 Villes
        Intent start = new Intent(ctx, QuestionList.class)
                .putExtra("region", "Occitanie").putExtra("category", "Villes");
        QuestionList a = Robolectric.buildActivity(QuestionList.class, start).setup().get();
        idle(1000);
        GridView grid = a.findViewById(R.id.gridView);
        // The title is the category with finished over total, here 1 of 3.
        assertEquals("Villes (1/3)", a.getSupportActionBar().getTitle().toString());
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView2).getVisibility());

        // The checkbox item saves "hideFinishedQuestion" and refilters the grid at once, from 3
        // tiles to 2.
        shadowOf(a).clickMenuItem(R.id.checkbox);
        assertTrue(ctx.getSharedPreferences("main", 0).getBoolean("hideFinishedQuestion", false));
        assertEquals(2, grid.getAdapter().getCount());

        // The extras carry the filtered list, not all three Villes, and pos indexes into it.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionPage.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("pos", -1));
        ArrayList<Destination> shown = page.getExtras().getParcelableArrayList("questionsList");
        assertEquals(2, shown.size());
        for (Destination d : shown) {
            assertTrue(!d.getFinished() && d.getId() != 6);
        }

        ctx.getSharedPreferences("main", 0).edit().putBoolean("pub", false).commit();
        // A new list reads the saved filter and the "pub" flag at start, giving 2 tiles and the ad
        // banner GONE.
        a = Robolectric.buildActivity(QuestionList.class, start).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.adView2).getVisibility());
        assertEquals(2, ((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount());

        a.onBackPressed(); // back to the Category below, closing this list
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(Category.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}

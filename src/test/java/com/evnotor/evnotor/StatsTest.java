/*
 * Checks under Robolectric that finished questions show up on the Stats screen. It marks questions
 * 1 to 33 finished through the DAO, then reads the percentage, the title, four progress bars and
 * the region badges. Next it clicks the title button and checks that Titres is requested with the
 * same colour extra. Last, it builds Titres from that intent and checks which of its eight rows
 * are done. AppDatabase.clearInstance runs around each test.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    /**
     * Runs both before and after each test, so no test reuses a database instance opened for
     * another test's Application.
     */
    @Before
    @After
    public void clearDatabase() {
        AppDatabase.clearInstance();
    }

    /**
     * Reads, through Robolectric's drawable shadow, the resource id the ImageView's drawable was
     * loaded from, so a badge can be compared with an R.drawable value.
     */
    private static int resId(View row, int imageId) {
        return shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void statsShowProgressBadgesAndTitle() {
        Context ctx = RuntimeEnvironment.getApplication();
        QuestionDao dao = AppDatabase.getInstance(ctx).getQuestionDao();
        // ids 1..33: all of Occitanie (1-17) and Auvergne-Rhône-Alpes except Celebrites 34
        for (int id = 1; id <= 33; id++) {
            dao.setFinished(id);
        }
        // The colour extra is passed in so the click below can be checked to forward it unchanged.
        Stats stats = Robolectric.buildActivity(Stats.class,
                new Intent(ctx, Stats.class).putExtra("color", Color.RED)).setup().get();

        // 33 / 217 = 15.2 %, title index (int)(15 * 0.07) = 1
        assertEquals("15 %", ((TextView) stats.findViewById(R.id.pourcentage)).getText().toString());
        // Title index 1, the same title the second Titres row shows below.
        assertEquals("Gaulois", ((TextView) stats.findViewById(R.id.titleStat)).getText().toString());
        assertEquals(15, ((ProgressBar) stats.findViewById(R.id.progressTotal)).getProgress());
        // The bars drop the fraction instead of rounding it: 10/61 is 16.4 % and shows 16, and
        // 5/39 is 12.8 % and shows 12.
        assertEquals(16, ((ProgressBar) stats.findViewById(R.id.progressDep)).getProgress()); // 10/61
        assertEquals(15, ((ProgressBar) stats.findViewById(R.id.progressVille)).getProgress()); // 6/39
        assertEquals(12, ((ProgressBar) stats.findViewById(R.id.progressCelebrite)).getProgress()); // 5/39

        View root = stats.getWindow().getDecorView();
        // Regions whose questions in that category are all finished show their logo.
        // Auvergne-Rhône-Alpes Celebrites, where question 34 is unfinished, and Bretagne Villes
        // show the lock.
        assertEquals(R.drawable.logo_occitanie, resId(root, R.id.celebriteOccitanie));
        assertEquals(R.drawable.logo_auvergnerhonealpes, resId(root, R.id.depAuvergne));
        assertEquals(R.drawable.lock, resId(root, R.id.celebriteAuvergne));
        assertEquals(R.drawable.lock, resId(root, R.id.villeBretagne));

        stats.findViewById(R.id.buttonTitle).performClick();
        // The click only records the intent, so the test builds Titres itself from the intent it
        // pops here.
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(Titres.class.getName(), next.getComponent().getClassName());
        assertEquals(Color.RED, next.getIntExtra("color", 0));

        Titres titres = Robolectric.buildActivity(Titres.class, next).setup().get();
        ListView list = titres.findViewById(R.id.listTitres);
        assertEquals(8, list.getAdapter().getCount());
        // Rows 0 and 1 are done, matching the reached title index 1, and the six higher titles
        // stay locked.
        int[] expected = {R.drawable.done, R.drawable.done, R.drawable.lock, R.drawable.lock,
                R.drawable.lock, R.drawable.lock, R.drawable.lock, R.drawable.lock};
        for (int i = 0; i < 8; i++) {
            // A null convertView makes the adapter build a fresh row for each position checked.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i], resId(row, R.id.imageTitre));
        }
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Gaulois", ((TextView) second.findViewById(R.id.textTitre)).getText().toString());
    }
}

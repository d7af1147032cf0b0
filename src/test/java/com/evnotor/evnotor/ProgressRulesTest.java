/*
 * Robolectric tests that check the question and region DAOs and Region.loadRegions against the
 * seeded database. They cover finished and total counts, region and category filters that ignore
 * case, hint counter updates, region unlocking, and per-region progress, category flags, colour
 * and logo. Every test starts from a fresh database, because clearDatabase runs both before and
 * after each one.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import androidx.core.content.ContextCompat;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressRulesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void clearDatabase() {
        AppDatabase.clearInstance();
    }

    /**
     * Linear search by id. It throws AssertionError with the id rather than returning null, so a
     * seeded row that has gone missing fails with a clear message instead of a
     * NullPointerException.
     */
    private static Destination find(List<Destination> places, int id) {
        for (Destination d : places) {
            if (d.getId() == id) {
                return d;
            }
        }
        throw new AssertionError("no question " + id);
    }

    @Test
    public void questionCountsAndUpdates() {
        QuestionDao dao = AppDatabase.getInstance(ctx).getQuestionDao();
        // Row 112 in another region and the same category is the control. It shows that the update
        // touches only the row with the given id.
        dao.setFinished(12); // Occitanie Monuments; 112 is Grand Est Monuments
        assertTrue(find(dao.getPlacesIn("Occitanie", "Monuments"), 12).getFinished());
        assertFalse(find(dao.getPlacesIn("Grand Est", "Monuments"), 112).getFinished());

        // Seeded totals: 217 questions, 17 in Occitanie, 3 in Occitanie Monuments and 39 Monuments
        // overall. The region and category arguments are spelled in mixed case on purpose, to show
        // that matching ignores case.
        assertEquals(1, dao.countFinished());
        assertEquals(217, dao.countAll());
        assertEquals(1, dao.countFinishedInRegion("Occitanie"));            // finished in region
        // 16 is the 17 questions in the region minus the 1 finished.
        assertEquals(16, dao.countUnfinishedInRegion("occitanie"));             // unfinished, any case
        assertEquals(17, dao.countInRegion("OCCITANIE"));              // all in region
        assertEquals(1, dao.countFinishedIn("Occitanie", "monuments")); // finished in region+category
        // 2 is the 3 in Occitanie Monuments minus the 1 finished.
        assertEquals(2, dao.countUnfinishedIn("Occitanie", "Monuments"));
        assertEquals(3, dao.countIn("Occitanie", "Monuments"));
        assertEquals(1, dao.countFinishedInCategory("Monuments"));
        assertEquals(39, dao.countInCategory("Monuments"));
        assertEquals(0, dao.countFinishedInRegion("Grand Est"));

        // Each incrementIndice adds one, so two calls take the count from 0 to 2. setIndice then
        // overwrites rather than adds, giving 5 and not 7.
        dao.incrementIndice(12);
        dao.incrementIndice(12);
        assertEquals(2, find(dao.getPlacesIn("Occitanie", "Monuments"), 12).getIndice());
        assertEquals(0, find(dao.getPlacesIn("Grand Est", "Monuments"), 112).getIndice());
        dao.setIndice(12, 5);
        assertEquals(5, find(dao.getPlacesIn("Occitanie", "Monuments"), 12).getIndice());
    }

    @Test
    public void regionUnlocking() {
        RegionDao regions = AppDatabase.getInstance(ctx).getRegionDao();
        // Exactly one region starts unlocked, and unlockById(4) raises the count to two.
        assertEquals(1, regions.countUnlocked());
        regions.unlockById(4);
        assertEquals(2, regions.countUnlocked());
        // Index 3 of getAll is the row unlocked by id 4. Index 4 staying locked shows that only
        // one row changed.
        assertFalse(regions.getAll().get(3).isLocked()); // Bretagne
        assertTrue(regions.getAll().get(4).isLocked());
        regions.unlockAll();
        // unlockAll reaches every one of the 13 regions.
        assertEquals(13, regions.countUnlocked());
    }

    @Test
    public void loadRegionsProgressFlagsColourAndLogo() {
        AppDatabase db = AppDatabase.getInstance(ctx);
        // Ids 12 to 14 fill all three Occitanie Monuments, so that flag turns true. Id 15 is a
        // single Celebrites question, which is not enough for that flag.
        for (int id : new int[] {12, 13, 14, 15}) { // Occitanie Monuments + one Celebrite
            db.getQuestionDao().setFinished(id);
        }
        db.getQuestionDao().setFinished(138); // Île-de-France Villes, 1 of 17
        List<Region> regions = Region.loadRegions(db, ctx);
        assertEquals(13, regions.size());

        Region occitanie = regions.get(0);
        // Progress is a whole percentage cut down, not rounded: 4 * 100 / 17 = 23.5, which gives
        // 23.
        assertEquals(23, occitanie.getProgress()); // 4 / 17 = 23.5
        assertTrue(occitanie.isMonumentsDone());
        assertFalse(occitanie.isCelebritesDone());
        assertFalse(occitanie.isDepartementsDone());
        assertFalse(occitanie.isVillesDone());
        assertFalse(occitanie.isGastronomieDone());

        // Index 8 of the loaded list is Île-de-France, so loadRegions keeps a fixed order.
        Region ile = regions.get(8);
        assertEquals("Île-de-France", ile.getName());
        assertEquals(5, ile.getProgress()); // 1 / 17 = 5.9
        assertEquals(ContextCompat.getColor(ctx, R.color.IledeFrance), ile.getColor());
        // getCreatedFromResId names the drawable resource the logo was built from, which ties the
        // logo to the region's own image.
        assertEquals(R.drawable.logo_iledefrance, shadowOf(ile.getLogo()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(ctx, R.color.Occitanie), occitanie.getColor());
    }
}

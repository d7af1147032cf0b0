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
        ProgressDao dao = AppDatabase.getInstance(ctx).getQuestionDao();
        dao.setLevel(12); // Occitanie Monuments; 112 is Grand Est Monuments
        assertTrue(find(dao.getPlacesIn("Occitanie", "Monuments"), 12).getVisited());
        assertFalse(find(dao.getPlacesIn("Grand Est", "Monuments"), 112).getVisited());

        assertEquals(1, dao.getScoreSum());
        assertEquals(217, dao.getMaxScore());
        assertEquals(1, dao.countUnvisited("Occitanie"));            // finished in region
        assertEquals(16, dao.countVisited("occitanie"));             // unfinished, any case
        assertEquals(17, dao.countScored("OCCITANIE"));              // all in region
        assertEquals(1, dao.countTotalIn("Occitanie", "monuments")); // finished in region+category
        assertEquals(2, dao.countVisitedIn("Occitanie", "Monuments"));
        assertEquals(3, dao.countUnlockedIn("Occitanie", "Monuments"));
        assertEquals(1, dao.countUnlocked("Monuments"));
        assertEquals(39, dao.countTotal("Monuments"));
        assertEquals(0, dao.countUnvisited("Grand Est"));

        dao.setProgressCount(12);
        dao.setProgressCount(12);
        assertEquals(2, find(dao.getPlacesIn("Occitanie", "Monuments"), 12).getScore());
        assertEquals(0, find(dao.getPlacesIn("Grand Est", "Monuments"), 112).getScore());
        dao.updateScore(12, 5);
        assertEquals(5, find(dao.getPlacesIn("Occitanie", "Monuments"), 12).getScore());
    }

    @Test
    public void regionUnlocking() {
        RegionDao regions = AppDatabase.getInstance(ctx).getRegionDao();
        assertEquals(1, regions.countUnlocked());
        regions.unlockById(4);
        assertEquals(2, regions.countUnlocked());
        assertFalse(regions.getAll().get(3).isLocked()); // Bretagne
        assertTrue(regions.getAll().get(4).isLocked());
        regions.unlockAll();
        assertEquals(13, regions.countUnlocked());
    }

    @Test
    public void loadRegionsProgressFlagsColourAndLogo() {
        AppDatabase db = AppDatabase.getInstance(ctx);
        for (int id : new int[] {12, 13, 14, 15}) { // Occitanie Monuments + one Celebrite
            db.getQuestionDao().setLevel(id);
        }
        db.getQuestionDao().setLevel(138); // Île-de-France Villes, 1 of 17
        List<Region> regions = Region.loadRegions(db, ctx);
        assertEquals(13, regions.size());

        Region occitanie = regions.get(0);
        assertEquals(23, occitanie.getProgress()); // 4 / 17 = 23.5
        assertTrue(occitanie.isMonumentsDone());
        assertFalse(occitanie.isCelebritesDone());
        assertFalse(occitanie.isDepartementsDone());
        assertFalse(occitanie.isVillesDone());
        assertFalse(occitanie.isGastronomieDone());

        Region ile = regions.get(8);
        assertEquals("Île-de-France", ile.getName());
        assertEquals(5, ile.getProgress()); // 1 / 17 = 5.9
        assertEquals(ContextCompat.getColor(ctx, R.color.IledeFrance), ile.getColor());
        assertEquals(R.drawable.logo_iledefrance, shadowOf(ile.getLogo()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(ctx, R.color.Occitanie), occitanie.getColor());
    }
}

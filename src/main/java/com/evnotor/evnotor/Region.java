/*
 * Holds one map region's row data plus values derived from the question table and app resources.
 * loadRegions takes the rows from RegionDao.getAll. For each region it looks up logo and color
 * resources by names derived from the region name, computes the percent of finished questions and
 * sets one done flag per quiz category. Until loadRegions has run on an instance, progress is 0,
 * every flag is false, color is 0 and logo is null.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.richpath.RichPath;
import com.richpath.RichPathView;

import java.text.Normalizer;
import java.util.ArrayList;

class Region {

    private final int regionId;
    private final String name;
    /**
     * The only field that can change after loading, through setLocked.
     */
    private boolean locked;

    private int color;
    private Drawable logo;
    private int progress;
    /**
     * Each category flag is true when every question of that region and category is finished.
     */
    private boolean departementsDone;
    private boolean villesDone;
    private boolean gastronomieDone;
    private boolean monumentsDone;
    private boolean celebritesDone;

    public Region(int regionId, String name, boolean locked) {
        this.regionId = regionId;
        this.name = name;
        this.locked = locked;
        progress = 0;
        departementsDone = false;
        villesDone = false;
        gastronomieDone = false;
        monumentsDone = false;
        celebritesDone = false;
    }

    /**
     * Each region costs twelve queries: two for progress and ten for the five category flags.
     */
    public static ArrayList<Region> loadRegions(AppDatabase db, Context c) {

        ArrayList<Region> regions;
        regions = new ArrayList<>(db.getRegionDao().getAll());

        for (Region r: regions
        ) {
            r.resolveLogo(c);
            r.updateProgress(db);
            r.resolveColor(c);
            r.updateFinishedFlags(db);
        }

        return regions;
    }

    private void updateFinishedFlags(AppDatabase db) {
        // Compares the finished count with the total for each category; with no questions in a
        // category both counts are 0, so the flag becomes true.
        this.departementsDone = db.getQuestionDao().countFinishedIn(this.getName(), "Departements")
                == db.getQuestionDao().countIn(this.getName(), "Departements");
        this.villesDone = db.getQuestionDao().countFinishedIn(this.getName(), "Villes")
                == db.getQuestionDao().countIn(this.getName(), "Villes");
        this.gastronomieDone = db.getQuestionDao().countFinishedIn(this.getName(), "Gastronomie")
                == db.getQuestionDao().countIn(this.getName(), "Gastronomie");
        this.monumentsDone = db.getQuestionDao().countFinishedIn(this.getName(), "Monuments")
                == db.getQuestionDao().countIn(this.getName(), "Monuments");
        this.celebritesDone = db.getQuestionDao().countFinishedIn(this.getName(), "Celebrites")
                == db.getQuestionDao().countIn(this.getName(), "Celebrites");

    }

    private void resolveColor(Context c) {
        int resourceId;

        // Resource name is the region name without accents and non-letters
        String colorName = Normalizer.normalize(name, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll("[^A-Za-z]", "");

        // getIdentifier returns 0 when no color of that name exists, and the region then falls
        // back to transparent.
        resourceId = c.getResources().getIdentifier(colorName, "color", c.getPackageName());
        if (resourceId != 0) {
            this.color = ContextCompat.getColor(c, resourceId);
        } else {
            this.color = android.graphics.Color.TRANSPARENT;
        }
    }

    private void resolveLogo(Context c) {
        int resourceId;

        // Unlike the color name, this one is lowercased, so Île-de-France resolves to
        // logo_iledefrance while its color name is IledeFrance.
        String logoName = "logo_" + Normalizer.normalize(name, Normalizer.Form.NFD)
                .toLowerCase()
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replaceAll("[^A-Za-z]", "");

        resourceId = c.getResources().getIdentifier(logoName, "drawable", c.getPackageName());
        if (resourceId != 0) {
            this.logo = c.getResources().getDrawable(resourceId);
        } else {
            this.logo = null;
        }
    }

    private void updateProgress(AppDatabase db) {
        int finished = db.getQuestionDao().countFinishedInRegion(this.getName());
        int total = db.getQuestionDao().countInRegion(this.getName());
        if (total != 0) {
            // The percent is truncated toward zero: 7 finished of 9 gives 77.7, stored as 77. A
            // region with no questions stays at 0 instead of dividing by zero.
            this.progress = (int) (((float) finished / (float) total) * 100);
        } else {
            this.progress = 0;
        }
    }

    public RichPath findRichPath(RichPathView r) {
        // Matches the vector path whose name equals the region name exactly, accents included.
        return r.findRichPathByName(this.name);
    }

    public int getColor() {
        return color;
    }

    public int getRegionId() {
        return regionId;
    }

    public Drawable getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCelebritesDone() {
        return celebritesDone;
    }

    public boolean isDepartementsDone() {
        return departementsDone;
    }

    public boolean isGastronomieDone() {
        return gastronomieDone;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMonumentsDone() {
        return monumentsDone;
    }

    public boolean isVillesDone() {
        return villesDone;
    }

    /**
     * The Boolean is unboxed on assignment, so null throws NullPointerException. Only the
     * in-memory flag changes, not the region row.
     */
    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

}

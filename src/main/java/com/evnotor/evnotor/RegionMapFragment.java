/*
 * Draws the France map in Menu's map tab and colours it through MapRegions. It highlights the
 * region the previous screen passed back and routes taps to openRegion. MapRegions keeps the
 * region, département and ville path maps that loadMaps fills and the click listener reads.
 * openRegion also serves the list tab, so the unlock rule lives in one place.
 */
package com.evnotor.evnotor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.richpath.RichPath;
import com.richpath.RichPathView;

/**
 * Onglet "Carte" du menu : les régions colorées selon leur verrou et leur progression, avec les
 * départements et villes trouvés. Un appui sur une région ouvre ses catégories.
 */
public class RegionMapFragment extends Fragment {

    static RegionMapFragment newInstance() {
        return new RegionMapFragment();
    }

    /**
     * Opens the Category screen of a region. A locked region is unlocked first when every unlocked
     * region is finished; otherwise it plays the error sound and shows a toast instead. Shared by
     * the map and the list tabs.
     */
    static void openRegion(Fragment fragment, Region region, int soundId) {
        // The fragment must sit in Menu, which supplies the sounds and transitions.
        Menu menu = (Menu) fragment.getActivity();
        if (region.isLocked()) {
            AppDatabase db = AppDatabase.getInstance(menu);
            // Regions are reloaded from the database, not taken from the caller, so the progress
            // values are current. One unlocked region below 100 is enough to refuse. With unlocked
            // regions at 100, 100 and 80 the tap is refused; at 100, 100 and 100 the region
            // unlocks. With no unlocked region at all, the loop finds nothing and the region
            // unlocks.
            for (Region r : Region.loadRegions(db, menu)) {
                if (!r.isLocked() && r.getProgress() < 100) {
                    menu.playSound(5);
                    Toast.makeText(menu, "Cette région est verrouillée : terminez les régions débloquées pour la débloquer",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Same "R<id>" key as UnlockConfirmClickListener, so Menu's move keeps the unlock.
            db.getRegionDao().unlockById(region.getRegionId());
            region.setLocked(false);
            menu.getSharedPreferences("main", 0).edit().putBoolean("R" + region.getRegionId(), true).apply();
        }
        // Reached only when the region is unlocked or has just been unlocked.
        menu.playSound(soundId);
        Intent intent = new Intent(menu, Category.class);
        intent.putExtra("region", region.getName());
        fragment.startActivity(intent);
        menu.overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region_map, container, false);
        final RichPathView pathView = view.findViewById(R.id.mapView);
        pathView.setVectorDrawable(R.drawable.map_france);

        MapRegions.loadMaps(pathView, getContext());
        // applyRegionColors takes no view, so it works on what loadMaps has just stored and must
        // come after it.
        MapRegions.applyRegionColors(getContext());

        // La région que l'écran précédent renvoie au menu est mise en évidence
        String regionName = getActivity().getIntent().getStringExtra("region");
        if (regionName != null && pathView.findRichPathByName(regionName) != null) {
            MapRegions.highlightPath(pathView.findRichPathByName(regionName));
        }

        pathView.setOnPathClickListener(new RichPath.OnPathClickListener() {
            @Override
            public void onClick(RichPath richPath) {
                // A département or ville path stands for the region that holds it.
                Destination place = MapRegions.getDepartementPaths().get(richPath);
                if (place == null) {
                    place = MapRegions.getVillePaths().get(richPath);
                }
                if (place != null) {
                    richPath = pathView.findRichPathByName(place.getRegion());
                }
                Region region = MapRegions.getRegionPaths().get(richPath);
                // Any path that maps to no region is ignored.
                if (region == null) {
                    return;
                }
                // A locked region is not highlighted, since openRegion may refuse it.
                if (!region.isLocked()) {
                    MapRegions.highlightPath(richPath);
                }
                openRegion(RegionMapFragment.this, region, 1);
            }
        });
        return view;
    }
}

/*
 * Builds Menu's list tab. It loads every Region once when the view is created and shows each one
 * in a recycled row. A tapped row goes to RegionMapFragment.openRegion, so locking and unlocking
 * follow the same rule as on the map. The stats button reads Menu's root background to pass its
 * colour on to Stats. The host activity must be Menu, since both handlers cast getActivity() to
 * it.
 */
package com.evnotor.evnotor;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Onglet "Liste" du menu : les régions avec leur logo, leur progression et leur verrou, et le
 * bouton vers la page de progression.
 */
public class RegionListFragment extends Fragment {

    static RegionListFragment newInstance() {
        return new RegionListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region_list, container, false);

        // Loaded only here. openRegion changes the lock on these same objects, but progress made
        // on other screens shows only after the view is rebuilt.
        final ArrayList<Region> regions = Region.loadRegions(AppDatabase.getInstance(getContext()), getContext());
        ListView listView = view.findViewById(R.id.listRegions);
        listView.setAdapter(new ArrayAdapter<Region>(getContext(), R.layout.list_region, regions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when the ListView offers one, so every field is set again on
                // each call to avoid stale values from another region.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.list_region, parent, false);
                Region region = regions.get(position);
                ((ImageView) row.findViewById(R.id.imageLogo)).setImageDrawable(region.getLogo());
                ((TextView) row.findViewById(R.id.nameRegion)).setText(region.getName());
                ((ProgressBar) row.findViewById(R.id.progressRegion)).setProgress(region.getProgress());
                // INVISIBLE, not GONE, keeps the lock's space so rows stay aligned.
                row.findViewById(R.id.imageLock).setVisibility(region.isLocked() ? View.VISIBLE : View.INVISIBLE);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Sound 3 marks a tap from the list, and the stats button plays it as well; the
                // map tab passes 1.
                RegionMapFragment.openRegion(RegionListFragment.this, regions.get(position), 3);
            }
        });

        Button buttonStats = view.findViewById(R.id.buttonStats);
        buttonStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu menu = (Menu) getActivity();
                menu.playSound(3);
                Intent intent = new Intent(menu, Stats.class);
                // Same rule as the toolbar actions of Menu: "color" only from a ColorDrawable.
                Drawable background = menu.findViewById(R.id.rootCat).getBackground();
                if (background instanceof ColorDrawable)
                    intent.putExtra("color", ((ColorDrawable) background).getColor());
                startActivity(intent);
                menu.overridePendingTransition(R.transition.enter_from_right, R.transition.exit_out_left);
            }
        });
        return view;
    }
}

/*
 * Loads the map's destinations from the database and keeps static lookup tables from each drawn
 * RichPath to its Region or Destination, with departement and ville paths also grouped under their
 * parent region path. loadMaps must run before any other method, since until then every map is
 * null; each call rebuilds all five maps from scratch. The other methods then restyle paths in
 * place: highlightPath dims one path after restoring the region paths, and applyRegionColors
 * paints regions by lock state and progress and hides unfinished departement and ville paths.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.richpath.RichPath;
import com.richpath.RichPathView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MapRegions {
	/**
	 * Static, so every caller shares these tables, and the next loadMaps call replaces them whole.
	 */
	private static HashMap<RichPath, Region> regionByPath;
	private static HashMap<RichPath, Destination> departementByPath;
	private static HashMap<RichPath, Destination> villeByPath;
	private static HashMap<RichPath, ArrayList<RichPath>> departementGroups;
	private static HashMap<RichPath, ArrayList<RichPath>> villeGroups;

	public static HashMap<RichPath, Destination> getDepartementPaths() {
		return departementByPath;
	}
	public static HashMap<RichPath, Region> getRegionPaths() { return regionByPath; }
	public static HashMap<RichPath, Destination> getVillePaths() { return villeByPath; }
	/**
	 * A region or destination whose path lookup returns null is skipped, so it never appears in
	 * any map.
	 */
	public static void loadMaps(RichPathView pathView, Context context) {
		AppDatabase db = AppDatabase.getInstance(context);
		regionByPath = new HashMap<>();
		departementByPath = new HashMap<>();
		villeByPath = new HashMap<>();
		departementGroups = new HashMap<>();
		villeGroups = new HashMap<>();
		for (Region r : Region.loadRegions(db, context)) {
			RichPath path = r.findRichPath(pathView);
			if (path != null) {
				regionByPath.put(path, r);
			}
		}
		for (Destination d : db.getQuestionDao().getPlacesByCategory("Departements")) {
			RichPath path = d.getPath(pathView);
			if (path != null) {
				departementByPath.put(path, d);
				// Children are grouped under the path that findRichPathByName returns for their region name. A
				// null result becomes a null key, which HashMap accepts.
				RichPath groupPath = pathView.findRichPathByName(d.getRegion());
				if (departementGroups.containsKey(groupPath)) {
					departementGroups.get(groupPath).add(path);
				}
				else {
					ArrayList<RichPath> children = new ArrayList<>();
					children.add(path);
					departementGroups.put(groupPath, children);
				}
			}
		}
		for (Destination d : db.getQuestionDao().getPlacesByCategory("Villes")) {
			RichPath path = d.getPath(pathView);
			if (path != null) {
				villeByPath.put(path, d);
				RichPath groupPath = pathView.findRichPathByName(d.getRegion());
				if (villeGroups.containsKey(groupPath)) {
					villeGroups.get(groupPath).add(path);
				}
				else {
					ArrayList<RichPath> children = new ArrayList<>();
					children.add(path);
					villeGroups.put(groupPath, children);
				}
			}
		}
	}
	/**
	 * clearHighlights resets only region paths to full opacity, so departement and ville paths are
	 * not restored by it before the given path is set to half opacity.
	 */
	public static void highlightPath(final RichPath path) {
		clearHighlights();
		path.setFillAlpha(0.5f);
	}
	public static void clearHighlights() {
		for (RichPath path : MapRegions.getRegionPaths().keySet()) {
			resetPathAlpha(path);
		}
	}
	public static void resetPathAlpha(RichPath path) {
		path.setFillAlpha(1.0f);
	}
	public static void applyRegionColors(Context context) {
		for (Map.Entry<RichPath, Region> e : MapRegions.regionByPath.entrySet()) {
			// Three cases in order: a locked region takes the locked colour, an unlocked one below
			// 100 takes the unlocked colour, and only a progress of exactly 100 shows the region's
			// own colour.
			if (e.getValue().isLocked()) {
				e.getKey().setFillColor(ContextCompat.getColor(context, R.color.locked));
			}
			else if (e.getValue().getProgress() != 100) {
				TypedValue value = new TypedValue();
				context.getResources().getValue(R.dimen.colorFactor, value, true);
				e.getKey().setFillColor(ContextCompat.getColor(context, R.color.unlocked));
			}
			else {
				e.getKey().setFillColor(e.getValue().getColor());
			}
		}
		for (Map.Entry<RichPath, Destination> e : MapRegions.departementByPath.entrySet()) {
			// This only hides unvisited paths; it never raises alpha back for visited ones.
			// getFinished() must not be null here, or unboxing throws.
			if (!(e.getValue().getFinished())) e.getKey().setStrokeAlpha(0f);
		}
		// A ville path loses both stroke and fill, so an unfinished city disappears entirely,
		// while an unfinished departement keeps its fill.
		for (Map.Entry<RichPath, Destination> e : MapRegions.villeByPath.entrySet()) {
			if (!(e.getValue().getFinished())) {
				e.getKey().setStrokeAlpha(0f);
				e.getKey().setFillAlpha(0f);
			}
		}
	}
}

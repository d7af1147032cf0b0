/*
 * Fills the rows of the titles list, marking every title up to the one reached for a given
 * percentage as done.
 */
package com.evnotor.evnotor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Liste des titres : chaque titre atteint porte la marque "done", les autres le cadenas.
 */
class TitleAdapter extends ArrayAdapter<String> {
    /**
     * Index of the current title, picked exactly as Stats picks it for the same percent.
     */
    private final int reachedIndex;

    TitleAdapter(Context context, ArrayList<String> titles, int percent) {
        super(context, R.layout.list_titre, titles);
        // Maps 0–100 onto indices 0 to size − 1 and truncates. With 5 titles, 50 % gives 50 × 4 /
        // 100 = 2 and 100 % gives 4. 0 % gives 0, so the first title always shows done.
        reachedIndex = (int) (percent * ((titles.size() - 1.0) / 100));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.list_titre, parent, false);
        ((TextView) row.findViewById(R.id.textTitre)).setText(getItem(position));
        ((ImageView) row.findViewById(R.id.imageTitre)).setImageResource(position <= reachedIndex ? R.drawable.done : R.drawable.lock);
        return row;
    }
}

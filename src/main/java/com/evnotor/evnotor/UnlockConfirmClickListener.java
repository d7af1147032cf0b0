/*
 * Runs when the unlock dialog's OK button is tapped: it marks every region unlocked in the
 * database, mirrors that into the shared preferences, then closes the dialog and opens Menu with a
 * slide transition.
 */
package com.evnotor.evnotor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class UnlockConfirmClickListener implements View.OnClickListener {
    final UnlockPreferenceListener listener;
    final SharedPreferences preferences;
    final Dialog dialog;

    UnlockConfirmClickListener(UnlockPreferenceListener listener, SharedPreferences sharedPreferences, Dialog dialog) {
        this.listener = listener;
        this.preferences = sharedPreferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppDatabase db = AppDatabase.getInstance(listener.fragment.getContext());
        RegionDao regionDao = db.getRegionDao();
        regionDao.unlockAll();
        SharedPreferences.Editor editor = preferences.edit();
        // one "R<id>" flag per region
        for(Region region: regionDao.getAll()) {
            // A region with id 4, for example, sets "R4" to true.
            editor.putBoolean("R"+region.getRegionId(),true);
        }
        // apply saves in the background but updates the in-memory values at once, so later reads
        // of these preferences see the flags immediately.
        editor.apply();
        dialog.dismiss();
        Intent intent = new Intent(listener.fragment.getActivity(), Menu.class);
        listener.fragment.startActivity(intent);
        listener.fragment.getActivity().overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
    }
}

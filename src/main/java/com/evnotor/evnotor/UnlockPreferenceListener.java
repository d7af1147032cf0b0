/*
 * Handles a click on the "unlock" preference. When the "main" preferences hold packVIP as true, it
 * reuses the confirmation dialog layout with unlock texts, tints it with the fragment's colour and
 * routes OK to UnlockConfirmClickListener; otherwise it opens Boutique with the same colour. Both
 * branches return true, marking the click as handled.
 */
package com.evnotor.evnotor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.Preference;

class UnlockPreferenceListener implements Preference.OnPreferenceClickListener {
    final Settings.SettingsFragment fragment;

    UnlockPreferenceListener(Settings.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SharedPreferences sharedPreferences;
        sharedPreferences = fragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
        // packVIP defaults to false, so when the key was never written the click goes to Boutique.
        if(sharedPreferences.getBoolean("packVIP",false)) {
            final Dialog dialog = new Dialog(fragment.getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Same layout as the reset dialog; its texts are overwritten below.
            dialog.setContentView(R.layout.dialog_confirmation);
            Button okButton = dialog.findViewById(R.id.ok);
            Button cancelButton = dialog.findViewById(R.id.cancel);
            TextView textDialog = dialog.findViewById(R.id.textDialog);
            TextView textDialog2 = dialog.findViewById(R.id.textDialog2);
            TextView title = dialog.findViewById(R.id.title);
            title.setText("Deverrouiller");
            textDialog.setText("Toutes les régions seront débloquées immédiatements");
            // The second text line is emptied and set to GONE so it takes no space in the layout.
            textDialog2.setText("");
            textDialog2.setVisibility(View.GONE);
            okButton.setText("Débloquer");
            okButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getContext(), R.color.blackText));
            cancelButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getContext(),R.color.blackText));
            View rootCat = dialog.findViewById(R.id.rootCat);
            // fragment.color is the colour Settings got in its intent; a value of 0 leaves the
            // background transparent.
            rootCat.setBackgroundColor(fragment.color);

            // The same preferences object read above is passed on, so the region flags are written
            // into "main".
            okButton.setOnClickListener(new UnlockConfirmClickListener(this,sharedPreferences,dialog));
            okButton.setOnTouchListener(new UnlockOkTouchListener(this, okButton));

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            cancelButton.setOnTouchListener(new UnlockCancelTouchListener(this, cancelButton));

            dialog.show();
            Window window = dialog.getWindow();

            // The animation and full-width layout are applied only when the dialog has a window.
            if (window != null) {
                window.setWindowAnimations(R.style.DialogAnimation);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

        } else {
            Intent intent = new Intent(fragment.getActivity(),Boutique.class);
            // Passes the colour on under the key "color", the same key Settings.onCreate reads
            // from its own intent.
            intent.putExtra("color",fragment.color);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.transition.enter_from_left,R.transition.exit_out_right);
        }

        return true;
    }
}

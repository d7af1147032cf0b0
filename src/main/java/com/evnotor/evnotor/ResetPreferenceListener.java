/*
 * Handles a click on the "reset" preference by building a confirmation dialog from
 * dialog_confirmation, tinting its background with the fragment's colour and wiring its two
 * buttons. OK goes to ResetConfirmClickListener, which performs the reset, and cancel only
 * dismisses; each button also gets a touch listener for its scale effect. Returning true marks the
 * click as handled.
 */
package com.evnotor.evnotor;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.preference.Preference;

class ResetPreferenceListener implements Preference.OnPreferenceClickListener {
    final Settings.SettingsFragment fragment;

    ResetPreferenceListener(Settings.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_confirmation);
        Button okButton = dialog.findViewById(R.id.ok);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        okButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getContext(),R.color.blackText));
        cancelButton.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.getContext(),R.color.blackText));
        View rootCat = dialog.findViewById(R.id.rootCat);
        // fragment.color comes from the Settings intent extra and is 0 when that extra is absent.
        rootCat.setBackgroundColor(fragment.color);

        okButton.setOnClickListener(new ResetConfirmClickListener(this, dialog));
        okButton.setOnTouchListener(new OkTouchListener(this, okButton));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelButton.setOnTouchListener(new CancelTouchListener(this, cancelButton));

        dialog.show();
        Window window = dialog.getWindow();

        // Window settings are applied after show, and only when the dialog has a window; the width
        // fills the screen and the height wraps the content.
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        return true;
    }
}

/*
 * Runs when the reset dialog's OK button is tapped: it wipes the "main" preferences, deletes the
 * "database" file and calls AppDatabase.clearInstance, resets the consent state, closes the dialog
 * and opens Menu with a slide transition.
 */
package com.evnotor.evnotor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;

class ResetConfirmClickListener implements View.OnClickListener {
    final ResetPreferenceListener listener;
    final Dialog dialog;

    ResetConfirmClickListener(ResetPreferenceListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor preferencesEditor = listener.fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE).edit();
        preferencesEditor.clear();
        // commit writes synchronously, so the cleared values are on disk before the app moves on.
        preferencesEditor.commit();
        listener.fragment.getActivity().deleteDatabase("database");
        AppDatabase.clearInstance();
        // The consent information is fetched again from the activity and kept in the fragment's
        // field before reset clears the stored consent choice.
        listener.fragment.consentInformation = UserMessagingPlatform.getConsentInformation(listener.fragment.getActivity());
        listener.fragment.consentInformation.reset();
        dialog.dismiss();
        Intent intent = new Intent(listener.fragment.getActivity(), Menu.class);
        listener.fragment.startActivity(intent);
        listener.fragment.getActivity().overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
    }
}

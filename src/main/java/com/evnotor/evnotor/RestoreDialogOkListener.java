/*
 * Closes the restore confirmation dialog built in BillingConnectionListener, first playing the tap
 * sound unless the "son" preference is off. The credits were saved before the dialog opened, so
 * dismissing it changes no stored state.
 */
package com.evnotor.evnotor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

class RestoreDialogOkListener implements View.OnClickListener {
    final Dialog dialog;
    final BillingConnectionListener billingListener;

    RestoreDialogOkListener(BillingConnectionListener listener, Dialog restoreDialog) {
        billingListener = listener;
        dialog = restoreDialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(billingListener.boutique.getBaseContext());
        if (sharedPreferences.getBoolean("son", true)) {
            billingListener.boutique.soundPool.play(billingListener.boutique.tapSoundId, 1, 1, 0, 0, 1);
        }
        dialog.dismiss();
    }
}

/*
 * Handles the billing client's connection result for the Boutique screen. On success it first
 * replays every owned in-app purchase through Boutique.processPurchase, which adds credits for
 * restored orders to the shared pendingIndice counter. Any nonzero total is written to the
 * "indice" preference and confirmed with a dialog. It then asks for prices of pack_1 and pack_3,
 * and ProductDetailsListener uses them to arm the buttons. On a failed setup or a disconnection,
 * both pack buttons are disabled and show the error icon.
 */
package com.evnotor.evnotor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

class BillingConnectionListener implements BillingClientStateListener {
    /**
     * Activity whose views, billing client, sound pool and pendingIndice these callbacks read and
     * write.
     */
    final Boutique boutique;

    BillingConnectionListener(Boutique boutique) {
        this.boutique = boutique;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // 0 is the billing library's OK response code; any other result goes to the error display
        // in the else branch.
        if (billingResult.getResponseCode() == 0) {
            SharedPreferences sharedPreferences = boutique.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Synchronous query of owned in-app purchases; the list can be null, which is checked
            // before iterating.
            List<Purchase> purchases = boutique.billingClient.queryPurchases("inapp").getPurchasesList();
            // Reset before the replay so only this pass is counted; processPurchase adds 30 or
            // 9999999 for each acknowledged purchase whose order id is not yet stored.
            boutique.pendingIndice = 0;
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    boutique.processPurchase(purchase);
                }
            }
            // Des achats ont été restaurés : crédit des indices et affichage de la confirmation
            if (boutique.pendingIndice != 0) {
                // With packVIP set the count shows as infinite and the pack_1 button is hidden,
                // the same state onCreate builds.
                if (sharedPreferences.getBoolean("packVIP", false)) {
                    boutique.indiceText.setText("x ∞");
                    boutique.pack1Button.setVisibility(View.INVISIBLE);
                } else {
                    // Example: stored 5 plus one restored pack_1 gives pendingIndice 30, shown as
                    // "x 35".
                    boutique.indiceText.setText(String.format("x %d", sharedPreferences.getInt("indice", 0) + boutique.pendingIndice));
                }
                // The stored count is read again from preferences rather than from the label, so
                // the credit is added once to the persisted value.
                editor.putInt("indice", sharedPreferences.getInt("indice", 0) + boutique.pendingIndice);
                editor.apply();
                // Cleared so a later pass does not add these credits a second time.
                boutique.pendingIndice = 0;

                // The dialog uses the activity as its context; its OK listener plays the tap sound
                // and dismisses it.
                Dialog dialog = new Dialog(boutique.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_info);

                TextView dialogInfo = dialog.findViewById(R.id.textDialog);
                TextView title = dialog.findViewById(R.id.title);
                Button okButton = dialog.findViewById(R.id.ok);

                title.setText("Achats restaurés");
                dialogInfo.setText("Vos achats IN-APP ont été correctement restaurés");

                View rootCat = dialog.findViewById(R.id.rootCat);
                rootCat.setBackgroundColor(boutique.color);

                okButton.setOnClickListener(new RestoreDialogOkListener(this, dialog));
                okButton.setOnTouchListener(new RestoreButtonTouchListener(this, okButton));

                dialog.show();

                if (PreferenceManager.getDefaultSharedPreferences(boutique.getBaseContext()).getBoolean("son", true)) {
                    boutique.soundPool.play(boutique.celebrationSoundId, 1, 1, 0, 0, 1);
                }

                // Animation and full-width layout are set on the window after show(); getWindow
                // can return null, so it is checked.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.DialogAnimation);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }

            // Only these two product ids are requested; ProductDetailsListener matches the same
            // strings.
            List<String> skuList = new ArrayList<>();
            skuList.add("pack_1");
            skuList.add("pack_3");
            SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
            skuDetailsParams.setSkusList(skuList);

            skuDetailsParams.setType("inapp");

            SkuDetailsResponseListener skuDetailsResponseListener = new ProductDetailsListener(this);
            boutique.billingClient.querySkuDetailsAsync(skuDetailsParams.build(), skuDetailsResponseListener);

        } else {
            // Setup failed: both purchase buttons are disabled and marked with the error icon.
            boutique.pack1ErrorImage.setVisibility(View.VISIBLE);
            boutique.pack3ErrorImage.setVisibility(View.VISIBLE);
            boutique.pack1Button.setEnabled(false);
            boutique.pack3Button.setEnabled(false);
            boutique.pack1ErrorImage.setImageDrawable(ContextCompat.getDrawable(boutique.activity, R.drawable.error));
            boutique.pack3ErrorImage.setImageDrawable(ContextCompat.getDrawable(boutique.activity, R.drawable.error));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Same error state as a failed setup, so after a dropped connection neither pack can be
        // bought from this screen.
        boutique.pack1ErrorImage.setVisibility(View.VISIBLE);
        boutique.pack3ErrorImage.setVisibility(View.VISIBLE);
        boutique.pack1Button.setEnabled(false);
        boutique.pack3Button.setEnabled(false);
        boutique.pack1ErrorImage.setImageDrawable(ContextCompat.getDrawable(boutique.activity, R.drawable.error));
        boutique.pack3ErrorImage.setImageDrawable(ContextCompat.getDrawable(boutique.activity, R.drawable.error));
    }
}

/*
 * Shop activity that sells two in-app packs and shows the player's hint count. onCreate reads
 * region, category and color from the launching intent, binds the views and shows the stored
 * count, or infinity once packVIP is set. It then builds a BillingClient whose connection result
 * goes to BillingConnectionListener. processPurchase is the one path for both live purchase
 * updates and restored purchases: it credits hints, turns the "pub" flag off, records the order id
 * in the "main" preferences and drives each pack's button, progress bar and status icon. Back
 * navigation returns to QuestionList when region and category came in, and to Menu otherwise.
 */
package com.evnotor.evnotor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.text.Normalizer;
import java.util.List;

public class Boutique extends AppCompatActivity {
    /**
     * Views bound in onCreate and later changed by the billing listeners and processPurchase; pack
     * 1 and pack 3 each have a button, a progress bar and a status icon.
     */
    Button pack1Button;
    Button pack3Button;
    ProgressBar pack1Progress;
    ProgressBar pack3Progress;
    ImageView pack1ErrorImage;
    ImageView pack3ErrorImage;
    TextView indiceText;
    /**
     * Taken from the launch intent; both must be non-null for back navigation to return to
     * QuestionList.
     */
    private String region;
    private String category;
    /**
     * Background color for this screen and the restore dialog; it comes from the intent, or is
     * derived from region when that extra is missing or 0.
     */
    int color;
    /**
     * Set to this activity in onCreate; used as the Context for drawables, colors, dialogs and
     * launchBillingFlow.
     */
    Activity activity;
    BillingClient billingClient;
    /**
     * Hint credits collected while restoring acknowledged purchases; processPurchase adds to it,
     * and BillingConnectionListener saves and resets it.
     */
    int pendingIndice;
    /**
     * Plays the tap and celebration sounds; released in onDestroy.
     */
    SoundPool soundPool;
    int celebrationSoundId;
    int tapSoundId;

    @Override
    public void onBackPressed() {
        // Son de clic
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The "son" key in the default preferences gates every sound and defaults to on.
        if (sharedPreferences.getBoolean("son", true)) {
            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
        }

        // Both extras present means the shop was opened from a question list, so it returns there
        // with the same region and category.
        if (category != null && region != null) {
            Intent intent = new Intent(Boutique.this, QuestionList.class);
            intent.putExtra("region", region);
            intent.putExtra("category", category);
            // CLEAR_TOP reuses an existing instance of the target in the back stack and removes
            // the activities above it, this shop included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
        } else {
            Intent intent = new Intent(Boutique.this, Menu.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.transition.enter_from_left, R.transition.exit_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutique);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow, which onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Boutique");

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // Up to three sounds can overlap; load is asynchronous, so a play call made before loading
        // ends gives no sound.
        soundPool = new SoundPool.Builder().setMaxStreams(3).setAudioAttributes(audioAttributes).build();
        celebrationSoundId = soundPool.load(this, R.raw.navigation_celebration, 1); // Son d'achat
        tapSoundId = soundPool.load(this, R.raw.ui_tap1, 1); // Son de clic

        activity = Boutique.this;
        Intent intent = getIntent();

        region = intent.getStringExtra("region");
        category = intent.getStringExtra("category");

        // 0 is the default when the extra is absent, and it triggers the resource lookup below.
        color = intent.getIntExtra("color", 0);

        // The color resource name is built from region by splitting accents off with NFD, dropping
        // the combining marks, then removing every non-letter. Example: "Île-de-France" becomes
        // "IledeFrance". On this path region must be non-null, and the name must match a color
        // resource, because getColor fails for id 0.
        if (color == 0) {
            int colorResource = getResources().getIdentifier(Normalizer.normalize(region, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll("[^A-Za-z]", ""), "color",
                    getPackageName());
            color = ContextCompat.getColor(Boutique.this, colorResource);
        }

        ConstraintLayout rootCat = findViewById(R.id.rootCat);
        rootCat.setBackgroundColor(color);

        pack1Button = findViewById(R.id.buttonPack1);
        pack3Button = findViewById(R.id.buttonPack3);
        pack1Progress = findViewById(R.id.progressBarPack1);
        pack3Progress = findViewById(R.id.progressBarPack3);
        pack1ErrorImage = findViewById(R.id.imageErrorPack1);
        pack3ErrorImage = findViewById(R.id.imageErrorPack3);
        indiceText = findViewById(R.id.nbIndice);

        SharedPreferences sharedPreferences = getSharedPreferences("main",
                MODE_PRIVATE);

        // packVIP owners see an infinite count and no pack_1 button; everyone else sees the stored
        // "indice" value, 0 if it was never set.
        if (sharedPreferences.getBoolean("packVIP", false)) {
            indiceText.setText("x ∞");
            pack1Button.setVisibility(View.INVISIBLE);
        }
        else{
            indiceText.setText(String.format("x %d", sharedPreferences.getInt("indice", 0)));
        }
        // Receives the results of purchase flows started from this screen; each purchase reported
        // goes through processPurchase.
        PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

                // Only OK results with a list are handled; for cancelled or failed flows the
                // buttons stay as they were.
                if (billingResult.getResponseCode() == 0 && list != null) {
                    for (Purchase purchase : list) {
                        processPurchase(purchase);

                    }
                }
            }
        };
        BillingClient.Builder builder = BillingClient.newBuilder(

                this);
        // Accepts purchases that are not yet paid; they arrive with a state other than PURCHASED
        // and are shown as in progress.
        builder.enablePendingPurchases();
        builder.setListener(purchasesListener);
        billingClient = builder.build();
        BillingClientStateListener billingListener = new BillingConnectionListener(this);
        // Asynchronous: BillingConnectionListener restores purchases and loads prices once setup
        // ends.
        billingClient.startConnection(billingListener);
    }

    // Applique un achat : crédite les indices, acquitte l'achat et met à jour les boutons
    final void processPurchase(Purchase purchase) {
        SharedPreferences sharedPreferences = getSharedPreferences("main",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                // Fresh purchase: credits go straight into preferences and the label, so the
                // caller's pendingIndice is not touched.
                switch (purchase.getSku()) {
                    case "pack_1":
                        // Example: a stored count of 12 becomes 42 after pack_1.
                        indiceText.setText(String.format("x %d", sharedPreferences.getInt("indice", 0) + 30));
                        editor.putBoolean("pub", false);
                        editor.putBoolean("packExplorateur", true);
                        editor.putInt("indice", sharedPreferences.getInt("indice", 0) + 30);
                        // The order id key marks this order as credited; the restore path checks
                        // it with contains() so the same order is not credited twice.
                        editor.putBoolean(purchase.getOrderId(), true);
                        // commit writes synchronously, so the credit and the order id are saved
                        // before the acknowledgement request is sent.
                        editor.commit();
                        // The button is dimmed and locked with its progress bar showing until the
                        // acknowledgement callback switches it to the done state.
                        pack1Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                        pack1Button.setAlpha(0.7f);
                        pack1Button.setClickable(false);
                        pack1Button.setEnabled(false);
                        pack1Progress.setVisibility(View.VISIBLE);

                        break;
                    case "pack_3":
                        indiceText.setText("x ∞");
                        pack1Button.setVisibility(View.INVISIBLE);
                        editor.putBoolean("pub", false);
                        editor.putBoolean("packVIP", true);
                        // The stored count grows by 9999999, while the label shows infinity
                        // because packVIP is now set.
                        editor.putInt("indice", sharedPreferences.getInt("indice", 0) + 9999999);
                        editor.putBoolean(purchase.getOrderId(), true);
                        editor.commit();
                        pack3Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                        pack3Button.setAlpha(0.7f);
                        pack3Button.setClickable(false);
                        pack3Button.setEnabled(false);
                        pack3Progress.setVisibility(View.VISIBLE);

                        break;
                }


                // Acknowledging with the purchase token tells Google Play the item was granted;
                // the pack's done state is applied in the callback.
                AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                builder.setPurchaseToken(purchase.getPurchaseToken());
                AcknowledgePurchaseParams acknowledgeParams = builder.build();
                AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // Moves the pack to its final state: done icon shown, progress bar hidden,
                        // button disabled at full opacity.
                        switch (purchase.getSku()) {
                            case "pack_1":
                                pack1ErrorImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.done));
                                pack1ErrorImage.setVisibility(View.VISIBLE);
                                pack1Progress.setVisibility(View.INVISIBLE);
                                pack1Button.setEnabled(false);
                                pack1Button.setClickable(false);
                                pack1Button.setAlpha(1f);
                                pack1Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                                break;
                            case "pack_3":
                                pack3ErrorImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.done));
                                pack3ErrorImage.setVisibility(View.VISIBLE);
                                pack3Progress.setVisibility(View.INVISIBLE);
                                pack3Button.setEnabled(false);
                                pack3Button.setClickable(false);
                                pack3Button.setAlpha(1f);
                                pack3Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                                break;
                        }


                    }
                };
                billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);

            } else {
                // Acknowledged, but its order id is missing from local storage, for example after
                // local data was cleared: flags and the order id are saved here, and the hint
                // credit is left for the caller to persist.
                if (!sharedPreferences.contains(purchase.getOrderId())) {
                    switch (purchase.getSku()) {
                        case "pack_1":
                            Log.d("K", String.valueOf(purchase.isAcknowledged()));
                            editor.putBoolean("pub", false);
                            editor.putBoolean("packExplorateur", true);
                            // Added rather than stored, so several restored orders sum into one
                            // update.
                            pendingIndice += 30;
                            editor.putBoolean(purchase.getOrderId(), true);

                            pack1ErrorImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.done));
                            pack1ErrorImage.setVisibility(View.VISIBLE);
                            pack1Progress.setVisibility(View.INVISIBLE);
                            pack1Button.setEnabled(false);
                            pack1Button.setClickable(false);
                            pack1Button.setAlpha(1f);
                            pack1Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                            break;
                        case "pack_3":
                            editor.putBoolean("pub", false);
                            editor.putBoolean("packVIP", true);
                            pendingIndice += 9999999;
                            editor.putBoolean(purchase.getOrderId(), true);
                            pack3ErrorImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.done));
                            pack3ErrorImage.setVisibility(View.VISIBLE);
                            pack3Progress.setVisibility(View.INVISIBLE);
                            pack3Button.setEnabled(false);
                            pack3Button.setClickable(false);
                            pack3Button.setAlpha(1f);
                            pack3Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                            break;
                    }
                    // Saves the pack flags and order id now; the hint count itself is written
                    // later by BillingConnectionListener.
                    editor.commit();
                } else {
                    // Order already recorded, so only the done state is shown and nothing is
                    // credited.
                    if (purchase.isAcknowledged()) {


                        switch (purchase.getSku()) {
                            case "pack_1":

                                pack1ErrorImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.done));
                                pack1ErrorImage.setVisibility(View.VISIBLE);
                                pack1Progress.setVisibility(View.INVISIBLE);
                                pack1Button.setEnabled(false);
                                pack1Button.setClickable(false);
                                pack1Button.setAlpha(1f);
                                pack1Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                                break;
                            case "pack_3":

                                pack3ErrorImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.done));
                                pack3ErrorImage.setVisibility(View.VISIBLE);
                                pack3Progress.setVisibility(View.INVISIBLE);
                                pack3Button.setEnabled(false);
                                pack3Button.setClickable(false);
                                pack3Button.setAlpha(1f);
                                pack3Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                                break;
                        }


                    }

                }

            }
        } else {
            // Pending or unknown state: the pack shows as in progress and gets no credit until it
            // is reported again as PURCHASED.
            switch (purchase.getSku()) {
                case "pack_1":
                    pack1Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                    pack1Button.setAlpha(0.7f);
                    pack1Button.setClickable(false);
                    pack1Button.setEnabled(false);
                    pack1Progress.setVisibility(View.VISIBLE);
                    break;
                case "pack_3":
                    pack3Button.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
                    pack3Button.setAlpha(0.7f);
                    pack3Button.setClickable(false);
                    pack3Button.setEnabled(false);
                    pack3Progress.setVisibility(View.VISIBLE);
                    break;

            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Home's back handler plays the tap itself.
        if (item.getItemId() != android.R.id.home && sharedPreferences.getBoolean("son", true)) {
            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
        }
        int id = item.getItemId();

        switch (id) {
            // The toolbar up arrow behaves like the system back button, including its tap sound.
            case android.R.id.home:
                onBackPressed();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Font scale is fixed at 1.0, so the system text size setting does not resize this
        // screen's layout.
        Configuration newOverride = new Configuration(base.getResources().getConfiguration());
        newOverride.fontScale = 1.0f;
        applyOverrideConfiguration(newOverride);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the sounds and closes the billing connection that onCreate opened.
        soundPool.release();
        billingClient.endConnection();
    }
}

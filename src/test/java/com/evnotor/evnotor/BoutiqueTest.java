/*
 * Drives the Boutique activity under Robolectric through the BillingClient class's static
 * controls. These add products with prices, make the next flow end in a purchase, or add an owned
 * purchase. Each test checks the "main" preferences the shop writes (hints, "pub", pack flags) and
 * what the screen shows afterwards. One test covers the case where no product loads and the
 * billing connection drops.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.BillingClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private SharedPreferences main;

    /**
     * Billing state is static, so it is reset before and after each test. The "UUID" and two hints
     * give a known starting count of "x 2".
     */
    @Before
    public void setUp() {
        BillingClient.reset();
        main = ctx.getSharedPreferences("main", Context.MODE_PRIVATE);
        main.edit().putString("UUID", "u").putInt("indice", 2).commit();
    }

    @After
    public void tearDown() {
        BillingClient.reset();
    }

    /**
     * setup() runs the activity through to resume, so the views are filled before the test reads
     * them.
     */
    private Boutique start() {
        return Robolectric.buildActivity(Boutique.class,
                new Intent(ctx, Boutique.class).putExtra("color", Color.BLUE)).setup().get();
    }

    private static String text(Boutique b, int id) {
        return ((TextView) b.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource a visible mark was built from, or 0 when the mark is hidden, so 0 means
     * no mark is shown.
     */
    private static int markRes(Boutique b, int id) {
        ImageView mark = b.findViewById(id);
        return mark.getVisibility() == View.VISIBLE ? shadowOf(mark.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void buyingPack1GrantsThirtyHintsAndNoAds() {
        BillingClient.addProduct("pack_1", "0,99 €");
        BillingClient.addProduct("pack_3", "4,99 €");
        Boutique b = start();
        assertEquals("0,99 €", text(b, R.id.buttonPack1));
        assertEquals("4,99 €", text(b, R.id.buttonPack3));
        assertEquals("x 2", text(b, R.id.nbIndice));

        // Arms the next purchase flow to end in a purchase; without it a flow ends cancelled, as
        // the next test shows.
        BillingClient.completeNextFlowWithPurchase();
        b.findViewById(R.id.buttonPack1).performClick();

        // The 2 starting hints plus the 30 from pack_1 give 32, and "pub" false turns ads off.
        assertEquals(32, main.getInt("indice", 0));
        assertFalse(main.getBoolean("pub", true));
        assertTrue(main.getBoolean("packExplorateur", false));
        assertFalse(main.getBoolean("packVIP", false));
        assertTrue(main.getBoolean("GPA.test-1", false));
        assertEquals("x 32", text(b, R.id.nbIndice));
        // The bought pack gets the done mark and its button is disabled, while pack_3 shows no
        // mark.
        assertEquals(R.drawable.done, markRes(b, R.id.imageErrorPack1));
        assertFalse(b.findViewById(R.id.buttonPack1).isEnabled());
        assertEquals(0, markRes(b, R.id.imageErrorPack3));
    }

    @Test
    public void cancelledFlowGrantsNothingThenPack3GivesUnlimitedHints() {
        BillingClient.addProduct("pack_3", "4,99 €");
        Boutique b = start();
        Button pack3 = b.findViewById(R.id.buttonPack3);
        pack3.performClick(); // no test hook: the flow ends cancelled
        assertEquals(2, main.getInt("indice", 0));
        assertFalse(main.contains("pub"));
        assertFalse(main.contains("packVIP"));
        assertTrue(pack3.isEnabled());

        // Same button, now armed: pack_3 sets packVIP, shows the infinity sign as the count and
        // hides the pack_1 button.
        BillingClient.completeNextFlowWithPurchase();
        pack3.performClick();
        assertTrue(main.getBoolean("packVIP", false));
        assertFalse(main.getBoolean("pub", true));
        assertEquals("x ∞", text(b, R.id.nbIndice));
        assertEquals(View.INVISIBLE, b.findViewById(R.id.buttonPack1).getVisibility());
        assertEquals(R.drawable.done, markRes(b, R.id.imageErrorPack3));
    }

    @Test
    public void earlierPurchaseIsRestoredOnlyOnce() {
        // An owned pack_1 makes the shop restore it at start, showing the "Achats restaurés"
        // dialog and granting the 30 hints.
        BillingClient.addOwnedPurchase("pack_1", true);
        Boutique b = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Achats restaurés", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(32, main.getInt("indice", 0));
        assertTrue(main.getBoolean("packExplorateur", false));
        assertFalse(main.getBoolean("pub", true));
        assertEquals("x 32", text(b, R.id.nbIndice));
        assertEquals(R.drawable.done, markRes(b, R.id.imageErrorPack1));
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());

        // A second start with the same owned purchase keeps 32 hints and opens no new dialog, so
        // the latest dialog is still the first one.
        Boutique again = start();
        assertEquals(32, main.getInt("indice", 0));
        assertEquals("x 32", text(again, R.id.nbIndice));
        assertEquals(R.drawable.done, markRes(again, R.id.imageErrorPack1));
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void regionExtrasWithoutProductsAndDisconnectShowErrors() {
        // With a "region" extra and no "color" extra, the background is the region's own colour.
        Boutique b = Robolectric.buildActivity(Boutique.class, new Intent(ctx, Boutique.class)
                .putExtra("region", "Île-de-France").putExtra("category", "Villes")).setup().get();
        assertEquals(ContextCompat.getColor(ctx, R.color.IledeFrance),
                ((ColorDrawable) b.findViewById(R.id.rootCat).getBackground()).getColor());
        // no product: the buttons keep their layout text and have no purchase flow
        assertEquals("Acheter", text(b, R.id.buttonPack1));
        assertFalse(b.findViewById(R.id.buttonPack1).hasOnClickListeners());
        assertNull(ShadowDialog.getLatestDialog());

        // as the billing client reports a lost connection to the app's own listener
        new BillingConnectionListener(b).onBillingServiceDisconnected();
        // After the lost connection, both packs show the error drawable and pack_3's button is
        // disabled.
        assertEquals(R.drawable.error, markRes(b, R.id.imageErrorPack1));
        assertEquals(R.drawable.error, markRes(b, R.id.imageErrorPack3));
        assertFalse(b.findViewById(R.id.buttonPack3).isEnabled());

        // With region and category extras, back returns to that QuestionList.
        b.onBackPressed();
        Intent back = shadowOf(b).getNextStartedActivity();
        assertEquals(QuestionList.class.getName(), back.getComponent().getClassName());
        assertEquals("Île-de-France", back.getStringExtra("region"));
        assertEquals("Villes", back.getStringExtra("category"));
    }
}

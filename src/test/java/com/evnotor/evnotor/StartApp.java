/*
 * Runs one activity of the app under Robolectric from the command line, then saves a picture of
 * its screen and prints the texts a user would see. The activity name comes from the manifest's
 * launcher entry or from the activity property, and the extras property fills the intent. After
 * setup, the main looper is idled so the layout finishes before the decor view is measured. The
 * decor is drawn once to start its animations, the clock is moved five seconds, the animations are
 * cleared, and the view is drawn again into the same bitmap. Last, it lists the intents the
 * activity asked to start.
 */
package com.evnotor.evnotor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (the host's part only): the launcher activity of the manifest,
 * or the activity named by -Dactivity=Name with string extras from -Dextras=a=b,c=d.
 * Saves target/screen.png and prints the visible texts.
 * Not named *Test, so a plain "mvn test" leaves it out; run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // A missing, empty or blank property means the launcher activity is used.
        String name = System.getProperty("activity", "").trim();
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            }
            // If several activities match, the first one the package manager returns is used.
            name = found.get(0).activityInfo.name;
        } else if (name.startsWith(".")) {
            name = pkg + name;
        } else if (!name.contains(".")) {
            name = pkg + "." + name;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
        // An empty property splits to one empty string, which has no '=' and is skipped. A pair
        // with no '=' or no key ("=x") is skipped too. Only the first '=' splits, so "a=b=c" gives
        // key a the value "b=c", and every value is put as a String.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        // getExtras is null when no pair was added, so only the name is printed.
        System.out.println("Started " + name + (intent.getExtras() == null ? "" : " with " + intent.getExtras()));

        // Class.forName throws if the name does not resolve, and asSubclass throws
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so a decor that was never laid out still
        // gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        // The first draw starts the animations (a grid's layout animation, for instance); a device
        // draws frame after frame until they end, so let the clock run past them and draw the end.
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Removes any animation still attached after the clock ran, so the second draw does not
        // apply it again.
        clearEndedAnimations(decor);
        // Wipes the first frame to fully transparent so the second draw is not laid over it.
        bitmap.eraseColor(0);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // Creates target when it is missing. The path is relative to the working directory, which
        // is the module root under Maven.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "): " + png.getAbsolutePath());
        System.out.println("Visible texts:");
        printTexts(decor);

        Intent next;
        // Each getNextStartedActivity call removes one recorded intent, so the loop ends when it
        // returns null.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("It asked to start: " + next);
        }
    }

    /**
     * Walks the whole view tree depth-first and clears the animation of every view that has one,
     * including views that are not shown.
     */
    private static void clearEndedAnimations(View view) {
        if (view.getAnimation() != null) {
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearEndedAnimations(group.getChildAt(i));
            }
        }
    }

    /**
     * Prints in tree order. A view that is not shown, because it or an ancestor is not VISIBLE,
     * skips its whole subtree, and getGlobalVisibleRect leaves out text views lying wholly outside
     * the window, such as rows scrolled away.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

/*
 * Walks the Intro slides by pressing the buttons in the bottom bar, reaching them by their
 * position in the view tree.
 */
package com.evnotor.evnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /** The AppIntro screen: the slide pager above a bar with "Passer" and "Suivant". */
    private static ViewGroup root(Intro intro) {
        return (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Index 0 of the bar is the skip button and index 2 the next or done button.
     */
    private static Button button(Intro intro, int index) {
        return (Button) ((ViewGroup) root(intro).getChildAt(1)).getChildAt(index);
    }

    @Test
    public void slidesCloseOnDoneOrSkip() {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        ViewPager pager = (ViewPager) root(intro).getChildAt(0);
        assertEquals(6, pager.getAdapter().getCount());
        Button next = button(intro, 2);
        // Five presses move from slide 0 to slide 5, the last of six; idling the looper lets each
        // page change settle.
        for (int i = 0; i < 5; i++) {
            assertEquals("Suivant", next.getText().toString());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, pager.getCurrentItem());
        assertEquals("Terminer", next.getText().toString());
        assertFalse(intro.isFinishing());
        // On the last slide the same button reads "Terminer" and finishes the activity; "Passer"
        // finishes it from the first slide.
        next.performClick();
        assertTrue(intro.isFinishing());

        Intro skipped = Robolectric.buildActivity(Intro.class).setup().get();
        Button skip = button(skipped, 0);
        assertEquals("Passer", skip.getText().toString());
        skip.performClick();
        assertTrue(skipped.isFinishing());
    }
}

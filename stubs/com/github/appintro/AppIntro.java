// Replacement for the AppIntro library (not served here): an activity that pages through
// onboarding slides.
//
// Subclasses add their slides with addSlide in onCreate, after super.onCreate. The screen, built
// in code, is a ViewPager over the slides above a bar with a "Passer" button (onSkipPressed) and a
// "Suivant" button that shows the next slide, or reads "Terminer" on the last one
// (onDonePressed). The bar takes the current slide's background colour.
package com.github.appintro;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {

    private static final String STATE_PAGER_ID = "appintro_pager_id";

    // The slides in order. Once the pager has shown a position, its entry is the fragment really
    // shown there (after a recreation, the one the fragment manager restored).
    private final List<Fragment> slides = new ArrayList<>();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private LinearLayout root;
    private ViewPager pager;
    private SlidesAdapter adapter;
    private Button skipButton;
    private Button nextButton;
    private boolean colorTransitionsEnabled;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager(this);
        // Restored slide fragments look for the pager by the id it had before the recreation.
        int pagerId = savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_PAGER_ID);
        pager.setId(pagerId != 0 ? pagerId : View.generateViewId());
        adapter = new SlidesAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                blendColors(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                updateButtons();
                if (!colorTransitionsEnabled) {
                    showSlideColor(position);
                }
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // This bar has no page indicator and uses fixed French labels. The library shows indicator
        // dots by default and takes its labels from string resources.
        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        skipButton = createButton("Passer");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(getCurrentSlide());
            }
        });
        nextButton = createButton("Suivant");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextSlide();
            }
        });
        bottomBar.addView(skipButton);
        bottomBar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1f));
        bottomBar.addView(nextButton);
        root.addView(bottomBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        updateButtons();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGER_ID, pager.getId());
    }

    /**
     * Adds a slide after the others. Call it after super.onCreate.
     */
    protected void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        adapter.notifyDataSetChanged();
        updateButtons();
        if (slides.size() == 1) {
            showSlideColor(0);
        }
    }

    /**
     * When enabled, the background colour blends from one slide's into the next one's while
     * swiping. When disabled (the default), each slide keeps its own colour.
     */
    protected void setColorTransitionsEnabled(boolean colorTransitionsEnabled) {
        boolean wasEnabled = this.colorTransitionsEnabled;
        this.colorTransitionsEnabled = colorTransitionsEnabled;
        if (wasEnabled && !colorTransitionsEnabled) {
            // Gives back to each slide its own colour, which blending replaced.
            for (int i = 0; i < slides.size(); i++) {
                setSlideViewColor(i, slideColor(i));
            }
        }
        if (!colorTransitionsEnabled) {
            showSlideColor(pager.getCurrentItem());
        }
    }

    /**
     * Sets the animation played on the slides while they are swiped.
     */
    protected void setTransformer(@NonNull final AppIntroPageTransformerType transformer) {
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                transformer.transformPage(page, position);
            }
        });
    }

    /**
     * Called when "Passer" is pressed. Does nothing here; subclasses usually finish.
     *
     * @param currentFragment the slide shown, or null if there is none
     */
    protected void onSkipPressed(@Nullable Fragment currentFragment) {
    }

    /**
     * Called when "Terminer" is pressed on the last slide. Does nothing here; subclasses usually
     * finish.
     *
     * @param currentFragment the slide shown
     */
    protected void onDonePressed(@Nullable Fragment currentFragment) {
    }

    private Button createButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private Fragment getCurrentSlide() {
        if (slides.isEmpty()) {
            return null;
        }
        return slides.get(pager.getCurrentItem());
    }

    private boolean isLastSlide() {
        return pager.getCurrentItem() == slides.size() - 1;
    }

    /**
     * No slide policy is checked here, while the library keeps a slide that implements SlidePolicy
     * until its policy is respected.
     */
    private void goToNextSlide() {
        if (slides.isEmpty()) {
            return;
        }
        if (isLastSlide()) {
            onDonePressed(getCurrentSlide());
        } else {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    private void updateButtons() {
        boolean last = isLastSlide();
        nextButton.setText(last ? "Terminer" : "Suivant");
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    private void blendColors(int position, float positionOffset) {
        if (!colorTransitionsEnabled || position + 1 >= slides.size()) {
            return;
        }
        Integer from = slideColor(position);
        Integer to = slideColor(position + 1);
        if (from == null || to == null) {
            return;
        }
        int color = (Integer) argbEvaluator.evaluate(positionOffset, from, to);
        root.setBackgroundColor(color);
        setSlideViewColor(position, color);
        setSlideViewColor(position + 1, color);
    }

    private void showSlideColor(int position) {
        Integer color = slideColor(position);
        if (color != null) {
            root.setBackgroundColor(color);
        }
    }

    /**
     * @return the background colour of the slide at position, or null if it has none of its own
     */
    private Integer slideColor(int position) {
        // Only AppIntroFragment slides give a colour here, while the library also takes it from
        // any slide that implements SlideBackgroundColorHolder.
        if (position < 0 || position >= slides.size()
                || !(slides.get(position) instanceof AppIntroFragment)) {
            return null;
        }
        return ((AppIntroFragment) slides.get(position)).getBackgroundColor();
    }

    private void setSlideViewColor(int position, Integer color) {
        if (color == null) {
            return;
        }
        View view = slides.get(position).getView();
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    private class SlidesAdapter extends FragmentPagerAdapter {

        SlidesAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return slides.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            slides.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return slides.size();
        }
    }
}

// Replacement for the AppIntro library (not served here): one slide of an AppIntro.
//
// Shows a title, an image and a description, one above the other, on a background colour (and
// background drawable, if any). Built in code from the arguments given to newInstance.
package com.github.appintro;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

/**
 * Builds the slide's views in code as a vertical LinearLayout of title, weighted image and
 * description, unlike the AppIntro library, which inflates them from a layout resource, so styling
 * there by resource overrides does not reach these views.
 */
public class AppIntroFragment extends Fragment {

    // Tags of the slide's views, which the page transformers look up.
    static final String TITLE_TAG = "appintro_title";
    static final String IMAGE_TAG = "appintro_image";
    static final String DESCRIPTION_TAG = "appintro_description";

    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_IMAGE_DRAWABLE = "imageDrawable";
    private static final String ARG_BACKGROUND_COLOR = "backgroundColor";
    private static final String ARG_TITLE_COLOR = "titleColor";
    private static final String ARG_DESCRIPTION_COLOR = "descriptionColor";
    private static final String ARG_TITLE_FONT = "titleTypefaceFontRes";
    private static final String ARG_DESCRIPTION_FONT = "descriptionTypefaceFontRes";
    private static final String ARG_BACKGROUND_DRAWABLE = "backgroundDrawable";

    /**
     * Colours are colour values (not resource ids); drawables and fonts are resource ids, where 0
     * means none.
     */
    public static AppIntroFragment newInstance(CharSequence title, CharSequence description,
                                               int imageDrawable, int backgroundColor,
                                               int titleColor, int descriptionColor,
                                               int titleTypefaceFontRes,
                                               int descriptionTypefaceFontRes,
                                               int backgroundDrawable) {
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_DESCRIPTION, description);
        args.putInt(ARG_IMAGE_DRAWABLE, imageDrawable);
        args.putInt(ARG_BACKGROUND_COLOR, backgroundColor);
        args.putInt(ARG_TITLE_COLOR, titleColor);
        args.putInt(ARG_DESCRIPTION_COLOR, descriptionColor);
        args.putInt(ARG_TITLE_FONT, titleTypefaceFontRes);
        args.putInt(ARG_DESCRIPTION_FONT, descriptionTypefaceFontRes);
        args.putInt(ARG_BACKGROUND_DRAWABLE, backgroundDrawable);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int padding = dp(32);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(args.getInt(ARG_BACKGROUND_COLOR));
        if (args.getInt(ARG_BACKGROUND_DRAWABLE) != 0) {
            layout.setBackgroundResource(args.getInt(ARG_BACKGROUND_DRAWABLE));
        }

        TextView title = new TextView(requireContext());
        title.setTag(TITLE_TAG);
        title.setText(args.getCharSequence(ARG_TITLE));
        title.setTextColor(args.getInt(ARG_TITLE_COLOR));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(loadFont(args.getInt(ARG_TITLE_FONT)), Typeface.BOLD);
        layout.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(requireContext());
        image.setTag(IMAGE_TAG);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        if (args.getInt(ARG_IMAGE_DRAWABLE) != 0) {
            image.setImageResource(args.getInt(ARG_IMAGE_DRAWABLE));
        }
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        imageParams.topMargin = padding;
        imageParams.bottomMargin = padding;
        layout.addView(image, imageParams);

        TextView description = new TextView(requireContext());
        description.setTag(DESCRIPTION_TAG);
        description.setText(args.getCharSequence(ARG_DESCRIPTION));
        description.setTextColor(args.getInt(ARG_DESCRIPTION_COLOR));
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setGravity(Gravity.CENTER);
        description.setTypeface(loadFont(args.getInt(ARG_DESCRIPTION_FONT)));
        layout.addView(description, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    /**
     * The slide's background colour, which AppIntro also gives to its bottom bar.
     */
    int getBackgroundColor() {
        Bundle args = getArguments();
        return args == null ? 0 : args.getInt(ARG_BACKGROUND_COLOR);
    }

    /**
     * @return the font resource fontRes, or null (the default font) if it is 0 or cannot be loaded
     */
    private Typeface loadFont(int fontRes) {
        if (fontRes == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(requireContext(), fontRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

// Replacement for the RichPath library (not served here): one named path of a RichPathView.
//
// Holds the android.graphics.Path built from a <path> of the vector drawable (in viewport
// coordinates), its android:name and its paint settings. Changing the fill colour or an alpha
// redraws the view that owns the path. Compared by identity, so it can be a HashMap key.
package com.richpath;

import android.graphics.Color;
import android.graphics.Path;

/**
 * Wraps an android.graphics.Path instead of extending Path as the RichPath library does, so Path
 * methods cannot be called on a RichPath.
 */
public class RichPath {

    /**
     * Told of a tap on a path of a RichPathView, see RichPathView.setOnPathClickListener.
     */
    public interface OnPathClickListener {
        void onClick(RichPath richPath);
    }

    private final String name;
    private final Path path;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    private float fillAlpha = 1f;
    private float strokeAlpha = 1f;
    private RichPathView view;

    RichPath(String name, Path path) {
        this.name = name;
        this.path = path;
    }

    /**
     * @return the android:name of the path in the vector drawable, or null if it has none
     */
    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * Replaces the fill colour. The fill alpha set apart still applies on top of its own alpha.
     */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        redraw();
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    /**
     * @param fillAlpha from 0 (fill hidden) to 1 (fill as opaque as its colour)
     */
    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        redraw();
    }

    /**
     * @param strokeAlpha from 0 (outline hidden) to 1 (outline as opaque as its colour)
     */
    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        redraw();
    }

    Path getPath() {
        return path;
    }

    int getStrokeColor() {
        return strokeColor;
    }

    /**
     * Package-private and does not redraw, while the library's setStrokeColor is public and
     * redraws the view that owns the path.
     */
    void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    float getStrokeWidth() {
        return strokeWidth;
    }

    void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    void setView(RichPathView view) {
        this.view = view;
    }

    /**
     * @return the fill's opacity on screen, from 0 to 255: its colour's alpha times the fill alpha
     */
    int getDrawnFillAlpha() {
        return drawnAlpha(fillColor, fillAlpha);
    }

    int getDrawnStrokeAlpha() {
        return drawnAlpha(strokeColor, strokeAlpha);
    }

    private static int drawnAlpha(int color, float alpha) {
        float clamped = Math.max(0f, Math.min(1f, alpha));
        return Math.round(Color.alpha(color) * clamped);
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}

// Replacement for the RichPath library (not served here): a view that draws a vector drawable
// as separate named paths, which can be looked up, recoloured and tapped.
//
// setVectorDrawable reads the drawable's XML: the <vector> viewport and each <path> (also inside
// <group>s, with their translate/scale/rotate). The viewport is scaled into the view keeping its
// aspect ratio, centred. Paths are drawn in document order, fill then stroke. A tap reports the
// last drawn path whose visible fill contains the finger to the OnPathClickListener.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the parsed paths in draw order in a list, plus a map holding the first path of each name,
 * and rebuilds both on every setVectorDrawable call. The matrix from viewport to view is
 * recomputed from the current size and padding on each draw, tap and getPathCenter call. Until the
 * view has a size and a viewport has been read, nothing is drawn, no tap finds a path and
 * getPathCenter returns null.
 */
public class RichPathView extends View {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final List<RichPath> richPaths = new ArrayList<>();
    private final Map<String, RichPath> pathsByName = new HashMap<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewportWidth;
    private float viewportHeight;
    private RichPath.OnPathClickListener onPathClickListener;

    public RichPathView(Context context) {
        super(context);
        init();
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Every stroke gets round joins and caps, because android:strokeLineJoin and
        // android:strokeLineCap are never read. Android's VectorDrawable reads both attributes
        // and, when they are missing, draws miter joins and butt caps.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Replaces the paths shown with those of the vector drawable resId.
     *
     * @throws IllegalArgumentException if the drawable's XML cannot be read
     */
    public void setVectorDrawable(int resId) {
        for (RichPath richPath : richPaths) {
            richPath.setView(null);
        }
        richPaths.clear();
        pathsByName.clear();
        viewportWidth = 0;
        viewportHeight = 0;
        XmlResourceParser parser = getResources().getXml(resId);
        try {
            readVector(parser);
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read the vector drawable " + resId, e);
        } finally {
            parser.close();
        }
        requestLayout();
        invalidate();
    }

    /**
     * @return the path whose android:name is name (the first one if several share it), or null
     */
    public RichPath findRichPathByName(String name) {
        return pathsByName.get(name);
    }

    public void setOnPathClickListener(RichPath.OnPathClickListener onPathClickListener) {
        this.onPathClickListener = onPathClickListener;
    }

    /**
     * Where a path lies on this view, for tapping it: the centre of its bounds, in this view's
     * coordinates (as MotionEvent.getX/getY give them). For a path of concave shape that point
     * may fall outside the path itself.
     *
     * @return null if the view has no size yet
     */
    public PointF getPathCenter(RichPath richPath) {
        Matrix matrix = getViewportMatrix();
        if (matrix == null) {
            return null;
        }
        RectF bounds = new RectF();
        richPath.getPath().computeBounds(bounds, true);
        float[] center = {bounds.centerX(), bounds.centerY()};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = getViewportMatrix();
        if (matrix == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        for (RichPath richPath : richPaths) {
            int fillAlpha = richPath.getDrawnFillAlpha();
            if (fillAlpha > 0) {
                fillPaint.setColor(richPath.getFillColor());
                fillPaint.setAlpha(fillAlpha);
                canvas.drawPath(richPath.getPath(), fillPaint);
            }
            int strokeAlpha = richPath.getDrawnStrokeAlpha();
            if (strokeAlpha > 0 && richPath.getStrokeWidth() > 0) {
                strokePaint.setColor(richPath.getStrokeColor());
                strokePaint.setAlpha(strokeAlpha);
                // The canvas is scaled, so the width in viewport units scales with the drawing.
                strokePaint.setStrokeWidth(richPath.getStrokeWidth());
                canvas.drawPath(richPath.getPath(), strokePaint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onPathClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            RichPath richPath = findPathAt(event.getX(), event.getY());
            performClick();
            if (richPath != null) {
                onPathClickListener.onClick(richPath);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The last drawn path whose fill is visible and contains the point (x, y) of this view, so a
     * small path drawn over a larger one wins. Paths with a fully transparent fill are skipped.
     */
    private RichPath findPathAt(float x, float y) {
        Matrix matrix = getViewportMatrix();
        Matrix inverse = new Matrix();
        if (matrix == null || !matrix.invert(inverse)) {
            return null;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        RectF bounds = new RectF();
        for (int i = richPaths.size() - 1; i >= 0; i--) {
            RichPath richPath = richPaths.get(i);
            if (richPath.getDrawnFillAlpha() == 0) {
                continue;
            }
            // The bounds, in viewport coordinates, rule out most paths cheaply.
            richPath.getPath().computeBounds(bounds, true);
            if (bounds.contains(point[0], point[1])
                    && fillContains(richPath.getPath(), matrix, x, y)) {
                return richPath;
            }
        }
        return null;
    }

    /**
     * Whether the fill of path, drawn through matrix, covers the point (x, y) of this view, which
     * lies within the path's bounds.
     */
    private static boolean fillContains(Path path, Matrix matrix, float x, float y) {
        Path viewPath = new Path();
        path.transform(matrix, viewPath);
        RectF bounds = new RectF();
        viewPath.computeBounds(bounds, true);
        Rect clipBounds = new Rect();
        bounds.roundOut(clipBounds);
        Region region = new Region();
        if (region.setPath(viewPath, new Region(clipBounds))) {
            return region.contains((int) x, (int) y);
        }
        // An empty region: either the path has no area, or Region.setPath does nothing here (as in
        // some test environments). The bounds then decide.
        return true;
    }

    /**
     * @return the matrix from viewport to view coordinates, or null if there is nothing to map
     */
    private Matrix getViewportMatrix() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || viewportWidth <= 0 || viewportHeight <= 0) {
            return null;
        }
        RectF viewport = new RectF(0, 0, viewportWidth, viewportHeight);
        RectF viewRect = new RectF(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + width, getPaddingTop() + height);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(viewport, viewRect, Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    private void readVector(XmlResourceParser parser) throws XmlPullParserException, IOException {
        // The transform of each open <group>, already combined with those of its parents.
        Deque<Matrix> groupMatrices = new ArrayDeque<>();
        groupMatrices.push(new Matrix());
        int event = parser.getEventType();
        // Only vector, group and path tags are read. clip-path elements, the vector's
        // android:alpha and the trimPath attributes of a path are all ignored here, while
        // Android's VectorDrawable applies each of them.
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if ("vector".equals(tag)) {
                    viewportWidth = readFloat(parser, "viewportWidth", 0);
                    viewportHeight = readFloat(parser, "viewportHeight", 0);
                } else if ("group".equals(tag)) {
                    Matrix matrix = readGroupMatrix(parser);
                    matrix.postConcat(groupMatrices.peek());
                    groupMatrices.push(matrix);
                } else if ("path".equals(tag)) {
                    addPath(parser, groupMatrices.peek());
                }
            } else if (event == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                groupMatrices.pop();
            }
            event = parser.next();
        }
    }

    private Matrix readGroupMatrix(XmlResourceParser parser) {
        float pivotX = readFloat(parser, "pivotX", 0);
        float pivotY = readFloat(parser, "pivotY", 0);
        Matrix matrix = new Matrix();
        matrix.postTranslate(-pivotX, -pivotY);
        matrix.postScale(readFloat(parser, "scaleX", 1), readFloat(parser, "scaleY", 1));
        matrix.postRotate(readFloat(parser, "rotation", 0));
        matrix.postTranslate(readFloat(parser, "translateX", 0) + pivotX,
                readFloat(parser, "translateY", 0) + pivotY);
        return matrix;
    }

    private void addPath(XmlResourceParser parser, Matrix groupMatrix) {
        String pathData = parser.getAttributeValue(ANDROID_NS, "pathData");
        Path path = null;
        if (pathData != null && !pathData.isEmpty()) {
            path = PathParser.createPathFromPathData(pathData);
        }
        if (path == null) {
            path = new Path();
        }
        if (!groupMatrix.isIdentity()) {
            path.transform(groupMatrix);
        }
        String fillType = parser.getAttributeValue(ANDROID_NS, "fillType");
        if ("evenOdd".equals(fillType) || "1".equals(fillType)) {
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        RichPath richPath = new RichPath(parser.getAttributeValue(ANDROID_NS, "name"), path);
        richPath.setFillColor(readColor(parser, "fillColor"));
        richPath.setStrokeColor(readColor(parser, "strokeColor"));
        richPath.setStrokeWidth(readFloat(parser, "strokeWidth", 0));
        richPath.setFillAlpha(readFloat(parser, "fillAlpha", 1));
        richPath.setStrokeAlpha(readFloat(parser, "strokeAlpha", 1));
        richPath.setView(this);
        richPaths.add(richPath);
        if (richPath.getName() != null && !pathsByName.containsKey(richPath.getName())) {
            pathsByName.put(richPath.getName(), richPath);
        }
    }

    /**
     * Reads a number attribute. Compiled XML gives it as text ("600.0"), as raw XML does ("600").
     */
    private float readFloat(XmlResourceParser parser, String name, float defaultValue) {
        String value = parser.getAttributeValue(ANDROID_NS, name);
        if (value == null) {
            return defaultValue;
        }
        if (value.startsWith("@")) {
            int resId = parser.getAttributeResourceValue(ANDROID_NS, name, 0);
            if (resId != 0) {
                return getResources().getDimension(resId);
            }
            return defaultValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Reads a colour attribute: a literal "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB", or a colour
     * resource reference ("@0x7f..." or "@2131..." in compiled XML, "@color/name" in raw XML).
     *
     * @return the colour, or transparent if the attribute is missing or cannot be read
     */
    private int readColor(XmlResourceParser parser, String name) {
        String value = parser.getAttributeValue(ANDROID_NS, name);
        if (value == null) {
            return Color.TRANSPARENT;
        }
        if (value.startsWith("#")) {
            return parseColor(value);
        }
        if (value.startsWith("@")) {
            int resId = parser.getAttributeResourceValue(ANDROID_NS, name, 0);
            if (resId == 0) {
                resId = getResources().getIdentifier(value.substring(1), null,
                        getContext().getPackageName());
            }
            if (resId != 0) {
                return ContextCompat.getColor(getContext(), resId);
            }
        }
        return Color.TRANSPARENT;
    }

    private static int parseColor(String value) {
        String digits = value.substring(1);
        if (digits.length() == 3 || digits.length() == 4) {
            // Short forms: each digit stands for two, "#F00" is "#FF0000".
            StringBuilder longForm = new StringBuilder("#");
            for (char digit : digits.toCharArray()) {
                longForm.append(digit).append(digit);
            }
            value = longForm.toString();
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}

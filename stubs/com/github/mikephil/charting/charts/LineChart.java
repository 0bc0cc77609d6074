/*
 * Stand-in for MPAndroidChart's LineChart (served only from JitPack, not here): draws each data set
 * of its LineData, scaled to the view less minOffset (dp) on each side, as a polyline or cubic
 * curve with the fill, circles, value labels and entry icons the set asks for. It draws no
 * description, legend or axes and has no touch gestures; the callers turn those off, and their
 * switches are only kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;
import java.util.Locale;

public class LineChart extends View {

    /** The on/off switch of a part this stand-in does not draw (description, legend, an axis). */
    public static class Component {
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private static final float CUBIC_INTENSITY = 0.2f;

    private final Component description = new Component();
    private final Component legend = new Component();
    private final Component axisLeft = new Component();
    private final Component axisRight = new Component();
    private final Component xAxis = new Component();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private float minOffset = 15f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * This only redraws; the library's chart also recomputes its axes, legend and offsets from the
     * data.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Component getDescription() {
        return description;
    }

    public Component getLegend() {
        return legend;
    }

    public Component getAxisLeft() {
        return axisLeft;
    }

    public Component getAxisRight() {
        return axisRight;
    }

    public Component getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /**
     * Ignored, unlike MPAndroidChart, where this turns all touch handling of the chart on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Ignored, unlike the library, where it allows or blocks zooming on both axes.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored; in the library it lets a pinch zoom both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public float getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float left = minOffset * dp, top = minOffset * dp;
        float w = getWidth() - 2 * left, h = getHeight() - 2 * top;
        if (w <= 0 || h <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, left + w, top + h, paint);
        }
        if (data == null) return;
        float xSpan = Math.max(data.getXMax() - data.getXMin(), 1e-6f);
        float ySpan = Math.max(data.getYMax() - data.getYMin(), 1e-6f);
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int n = entries.size();
            if (n == 0) continue;
            float[] xs = new float[n], ys = new float[n];
            for (int i = 0; i < n; i++) {
                xs[i] = left + (entries.get(i).getX() - data.getXMin()) / xSpan * w;
                ys[i] = top + h - (entries.get(i).getY() - data.getYMin()) / ySpan * h;
            }
            path.reset();
            path.moveTo(xs[0], ys[0]);
            for (int j = 1; j < n; j++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    int a = Math.max(j - 2, 0), b = j - 1, c = Math.min(j + 1, n - 1);
                    path.cubicTo(xs[b] + (xs[j] - xs[a]) * CUBIC_INTENSITY, ys[b] + (ys[j] - ys[a]) * CUBIC_INTENSITY,
                            xs[j] - (xs[c] - xs[b]) * CUBIC_INTENSITY, ys[j] - (ys[c] - ys[b]) * CUBIC_INTENSITY,
                            xs[j], ys[j]);
                } else {
                    path.lineTo(xs[j], ys[j]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], top + h);
                fill.lineTo(xs[0], top + h);
                fill.close();
                // The fill is painted at the fill colour's own alpha; the library draws it with
                // the set's fill alpha, 85 by default.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(xs[i], ys[i], 4 * dp, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], 2 * dp, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getColor());
                    paint.setTextSize(set.getValueTextSize() * dp);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Always one decimal; the library's default value formatter picks its decimals
                    // from the size of the data's values.
                    canvas.drawText(String.format(Locale.US, "%.1f", entries.get(i).getY()), xs[i], ys[i] - 6 * dp, paint);
                }
                Drawable icon = entries.get(i).getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int iw = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * dp);
                    int ih = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (24 * dp);
                    icon.setBounds((int) xs[i] - iw / 2, (int) ys[i] - ih / 2, (int) xs[i] + iw / 2, (int) ys[i] + ih / 2);
                    icon.draw(canvas);
                }
            }
        }
    }
}

/*
 * Stand-in for MPAndroidChart's LineDataSet (served only from JitPack, not here): the entries of one
 * line and how the stand-in LineChart draws them; defaults as in the library.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.Collections;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    /**
     * Only two of the library's modes; MPAndroidChart also has STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private final List<Entry> entries;
    private Mode mode = Mode.LINEAR;
    private int color = DEFAULT_COLOR;
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private int fillColor = DEFAULT_COLOR;
    private boolean drawCircles = true;
    private List<Integer> circleColors = Collections.singletonList(DEFAULT_COLOR);
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private boolean drawIcons = true;

    /** The label names the set in a legend, which the stand-in chart does not draw. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Any width is kept here; the library caps the line width at 10.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    @Override
    public int getCircleColor(int index) {
        return circleColors.get(index % circleColors.size());
    }

    public void setCircleColors(List<Integer> circleColors) {
        this.circleColors = circleColors;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }
}

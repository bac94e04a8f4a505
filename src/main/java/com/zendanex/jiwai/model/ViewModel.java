/*
 * A serializable bean that describes one view of a card template: a type string, four float scales
 * for size and margins, an image path, a default text, colour and gravity kept as strings, and two
 * ints. It only stores values and checks no ranges, so whatever reads it sees 0 for any scale and
 * null for any string that was never set.
 */
package com.zendanex.jiwai.model;

import java.io.Serializable;

public class ViewModel implements Serializable {

    private String viewType;
    private float margin_widthScale;
    private float margin_heightScale;
    private float widthScale;
    private float heightScale;
    private String imagePath;
    private String defaultText;
    /**
     * Kept as text rather than a parsed colour int, so a malformed value only surfaces when the
     * reader parses it.
     */
    private String textcolor;
    private String gravity;
    /**
     * Unlike the float scales above, scale_x and scale_y are whole numbers.
     */
    private int scale_x;
    private int scale_y;

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public float getMargin_widthScale() {
        return margin_widthScale;
    }

    public void setMargin_widthScale(float margin_widthScale) {
        this.margin_widthScale = margin_widthScale;
    }

    public float getMargin_heightScale() {
        return margin_heightScale;
    }

    public void setMargin_heightScale(float margin_heightScale) {
        this.margin_heightScale = margin_heightScale;
    }

    public float getWidthScale() {
        return widthScale;
    }

    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public float getHeightScale() {
        return heightScale;
    }

    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public int getScale_x() {
        return scale_x;
    }

    public void setScale_x(int scale_x) {
        this.scale_x = scale_x;
    }

    public int getScale_y() {
        return scale_y;
    }

    public void setScale_y(int scale_y) {
        this.scale_y = scale_y;
    }
}

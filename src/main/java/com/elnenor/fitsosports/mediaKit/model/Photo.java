/*
 * Observable, serializable model of one picked image, used as a grid item and recycler row,
 * holding its path, size, caption, and preload and selection flags.
 */
package com.elnenor.fitsosports.mediaKit.model;

import app.mediapicker.GridItem;

import com.elnenor.uikit.utils.rv.data.UniversalRvData;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Photo extends androidx.databinding.BaseObservable implements GridItem, Serializable, UniversalRvData  {

    /**
     * Gson maps this field to the JSON key imagePath; values are stored as given, and only
     * getImageUri adds a scheme.
     */
    @SerializedName(value = "imagePath")
    private String imageUri = "";

    private int width;

    private int height;

    private String caption = "";

    private boolean isPreloaded = false;

    private boolean selected;

    public Photo(String imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getImageUri() {
        if (!imageUri.contains("file://") && !imageUri.contains("content://")) {
            return "file://" + imageUri;
        } else {

            return imageUri;
        }
    }

    public void setImageUri(final String imageUri) {
        this.imageUri = imageUri;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
        // Raises a data-binding property change after storing the flag so bound observers re-read
        // it; the other setters notify nobody.
        notifyPropertyChanged(35);
    }

    public boolean isPreloaded() {
        return isPreloaded;
    }

    public void setPreloaded(final boolean isPreloaded) {
        this.isPreloaded = isPreloaded;
    }
}

package com.elnenor.uikit.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.data.text.ZColorData;


/**
 * The type App resources.
 */
public class AppResources {

    /**
     * The Context.
     */
    public static Context context;

    /**
     * Gets color 2.
     *
     * @param id the id
     * @return the color 2
     */
    public static int getColor2(int id) {
        // The static context must be assigned before any getter is called. Only getColorByName
        // checks it for null.
        return context.getResources().getColor(id);
    }

    /**
     * Gets color by name.
     *
     * @param name the name
     * @return the color by name
     */
    public static int getColorByName(String name) {
        // Returns 0, a fully transparent ARGB value, for a null or empty name or an unset context.
        int result = 0;
        if(TextUtils.isEmpty(name) || context == null) {
            return result;
        }

        // Matching ignores case and surrounding spaces, so " Blue " resolves the same as "blue".
        String str = name.trim().toLowerCase();

        switch (str) {
            case "blue":
                return context.getResources().getColor(R.color.z_color_blue);
            case "red":
                return context.getResources().getColor(R.color.z_color_error_red);
            case "green":
                return context.getResources().getColor(R.color.z_color_green);
            case "grey":
                return context.getResources().getColor(R.color.z_color_grey);
            // "dark-grey" and "light-grey" both map to z_color_divider.
            case "dark-grey":
                return context.getResources().getColor(R.color.z_color_divider);
            case "light-gold":
                return context.getResources().getColor(R.color.z_gold_color);
            case "gold":
                return context.getResources().getColor(R.color.z_color_gold_type);
            case "light-grey":
                return context.getResources().getColor(R.color.z_color_divider);
            case "dark-blue":
                return context.getResources().getColor(R.color.z_text_color);
            case "light-orange":
                return context.getResources().getColor(R.color.color_light_orange);
            case "light-red":
                return context.getResources().getColor(R.color.color_light_red);
            case "dark-red":
                return context.getResources().getColor(R.color.color_red_dark);
            case "white":
                return context.getResources().getColor(R.color.color_white);
            case "light-blue":
                return context.getResources().getColor(R.color.blue_light_gradient);
            case "pink":
                return context.getResources().getColor(R.color.color_pink_separator);
            case "orange":
                return context.getResources().getColor(R.color.runnr_orange);
            default:
                // Unknown names fall back to z_text_color, the same colour as "dark-blue", never
                // to 0.
                return context.getResources().getColor(R.color.z_text_color);

        }
    }

    /**
     * Gets theme color.
     *
     * @param attr the attr
     * @return the theme color
     */
    public static int getThemeColor(int attr) {
        // A one-element attribute array, so the colour is read from index 0.
        int[] attrs = {attr};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        // Black is used when the current theme does not define the attribute.
        int color = ta.getColor(0, AppResources.getColor2(android.R.color.black));
        // The TypedArray is recycled after its single read and must not be touched afterwards.
        ta.recycle();
        return color;
    }

    /**
     * Gets color from data.
     *
     * @param data the data
     * @return the color from data
     */
    public static int getColorFromData(ZColorData data) {
        // data must be non-null; the colour is resolved against the shared context.
        return data.getColor(context);
    }

    /**
     * Gets dimension 2.
     *
     * @param id the id
     * @return the dimension 2
     */
    public static float getDimension2(int id) {
        return context.getResources().getDimension(id);
    }

    /**
     * Gets dimension pixel offset 2.
     *
     * @param id the id
     * @return the dimension pixel offset 2
     */
    public static int getDimensionPixelOffset2(int id) {
        // Truncates toward zero, whereas getDimensionPixelSize rounds and makes any non-zero size
        // at least 1 px. For 0.3 px this gives 0 here and 1 there.
        return context.getResources().getDimensionPixelOffset(id);
    }

    /**
     * Gets dimension pixel size 2.
     *
     * @param id the id
     * @return the dimension pixel size 2
     */
    public static int getDimensionPixelSize2(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Gets display metrics 2.
     *
     * @return the display metrics 2
     */
    public static DisplayMetrics getDisplayMetrics2() {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Gets drawable.
     *
     * @param id the id
     * @return the drawable
     */
    public static Drawable getDrawable(int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    /**
     * Gets string 2.
     *
     * @param id the id
     * @return the string 2
     */
    public static String getString2(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Gets formatted string.
     *
     * @param id           the id
     * @param formatString the format argument
     * @return the formatted string
     */
    public static String getFormattedString(int id, int formatString) {
        // The int is passed as the single format argument, so "%d items" with 3 gives "3 items".
        return context.getResources().getString(id, formatString);
    }

    public static Context getContext() {
        return context;
    }

    public static android.content.res.Resources getResource() {
        return context.getResources();
    }

    public static int getColor(int id) {
        return getColor2(id);
    }

    public static int getColorFromRes(int id) {
        return getColor2(id);
    }

    public static float getDimension(int id) {
        return getDimension2(id);
    }

    public static float getDimen(int id) {
        return getDimension2(id);
    }

    public static float getDimensionResource(int id) {
        return getDimension2(id);
    }

    public static float getDimensionFloat(int id) {
        return getDimension2(id);
    }

    public static int getDimensionPixelOffset(int id) {
        return getDimensionPixelOffset2(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getDimensionPixelSize2(id);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getDisplayMetrics2();
    }

    public static String getString(int id) {
        return getString2(id);
    }

    public static String string(int id) {
        return getString2(id);
    }
}

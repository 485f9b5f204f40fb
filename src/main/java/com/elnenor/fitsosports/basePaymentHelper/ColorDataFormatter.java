/*
 * Appends a color value and then one character to the builder, and returns all of the builder's
 * text, not only the part just added.
 */
package com.elnenor.fitsosports.basePaymentHelper;

import com.elnenor.uikit.data.ColorData;

public final class ColorDataFormatter {
    public static String appendColor(StringBuilder builder, ColorData data, char c) {
        builder.append(data);
        builder.append(c);
        return builder.toString();
    }
}

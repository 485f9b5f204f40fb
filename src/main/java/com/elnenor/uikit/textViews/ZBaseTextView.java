/*
 * Sets a ZTextView's font weight from an integer code held in fontfaceType. Each constructor
 * stores the code, taken from the first entry of the ZBASE_TEXT_VIEW styled attributes or left at
 * the field default 0, and then calls applyFontWeight; setFontfaceType does the same at runtime.
 */
package com.elnenor.uikit.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.atom.ZTextView;

@Deprecated
public class ZBaseTextView extends ZTextView {
    /**
     * Public and mutable; assigning it directly does not reapply the weight, only setFontfaceType
     * does.
     */
    public int fontfaceType = 0;

    public ZBaseTextView(Context context) {
        super(context);
        applyFontWeight();
    }

    // 0 = regular, 1 = medium, 2 = semi-bold; other values leave the weight unchanged
    public final void applyFontWeight() {
        switch (fontfaceType) {
            case 0:
                setTextFontWeight(400);
                break;
            case 1:
                setTextFontWeight(500);
                break;
            case 2:
                setTextFontWeight(600);
                break;
        }
    }

    public void setFontfaceType(int fontfaceType) {
        this.fontfaceType = fontfaceType;
        applyFontWeight();
    }

    public ZBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.ZBASE_TEXT_VIEW);
        // Reads the first entry of the ZBASE_TEXT_VIEW attribute array with default 0, so a layout
        // that omits the attribute gets weight 400.
        fontfaceType = typedArray.getInt(0, 0);
        typedArray.recycle();
        applyFontWeight();
    }

    public ZBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, StyleableAttrIds.ZBASE_TEXT_VIEW);
        fontfaceType = typedArray.getInt(0, 0);
        typedArray.recycle();
        applyFontWeight();
    }

}

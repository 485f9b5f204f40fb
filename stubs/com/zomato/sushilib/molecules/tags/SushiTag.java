// Stands in for the sushilib SushiTag widget: a small label on a rounded shape, filled (types 0 and 1) or outlined (types 2 and 3), in sizes 0 (large) to 3 (tiny).
package com.zomato.sushilib.molecules.tags;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SushiTag extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();
    private int tagType;
    private int tagSize = 1;
    private int tagColor = Color.GRAY;
    private int borderColor = Color.GRAY;

    public SushiTag(Context context) {
        this(context, null);
    }

    public SushiTag(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SushiTag(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SushiTag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        setTagSize(tagSize);
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int type) {
        tagType = type;
        updateShape();
    }

    public int getTagSize() {
        return tagSize;
    }

    public void setTagSize(int size) {
        tagSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size == 0 ? 14f : size == 1 ? 12f : size == 2 ? 10f : 9f);
        float density = getResources().getDisplayMetrics().density;
        int horizontal = (int) ((size == 0 ? 8 : 6) * density);
        int vertical = (int) ((size == 0 ? 4 : 2) * density);
        setPaddingRelative(horizontal, vertical, horizontal, vertical);
        updateShape();
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int color) {
        tagColor = color;
        updateShape();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        updateShape();
    }

    public void setCompoundDrawableColor(int color) {
        setCompoundDrawableTintList(ColorStateList.valueOf(color));
    }

    private void updateShape() {
        float density = getResources().getDisplayMetrics().density;
        shape.setCornerRadius(4 * density);
        shape.setColor(tagType == 2 || tagType == 3 ? Color.TRANSPARENT : tagColor);
        shape.setStroke(Math.max(1, (int) density), borderColor);
        setBackground(shape);
    }
}

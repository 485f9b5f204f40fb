/*
 * Circular count badge: a NitroTextView with an oval background whose width and height are set to
 * the same value from its count type. Attribute constructors first read colours, text size and
 * type, then initView applies the background, single-line centred text and the square dimensions.
 * getCountViewHeight reports the same size per type for callers that lay the badge out.
 */
package com.elnenor.uikit.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.nitro.NitroTextView;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.FontWrapper;

public class ZCountView extends NitroTextView {

    public int backgroundColor;
    public int size;
    public int textColor;
    public float textSize;
    /**
     * Stays BIG unless attributes choose otherwise; the context-only constructor skips
     * readAttributes, so it stays BIG and the colour fields stay 0.
     */
    public CountType countType = CountType.BIG;

    public ZCountView(Context context) {
        super(context);
        initView();
    }

    public ZCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, context);
        initView();
    }

    public ZCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, context);
        initView();
    }

    public ZCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, context);
        initView();
    }

    /**
     * Type 0 maps to BIG, 2 to CUSTOM and any other value to SMALL, so 1 gives SMALL; only CUSTOM
     * reads the explicit size, which is truncated to whole pixels.
     */
    public final void readAttributes(AttributeSet attrs, Context context) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_20);
        backgroundColor = a.getColor(1, getResources().getColor(R.color.color_primary));
        textColor = a.getColor(3, getResources().getColor(R.color.color_white));
        textSize = a.getDimension(4, getResources().getDimension(R.dimen.textview_count));
        int type = a.getInt(0, 0);

        if (type == 0) countType = CountType.BIG;
        else if (type == 2) {
            countType = CountType.CUSTOM;
            size = (int) a.getDimension(2, 0f);
        } else countType = CountType.SMALL;

        a.recycle();
    }


    /**
     * The trailing return covers a switch that matches nothing; for CUSTOM the size read from
     * attributes is returned, and it is 0 when that attribute was not given.
     */
    public int getCountViewHeight() {
        switch (countType) {
            case BIG:
                return AppResources.getDimensionPixelOffset2(R.dimen.iconfont_size_big);
            case SMALL:
                return AppResources.getDimensionPixelOffset2(R.dimen.internal_textview_eight);
            case CUSTOM:
                return size;
        }
        return 0;
    }

    /**
     * Applies the background, text style and size for the current count type.
     */
    public void initView() {
        setBackgroundCustomColor(backgroundColor);
        setNitroTextViewType(24);
        if (countType == CountType.CUSTOM) {
            // The text size attribute is applied only for CUSTOM; BIG and SMALL keep whatever size
            // is in effect after setNitroTextViewType.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        setTextColorType(5);
        setMaxLines(1);
        // Runs after setTextColorType, so the colour read from attributes is the one applied last.
        setTextColor(textColor);
        setGravity(Gravity.CENTER);
        switch (countType) {
            case BIG:
                setCountViewDimentions(getResources().getDimensionPixelOffset(R.dimen.iconfont_size_big));
                break;
            case SMALL:
                setCountViewDimentions(getResources().getDimensionPixelOffset(R.dimen.internal_textview_eight));
                break;
            case CUSTOM:
                setCountViewDimentions(size);
                break;

        }
    }

    public void setBackgroundCustomColor(int color) {
        // Creates a new oval drawable on each call; it stretches to the view's bounds and draws as
        // a circle because setCountViewDimentions makes width and height equal.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        setBackground(shapeDrawable);
    }

    public void setCountViewDimentions(int size) {
        setHeight(size);
        setWidth(size);
    }

    public enum CountType {
        BIG,
        SMALL,
        CUSTOM
    }


}

/*
 * Custom view that measures and draws a separator whose shape is picked by zSeparatorType: solid
 * horizontal or vertical lines, horizontal or vertical rows of dots, a dashed line, a pink
 * fixed-width bar, and a line with a triangle peak. onMeasure picks the size per type and, for
 * several horizontal types, adds side insets to the layout margins once through applyMargins;
 * onDraw then draws into the measured area. The type, the inset flags and the color come from XML
 * attributes, a constructor argument or the setters.
 */
package com.elnenor.fitsosports.newbooking.booking;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewHelper;

import app.resources.ResourceIds;

public class NitroZSeparator extends View {
    /**
     * When true, both sides use the side padding dimension as inset, whatever the per-side flags
     * say.
     */
    public boolean bothSideIntended;
    public boolean endIntended;
    /**
     * Guards applyMargins so the insets are added to the layout margins at most once, although
     * onMeasure can run many times.
     */
    public boolean marginsApplied = false;
    public Paint paint;
    public int separatorColor;
    public boolean startIntended;
    /**
     * Stays 0, the solid full-height line, when no type is given.
     */
    public int zSeparatorType = 0;

    public NitroZSeparator(Context context, int type) {
        super(context);
        this.paint = new Paint();
        this.zSeparatorType = type;
    }

    public NitroZSeparator(Context context) {
        super(context);
        this.paint = new Paint();
    }

    public NitroZSeparator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        // Attributes are read by index: 3 type, 0 start, 1 end, 2 both sides, 4 color, which falls
        // back to the separator color resource.
        TypedArray categoryViewIds = context.obtainStyledAttributes(attrs, ResourceIds.secondIds);
        try {
            this.zSeparatorType = categoryViewIds.getInt(3, 0);
            this.startIntended = categoryViewIds.getBoolean(0, false);
            this.endIntended = categoryViewIds.getBoolean(1, false);
            this.bothSideIntended = categoryViewIds.getBoolean(2, false);
            this.separatorColor = categoryViewIds.getColor(4, AppResources.getColor2(R.color.z_color_separator));
        } finally {
            // Recycling in finally releases the TypedArray even when an attribute read throws.
            categoryViewIds.recycle();
        }
    }

    /**
     * Adds startSide to leftMargin and endSide to rightMargin on top of the existing values, then
     * requests a new layout. If the layout params are not margin params nothing happens and the
     * flag stays false, so a later measure pass can still apply them.
     */
    public final void applyMargins(int startSide, int endSide) {
        if (!this.marginsApplied && (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin + startSide, marginLayoutParams.topMargin, marginLayoutParams.rightMargin + endSide, marginLayoutParams.bottomMargin);
            requestLayout();
            this.marginsApplied = true;
        }
    }

    /**
     * A new stroke Paint is built per call, with the separator height as stroke width, the default
     * separator color and no path effect; separatorColor is not used.
     */
    public Paint getMenuSeparatorPaint() {
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth((float) AppResources.getDimensionPixelOffset2(R.dimen.separator_height));
        mPaint.setPathEffect(null);
        mPaint.setColor(AppResources.getColor2(R.color.z_color_separator));
        mPaint.setStyle(Paint.Style.STROKE);
        return mPaint;
    }

    /**
     * Traces the baseline y = triangle height with a peak: for side padding 16, half width 8 and
     * height 8 the segments are (0,8)-(16,8), (16,8)-(24,0), (24,0)-(32,8) and (32,8)-(width,8).
     * Each lineTo follows a moveTo to the same point, so every segment is its own contour.
     */
    public Path getMenuSeparatorPath() {
        Path path = new Path();
        int widthSmall = AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        int widthLarge = AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_half_width) + widthSmall;
        int height = AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_height);
        path.moveTo(0.0f, (float) height);
        path.lineTo((float) widthSmall, (float) height);
        path.moveTo((float) widthSmall, (float) height);
        path.lineTo((float) widthLarge, 0.0f);
        path.moveTo((float) widthLarge, 0.0f);
        path.lineTo((float) (AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_half_width) + widthLarge), (float) height);
        path.moveTo((float) (AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_half_width) + widthLarge), (float) height);
        path.lineTo((float) getWidth(), (float) height);
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Paint paint2 = this.paint;
        // Dot radius is 1.5dp in pixels; the dotted and dashed types space their marks by this
        // radius.
        int radius = ViewHelper.dpToPx(getContext(), 1.5f);
        int diameter = radius * 2;
        switch (this.zSeparatorType) {
            case 0:
            case 5:
                paint2.setColor(this.separatorColor);
                // A stroke as wide as the view height, drawn through the vertical middle, fills
                // the whole view with the color.
                paint2.setStrokeWidth((float) getHeight());
                canvas.drawLine(0.0f, (float) (getHeight() / 2), (float) getWidth(), (float) (getHeight() / 2), paint2);
                break;
            case 1: {
                paint2.setColor(this.separatorColor);
                // Each dot takes a diameter plus a one-radius gap and the last needs no gap, hence
                // (width + r) / 3r dots; the leftover x3 is split over both ends. With r = 3 and
                // width 100: count 11, x3 = 100 - 66 - 30 = 4, centres 5, 14, ..., 95.
                int count = (width + radius) / (diameter + radius);
                int x3 = (width - (count * diameter)) - ((count - 1) * radius);
                for (int x4 = (x3 / 2) + radius; x4 <= (width - (x3 / 2)) - radius; x4 = radius + radius + radius + x4) {
                    canvas.drawCircle((float) x4, (float) (getMeasuredHeight() / 2), (float) radius, paint2);
                }
                break;
            }
            case 2:
                // This type always uses the pink color resource and ignores separatorColor.
                paint2.setColor(AppResources.getColor2(R.color.color_pink_separator));
                paint2.setStrokeWidth((float) getHeight());
                canvas.drawLine(0.0f, (float) (getHeight() / 2), (float) getWidth(), (float) (getHeight() / 2), paint2);
                break;
            case 3: {
                paint2.setColor(this.separatorColor);
                // Same spacing as the horizontal dots, applied along the height and centred on the
                // measured width.
                int count = ((height + radius) / (diameter + radius));
                int y = ((height - ((diameter * count) + ((count - 1) * radius))) / 2);
                for (int y2 = y + radius; y2 <= (height - y) - radius; y2 = radius + radius + radius + y2) {
                    canvas.drawCircle((float) (getMeasuredWidth() / 2), (float) y2, (float) radius, paint2);
                }
                break;
            }
            case 4: {
                paint2.setColor(this.separatorColor);
                paint2.setStrokeWidth((float) getHeight());
                int count = (width + radius) / (diameter + radius);
                // Dashes are one diameter long with a one-radius gap; with r = 3 and width 100,
                // count 11 and total 96, dashes start at x = 2, 11, ..., 92 and the last ends at
                // 98.
                int totalDashLength = (diameter * count) + ((count - 1) * radius);
                for (int x2 = (width - totalDashLength) / 2; x2 <= (width - ((width - totalDashLength) / 2)) - radius; x2 = radius + radius + radius + x2) {
                    canvas.drawLine((float) x2, (float) (getHeight() / 2), (float) (x2 + diameter), (float) (getHeight() / 2), paint2);
                }
                break;
            }
            case 6:
                paint2.setColor(this.separatorColor);
                // Vertical form of type 0: a stroke as wide as the view, drawn down its centre.
                paint2.setStrokeWidth((float) getWidth());
                canvas.drawLine((float) (getWidth() / 2), 0.0f, (float) (getWidth() / 2), (float) getHeight(), paint2);
                break;
            case 7:
                // The path and paint are rebuilt on every draw.
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint());
                break;
            // Type 8 and unknown values draw nothing; type 8 only takes up space in onMeasure.
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // An inset side uses the side padding dimension; otherwise the view's own padding on that
        // side becomes the extra margin.
        int startMargin = !this.startIntended && !this.bothSideIntended ? getPaddingStart() : AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        int endMargin = !this.endIntended && !this.bothSideIntended ? getPaddingEnd() : AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        switch (this.zSeparatorType) {
            case 0:
            case 4:
            case 5:
                // Type 5 uses the vertical padding 8 dimension, while 0 and 4 use the straight
                // separator height; resolveSize lets an exact or smaller parent spec override the
                // wanted height.
                int separatorHeight = AppResources.getDimensionPixelSize2(this.zSeparatorType == 5 ? R.dimen.nitro_vertical_padding_8 : R.dimen.straight_separator_height);
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = resolveSize(separatorHeight, heightMeasureSpec);
                applyMargins(startMargin, endMargin);
                break;
            case 1:
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = resolveSize(AppResources.getDimensionPixelOffset2(R.dimen.dotted_separator_height), heightMeasureSpec);
                applyMargins(startMargin, endMargin);
                break;
            case 2:
                // Type 2 ignores the width spec: its width is the pink bar width plus both insets,
                // and no margins are applied.
                width = startMargin + endMargin + AppResources.getDimensionPixelOffset2(R.dimen.pink_separator_width);
                height = resolveSize(AppResources.getDimensionPixelOffset2(R.dimen.pink_separator_height) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
                break;
            case 3:
                width = resolveSize(AppResources.getDimensionPixelOffset2(R.dimen.vertical_dotted_separator_width), widthMeasureSpec);
                // Types 3 and 6 ask for the whole offered height plus vertical padding, which
                // resolveSize then limits again by the spec.
                height = resolveSize(getPaddingTop() + MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom(), heightMeasureSpec);
                break;
            case 6:
                width = resolveSize(AppResources.getDimensionPixelOffset2(R.dimen.straight_separator_height), widthMeasureSpec);
                height = resolveSize(getPaddingTop() + MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom(), heightMeasureSpec);
                break;
            case 7:
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = resolveSize(AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_height), heightMeasureSpec);
                applyMargins(startMargin, endMargin);
                break;
            case 8:
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = resolveSize(AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_micro), heightMeasureSpec);
                applyMargins(startMargin, endMargin);
                break;
        }
        // An unknown type leaves both width and height at 0.
        setMeasuredDimension(width, height);
    }

    public void setBothSideIntented(boolean value) {
        this.bothSideIntended = value;
        invalidate();
    }

    public void setSeparatorColor(int color) {
        this.separatorColor = color;
        invalidate();
    }

    /**
     * Only requests a redraw; a size change for the new type takes effect on the next measure
     * pass.
     */
    public void setZSeparatorType(int zSeparatorType2) {
        this.zSeparatorType = zSeparatorType2;
        invalidate();
    }
}

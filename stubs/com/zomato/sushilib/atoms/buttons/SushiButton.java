// Stands in for the sushilib SushiButton widget: a button with solid (0), outline (1) and text (2) types drawn on a rounded shape.
package com.zomato.sushilib.atoms.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import app.sushi.styling.SushiButtonColorsKt;
import app.sushi.styling.TextDrawableHost;
import com.zomato.sushilib.atoms.textviews.SushiTextView;

public class SushiButton extends AppCompatButton implements TextDrawableHost {
    private final GradientDrawable shape = new GradientDrawable();
    private int cornerRadius;
    private int buttonColor = Color.RED;
    private int buttonType;
    private int buttonDimension = 1;
    private ColorStateList strokeColor;

    public SushiButton(Context context) {
        this(context, null);
    }

    public SushiButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SushiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SushiButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
        setButtonColor(buttonColor);
    }

    /** Size of the icon beside the text, or null for the text's own size. */
    public Integer getIconSize() {
        return null;
    }

    @Override
    public Integer getTextSizeOverride() {
        return getIconSize();
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        if (buttonType == 1) {
            strokeColor = ColorStateList.valueOf(color);
        }
        updateShape();
        SushiButtonColorsKt.applyButtonColor(this, null);
    }

    /** 0 solid, 1 outline, 2 text. */
    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int type) {
        buttonType = type;
        setButtonColor(buttonColor);
    }

    /** 0 large, 1 medium, 2 small. */
    public int getButtonDimension() {
        return buttonDimension;
    }

    public void setButtonDimension(int dimension) {
        buttonDimension = dimension;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, dimension == 0 ? 16f : dimension == 2 ? 12f : 14f);
    }

    public ColorStateList getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
        updateShape();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadiusResource(int dimenRes) {
        setCornerRadius(getResources().getDimensionPixelSize(dimenRes));
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        updateShape();
    }

    public void setTextFontWeight(int weight) {
        SushiTextView.applyFontWeight(this, weight);
    }

    private void updateShape() {
        shape.setCornerRadius(cornerRadius);
        shape.setColor(buttonType == 0 ? buttonColor : Color.TRANSPARENT);
        if (buttonType == 1 && strokeColor != null) {
            shape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), strokeColor);
        } else {
            shape.setStroke(0, Color.TRANSPARENT);
        }
        setBackground(shape);
    }
}

// Stands in for the sushilib SushiRoundedImageView widget: an image view clipped to rounded corners.
package com.zomato.sushilib.atoms.imageviews;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class SushiRoundedImageView extends AppCompatImageView {
    private float cornerRadius;

    public SushiRoundedImageView(Context context) {
        this(context, null);
    }

    public SushiRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SushiRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SushiRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setClipToOutline(radius > 0f);
        invalidateOutline();
    }

    public void setCornerRadius(int radius) {
        setCornerRadius((float) radius);
    }
}

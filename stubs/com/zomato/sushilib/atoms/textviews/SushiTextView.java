// Stands in for the sushilib SushiTextView widget: a text view with font-weight control whose icon drawables take the size a() gives.
package com.zomato.sushilib.atoms.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.sushi.styling.TextDrawableHost;

public class SushiTextView extends AppCompatTextView implements TextDrawableHost {
    public SushiTextView(Context context) {
        this(context, null);
    }

    public SushiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SushiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SushiTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    /** Size of the icon drawn beside the text, or null for the text's own size. */
    public Integer a() {
        return null;
    }

    @Override
    public Integer getTextSizeOverride() {
        return a();
    }

    public void setTextFontWeight(int weight) {
        applyFontWeight(this, weight);
    }

    /** Weights of 600 and more draw bold, lighter ones regular. */
    public static void applyFontWeight(TextView view, int weight) {
        view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL), weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
    }
}

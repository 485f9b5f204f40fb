/*
 * Framed text button that inflates a layout holding a ZBaseTextView and styles it from its fields:
 * text, colour, a size type, an ellipsize type and all-caps. Constructors that take attributes
 * fill those fields from a styled attribute array, then inflateLayout replaces any children and
 * applies the style. Setters update a field and reapply all or part of the style, so the fields
 * hold the state and the text view mirrors them.
 */
package com.elnenor.uikit.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.textViews.ZBaseTextView;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewUtilsKt;

public class ZTextButton extends FrameLayout {

    public String text = "";
    public boolean allCaps = false;
    /**
     * Records whether all-caps was given explicitly; when false, the size type chooses the
     * all-caps default.
     */
    public boolean allCapsSet = false;
    public int textSizeType = 0;
    /**
     * Colour int applied directly as the text colour; it defaults to the theme accent colour.
     */
    public int color;
    public int ellipsizeType = 0;

    public View inflatedView;
    public ZBaseTextView textView;

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        inflateLayout();
    }

    public ZTextButton(Context context) {
        super(context);
        // No attribute set here, so only the colour needs an explicit default; the other fields
        // keep their initial values.
        color = ViewUtilsKt.getAccentColor(getContext());
        inflateLayout();
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {

        // The indexes passed to the getters are positions within ATTRS_33, not attribute ids.
        TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableAttrIds.ATTRS_33);
        text = a.getString(3);
        color = a.getColor(1, ViewUtilsKt.getAccentColor(getContext()));
        textSizeType = a.getInt(4, 0);
        allCaps = a.getBoolean(0, false);
        allCapsSet = a.hasValue(0);
        ellipsizeType = a.getInt(2, 0);
        a.recycle();

    }

    public final void inflateLayout() {
        // Clears earlier children so that calling this again still leaves a single inflated
        // layout.
        removeAllViews();
        inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.text_button_layout, this, true);
        applyTextStyle();
    }

    public final void applyTextStyle() {
        if (inflatedView != null) {
            textView = inflatedView.findViewById(R.id.button_text);
            // Null or empty text keeps whatever the layout's text view already shows.
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }

            // Must run before setAllCaps below, because setTextSize may change allCaps to its
            // size-type default.
            setTextSize(textView);
            textView.setTextColor(color);

            if (textView != null) {
                // 0 allows wrapping with no ellipsis; 1 to 4 force a single line truncated at the
                // start, middle or end, or shown as a marquee; any other value leaves the view's
                // current setting.
                switch (ellipsizeType) {
                    case 0:
                        textView.setEllipsize(null);
                        textView.setSingleLine(false);
                        break;
                    case 1:
                        textView.setEllipsize(TextUtils.TruncateAt.START);
                        textView.setSingleLine(true);
                        break;
                    case 2:
                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        textView.setSingleLine(true);
                        break;
                    case 3:
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        break;
                    case 4:
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        textView.setSingleLine(true);
                        break;
                }
            }

            textView.setAllCaps(allCaps);

        }
    }

    private void setTextSize(ZBaseTextView textView) {
        // Each size type sets a pixel text size from a dimension resource and a font face type;
        // only type 0 defaults to all caps. For example, textSizeType 0 with no explicit allCaps
        // gives allCaps true. Unknown types change nothing.
        switch (textSizeType) {
            case 0:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.internal_textview_ten));
                textView.setFontfaceType(2);
                allCaps = allCapsSet ? allCaps : true;
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.internal_textview_thirteen));
                textView.setFontfaceType(2);
                allCaps = allCapsSet ? allCaps : false;
                break;
            case 5:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.internal_textview_fourteen));
                textView.setFontfaceType(2);
                allCaps = allCapsSet ? allCaps : false;
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(0);
                allCaps = allCapsSet ? allCaps : false;
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(2);
                allCaps = allCapsSet ? allCaps : false;
                break;
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimension2(R.dimen.internal_textview_sixteen));
                textView.setFontfaceType(2);
                allCaps = allCapsSet ? allCaps : false;
                break;
        }
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        // Marks the value as explicit so that later size-type changes no longer override it.
        this.allCapsSet = true;
        applyTextStyle();
    }

    public void setButtonText(String text) {
        // Null or empty text is ignored, so this cannot clear the label.
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            applyTextStyle();
        }

    }

    /**
     * Only recolours the text view and leaves size, ellipsis and caps as they are; the stored
     * colour is reused by the next applyTextStyle.
     */
    public void setColor(int colorResource) {
        this.color = colorResource;
        if (inflatedView != null) {
            ZBaseTextView textViewWrapper = inflatedView.findViewById(R.id.button_text);
            if (textViewWrapper != null) {
                textViewWrapper.setTextColor(colorResource);
            }
        }
    }

    /**
     * Unlike setButtonText, this accepts empty text and writes straight to textView without
     * restyling.
     */
    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public void setTextSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        setTextSize(textView);
        applyTextStyle();
    }
}

/*
 * A deprecated text view picks its font, size and color from an integer type code, and can
 * optionally take a separate color code. Constructors read the type from an argument, from layout
 * attributes or from the default 4, then call applyStyle. applyStyle passes the type to
 * setNitroTextViewType, which sets a ZTextView text type and a color for each code, and then
 * restores any explicit color. The type lives in the static x, so every instance reads and writes
 * one shared value, while textColor is kept per view by the setTextColor override. Helpers add
 * clickable or colored spans over case-insensitive substrings, hide empty text, and attach touch
 * feedback.
 */
package com.elnenor.uikit.nitro;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import com.elnenor.fitsosports.R;
import com.elnenor.location.search.view.ViewTouchListener;
import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.snippets.SnippetCompanionHolder;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ClickableLinkSpan;
import com.elnenor.uikit.utils.FontWrapper;
import com.elnenor.uikit.utils.ViewUtilsKt;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

@Deprecated
public class NitroTextView extends ZTextView {
    /**
     * Writes the given type into the shared static x before styling, so any other view that later
     * reads x also sees this value.
     */
    public NitroTextView(Context context, int type) {
        super(context);
        x = type;
        // In a layout editor preview the view skips styling and keeps the plain ZTextView look.
        if (!this.isInEditMode()) {
            applyStyle();
        }
    }

    // -2147483647 marks "no color set"
    public int textColor = -2147483647;
    /**
     * Static, so the type is shared by every instance. Each constructor sets it before styling, so
     * a view built without a type attribute or argument starts from the default type.
     */
    public static int x = 4; // default type

    /**
     * Resets the shared type to 4 so this view does not inherit the type last set by another
     * instance.
     */
    public NitroTextView(Context context) {
        super(context);
        x = 4;
        if (!this.isInEditMode()) {
            applyStyle();
        }
    }

    /**
     * readAttributes must run before applyStyle, because applyStyle reads the x and textColor
     * values that it fills in.
     */
    public NitroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
            applyStyle();
        }
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
            applyStyle();
        }
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!this.isInEditMode()) {
            readAttributes(context, attrs);
            applyStyle();
        }
    }

    /**
     * Reads three entries of ATTRS_07 by index: 2 is the feedback flag, 3 is the type code
     * (default 4) and 4 is a color code.
     */
    @SuppressWarnings("ResourceType")
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_07);
        x = a.getInt(3, 4);
        int color = a.getInt(4, -2147483647);
        // The attribute holds a color code rather than a color, for example 2 becomes
        // sushi_green_500. A missing or unmapped code gives the sentinel, so no color override is
        // applied later.
        textColor = colorForType(color);
        boolean hasFeedback = a.getBoolean(2, false);
        if (hasFeedback) {
            Objects.requireNonNull(SnippetCompanionHolder.Companion);
            // A touch listener is only added here and never removed; a false flag leaves the view
            // as it was.
            setOnTouchListener(new ViewTouchListener(this));
        }
        a.recycle();
    }

    /**
     * textColor is saved first because each styling case calls setTextColor, which overwrites the
     * field with that type's default color.
     */
    public final void applyStyle() {
        int storedColor = textColor;
        setNitroTextViewType(x);
        // Reapplies the explicit color over the type's default, for example a color attribute of 4
        // turns a type 0 view to sushi_red_400.
        if (storedColor != -2147483647) {
            setTextColor(storedColor);
        }
    }

    /**
     * Maps a color code to a resolved color: 0 and 5 read theme text colors, and the other listed
     * codes read palette colors, with 1, 11 and 12 all giving sushi_grey_500.
     */
    public static int colorForType(int type) {
        int color = -2147483647;
        switch (type) {
            case 1:
                color = AppResources.getColor2(R.color.sushi_grey_500);
                break;

            case 11:
                color = AppResources.getColor2(R.color.sushi_grey_500);
                break;

            case 2:
                color = AppResources.getColor2(R.color.sushi_green_500);
                break;

            case 4:
                color = AppResources.getColor2(R.color.sushi_red_400);
                break;

            case 3:
                color = AppResources.getColor2(R.color.sushi_blue_500);
                break;

            case 10:
                color = AppResources.getColor2(R.color.sushi_blue_400);
                break;

            case 7:
                color = AppResources.getColor2(R.color.sushi_orange_500);
                break;

            case 8:
                color = AppResources.getColor2(R.color.sushi_yellow_400);
                break;

            case 9:
                color = AppResources.getColor2(R.color.sushi_yellow_700);
                break;

            case 0:
                color = AppResources.getThemeColor(android.R.attr.textColorPrimary);
                break;

            case 5:
                color = AppResources.getThemeColor(android.R.attr.textColorPrimaryInverse);
                break;

            case 6:
                color = AppResources.getColor2(R.color.sushi_red_700);
                break;

            case 12:
                color = AppResources.getColor2(R.color.sushi_grey_500);
                break;
        }
        // Any code not listed, such as 13 or a negative number, returns the sentinel, which
        // callers treat as no color.
        return color;
    }

    /**
     * Every int color goes through here, including the defaults from the type switch, so textColor
     * always holds the last color applied this way. Field initializers run after the super
     * constructor returns, so a color set during super construction is reset to the sentinel.
     */
    @Override
    public void setTextColor(int color) {
        this.textColor = color;
        super.setTextColor(color);
    }


    /**
     * Each case records the resulting type in the static x, then sets either a ZTextView text type
     * plus a color or, for 19, 34, 36, 42, 43 and 46, a text appearance and typeface with no color
     * call. An unlisted type changes neither x nor the style.
     */
    public void setNitroTextViewType(int type) {
        switch (type) {
            case 0:
                x = 0;
                setTextViewType(28);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 1:
                x = 1;
                setTextViewType(14);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;

            case 2:
                x = 2;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 3:
                x = 3;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
            // Code 35 styles like 3 but with the primary color, and it records 3 as the type, so
            // reading x afterwards gives 3, not 35.
            case 35:
                x = 3;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 4:
                x = 4;
                setTextViewType(23);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 5:
                x = 5;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 21:
                x = 21;
                setTextViewType(21);
                setTextColor(AppResources.getColor2(R.color.sushi_red_500));
                break;

            case 22:
                x = 22;
                setTextViewType(22);
                setTextColor(AppResources.getColor2(R.color.sushi_blue_500));
                break;
            case 23:
                x = 23;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                // Adds the elevation_1dp dimension as extra line spacing and keeps the multiplier
                // at 1.
                setLineSpacing(AppResources.getDimension2(R.dimen.elevation_1dp), 1);
                break;

            case 24:
                x = 24;
                setTextViewType(11);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;

            case 6:
                x = 6;
                setTextViewType(23);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 7:
                x = 7;
                setTextViewType(14);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;

            case 8:
                x = 8;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 9:
                x = 9;
                setTextViewType(21);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;

            case 10:
                x = 10;
                setTextViewType(21);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;

            case 11:
                x = 11;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;

            case 12:
                x = 12;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 13:
                x = 13;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            // Codes 14 and 33 share one style and each keeps its own number in x.
            case 14:
            case 33:
                x = type;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getAccentColor(getContext()));
                break;

            // This case sets no color, so the check after the switch reapplies whatever textColor
            // held before the call, if it was set.
            case 43:
                x = type;
                getContext();
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Semibold));
                setZTextAppearance(R.style.HighlighterItalic);
                break;
            case 16:
                x = type;
                setTextViewType(26);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 17:
                x = type;
                setTextViewType(12);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 18:
                x = 18;
                setTextViewType(12);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 30:
                x = 30;
                setTextViewType(22);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 19:
                x = 19;
                setZTextAppearance(R.style.TagText);
                applyBoldFont();
                break;

            case 20:
                x = 20;
                setTextViewType(12);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 38:
                x = 38;
                setTextViewType(12);
                setTextColor(AppResources.getColor2(R.color.sushi_blue_500));
                break;
            case 42:
                x = 42;
                setZTextAppearance(R.style.TagBig);
                applyBoldFont();
                break;

            case 31:
                x = type;
                setTextViewType(13);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;

            case 40:
                x = type;
                setTextViewType(25);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;

            case 32:
                x = type;
                setTextViewType(24);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;

            case 39:
                x = 39;
                setTextViewType(15);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 34:
                x = type;
                getContext();
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setZTextAppearance(R.style.HighlighterTiny);
                break;
            case 36:
                x = type;
                applyBoldFont();
                setZTextAppearance(R.style.FoodieLevelTag);
                break;
            case 44:
                x = type;
                setTextViewType(16);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 37:
                x = type;
                setTextViewType(27);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 41:
                x = type;
                setTextViewType(28);
                setTextColor(ViewUtilsKt.getTextColorPrimary(getContext()));
                break;
            case 46:
                x = type;
                getContext();
                setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
                setZTextAppearance(R.style.HighlighterSuperTiny);
                break;
            case 45:
                x = type;
                setTextViewType(15);
                setTextColor(ViewUtilsKt.getTextColorSecondary(getContext()));
                break;
        }
        // For cases that called setTextColor, this sets the same color again. For cases that did
        // not, it puts back the earlier color after the appearance change.
        if (textColor != -2147483647) {
            setTextColor(textColor);
        }
    }

    /**
     * Unlike applyStyle, an unmapped code returns early and keeps the current color, and it does
     * not replace it with the sentinel.
     */
    public void setTextColorType(int type) {
        int color = colorForType(type);
        if (color == -2147483647) {
            return;
        }
        setTextColor(color);
    }

    /**
     * The setTextAppearance(int) form needs API 23 (M). Older versions use the form that takes a
     * Context.
     */
    private void setZTextAppearance(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(resId);
        } else {
            setTextAppearance(getContext(), resId);
        }
    }

    /**
     * ORs the new flags into the current ones, so existing flags stay: current 0x1 plus 0x10 gives
     * 0x11.
     */
    public void setAdditionalPaintFlags(int flags) {
        int oldFlags = getPaintFlags();
        int newFlags = oldFlags | flags;
        setPaintFlags(newFlags);
    }

    /**
     * Replaces only the typeface with the bold font and leaves size and color alone.
     */
    public void applyBoldFont() {
        getContext();
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
    }

    public SpanClickListener clickableSpanClickListener;

    /**
     * Spans read this field at click time, so a listener set after setClickableSpans still
     * receives clicks, and a null field makes clicks do nothing.
     */
    public void setClickableSpanClickListener(SpanClickListener listener) {
        clickableSpanClickListener = listener;
    }

    /**
     * Makes the first case-insensitive match of each key clickable and reports the key's mapped
     * value on click. The map must not be null, and an empty map returns before the movement
     * method is installed. Keys are visited in HashMap order, and each key rewrites the whole
     * text.
     */
    public void setClickableSpans(HashMap<String, String> spanUrlMap) {
        if (spanUrlMap.isEmpty())
            return;

        setMovementMethod(LinkMovementMethod.getInstance());

        Set<String> keys = spanUrlMap.keySet();
        for (String spanText : keys) {
            final String actionUrl = spanUrlMap.get(spanText);
            if (TextUtils.isEmpty(spanText)) {
                continue;
            }

            // Only the first occurrence is spanned. For the text "See Terms and Terms" with key
            // "terms", characters 4 to 9 become clickable.
            int spanStart = getText().toString().toLowerCase().indexOf(spanText.toLowerCase());
            if (spanStart == -1) continue;
            int spanEnd = spanStart + spanText.length();

            if (TextUtils.isEmpty(getText())) continue;
            CharSequence currentText = getText();

            // The SpannableString copies the spans of the current text, so links from earlier keys
            // remain when this key's span is added.
            SpannableString ss = new SpannableString(currentText);
            int accentColor = ViewUtilsKt.getAccentColor(getContext());

            // Each lambda captures its own actionUrl, so every span reports the value for its key.
            View.OnClickListener clickListener = v -> {
                if (clickableSpanClickListener != null) clickableSpanClickListener.onSpanClick(actionUrl);
            };
            ClickableLinkSpan clickableSpan = new ClickableLinkSpan(clickListener, false, accentColor);
            ss.setSpan(clickableSpan, spanStart, spanEnd, 0);

            setText(ss);
        }
    }

    public interface SpanClickListener {
        public void onSpanClick(String clickedkey);
    }

    /**
     * Only true has an effect; false does not remove a listener added earlier.
     */
    public void setFeedback(boolean hasFeedback) {
        if (hasFeedback) {
            Objects.requireNonNull(SnippetCompanionHolder.Companion);
            setOnTouchListener(new ViewTouchListener(this));
        }
    }


    /**
     * When the text is null or empty the view becomes GONE and keeps its previous text. Otherwise
     * it is made visible and the text is set.
     */
    public void setTextOrHide(String text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setText(text);
        }
    }

    /**
     * Colors the first case-insensitive match of text with z_color_blue. Null or empty input does
     * nothing, and so does text that is not found.
     */
    public void setSpan(String text) {
        if (!TextUtils.isEmpty(text)) {
            int spanStart = getText().toString().toLowerCase().indexOf(text.toLowerCase());
            if (spanStart == -1) return;
            int spanEnd = spanStart + text.length();

            if (TextUtils.isEmpty(getText().toString())) return;

            // Building from toString drops every existing span, so calling this after
            // setClickableSpans removes the clickable links and leaves only the blue span.
            String currentText = getText().toString();

            SpannableString ss = new SpannableString(currentText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources()
                    .getColor(R.color.z_color_blue));
            ss.setSpan(foregroundColorSpan, spanStart, spanEnd, 0);

            setText(ss);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }


}

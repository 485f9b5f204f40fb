/*
 * Provides a quantity stepper view with add and remove controls, drawn either by its own inflated
 * layout (version 1) or by a ZStepperV2 child it creates and delegates to (version 2). The version
 * comes from UiKitInitializer.config when the view is built. In version 1, count and activeState
 * are folded by getCurrentState into a 2-bit state. refreshState passes that state, in a fixed
 * order, through the visibility, size, click, title and color steps. Clicks never change count
 * here; they only call the StepperListener, and count changes only through setCount.
 */
package com.elnenor.uikit.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import colors.ColorResolver;
import com.elnenor.fitsosports.R;
import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.utils.ViewUtilsKt;
import theme.ThemeUtils;
import uikitconfig.UiKitConfig;
import uikitinit.UiKitInitializer;

public class ZStepper extends FrameLayout {

    /**
     * Container looked up in stepper_layout; assigned only in version 1, so it stays null when
     * ZStepperV2 draws the stepper.
     */
    public ViewGroup rootView;

    /**
     * Like rootView, these buttons are looked up only for version 1; version-1-only methods
     * dereference them without null checks.
     */
    public TextView addButton;
    public TextView removeButton;
    /**
     * getTitleTextView casts the switcher's current view to ZTextView, so both switcher children
     * in the layout must be ZTextView.
     */
    public TextSwitcher titleSwitcher;

    /**
     * Field initializers run after the FrameLayout super constructor returns, so getContext() is
     * already usable here. Their durations are overwritten with 120 ms each time
     * setTextSwitcherAnimation runs.
     */
    public Animation slideInBottom =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    public Animation slideOutTop =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    public Animation slideInTop =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    public Animation slideOutBottom =
            AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);

    /**
     * 1 means the inflated layout and 2 means ZStepperV2; for any other value, most methods below
     * fall through and do nothing.
     */
    public int versionType;
    /**
     * Read by updateStepperSize (cases 1 to 5). Value 2 also routes every click through rootView,
     * and value 3 hides the add button.
     */
    public int stepperSizeType;
    /**
     * 0 shows the stepper_added label instead of a number, makes setMaxCount force 1 and blocks
     * remove at count 0; any other value shows the numeric count.
     */
    public int countType;

    /**
     * 0 means active (sets bit 1 in getCurrentState); any other value is treated as inactive.
     */
    public int activeState;
    public int count;
    /**
     * Defaults to Integer.MAX_VALUE, so the add listener never reports the maximum until
     * setMaxCount lowers it.
     */
    public int maxCount;

    /**
     * Each color comes in three variants: disabled is used for states 0 and 1, enabled for state
     * 2, and nonZero for state 3. The setters only store values, so a change shows at the next
     * refreshState.
     */
    public int disabledTextColor;
    public int enabledTextColor;
    public int nonZeroTextColor;

    public int disabledTextBgColor;
    public int enabledTextBgColor;
    public int nonZeroTextBgColor;

    public int disabledNegativeButtonColor;
    public int enabledNegativeButtonColor;
    public int nonZeroNegativeButtonColor;

    public int disabledPositiveButtonColor;
    public int enabledPositiveButtonColor;
    public int nonZeroPositiveButtonColor;

    /**
     * Pixel radius applied to all corners of the root background in setColorAndBackground.
     */
    public float cornerRadius;
    public int disabledStrokeColor;
    public int enabledStrokeColor;
    public int nonZeroStrokeColor;

    public int disabledBgColor;
    public int enabledBgColor;
    public int nonZeroBgColor;

    /**
     * May be null; every click listener checks before calling it.
     */
    public StepperListener stepperListener;
    /**
     * Created only by setUpVersionedStepperView for version 2. Version-2 branches call it without
     * null checks.
     */
    public ZStepperV2 stepperV2;

    /**
     * When true, refreshState animates its layout changes with TransitionManager.
     */
    public boolean transitionEnabled;

    /**
     * Code-only constructor: applies the defaults below but reads no XML attributes, so the size
     * type stays 1.
     */
    public ZStepper(Context context) {
        super(context);

        // Same test as initVersion, which runs at the end and assigns versionType again.
        UiKitConfig config = UiKitInitializer.config;
        int defaultVersion;
        if (config != null && config.isStepperV2Enabled()) {
            defaultVersion = 2;
        } else {
            defaultVersion = 1;
        }
        this.versionType = defaultVersion;
        this.stepperSizeType = 1;
        this.countType = 1;
        this.activeState = 0;
        this.count = 0;
        this.maxCount = Integer.MAX_VALUE;

        // Converted to pixels from the sushi_spacing_micro dimension.
        cornerRadius = StepperUtils.getPixelOffset(this, R.dimen.sushi_spacing_micro);

        disabledTextColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);
        nonZeroTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ColorResolver.getColor(getContext(), R.color.sushi_red_100);

        disabledNegativeButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledPositiveButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledBgColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);
        nonZeroBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);

        // initVersion must come last: in version 1 it inflates the layout and runs refreshState,
        // which reads every color field set above.
        this.transitionEnabled = true;
        initVersion();
    }

    /**
     * XML constructor: readAttributes runs after the defaults so the layout's size type overrides
     * 1. The version it reads is replaced by initVersion.
     */
    public ZStepper(Context context, AttributeSet attrs) {
        super(context, attrs);

        UiKitConfig config = UiKitInitializer.config;
        int defaultVersion;
        if (config != null && config.isStepperV2Enabled()) {
            defaultVersion = 2;
        } else {
            defaultVersion = 1;
        }
        this.versionType = defaultVersion;
        this.stepperSizeType = 1;
        this.countType = 1;
        this.activeState = 0;
        this.count = 0;
        this.maxCount = Integer.MAX_VALUE;

        cornerRadius = StepperUtils.getPixelOffset(this, R.dimen.sushi_spacing_micro);

        disabledTextColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);
        nonZeroTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ColorResolver.getColor(getContext(), R.color.sushi_red_100);

        disabledNegativeButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledPositiveButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledBgColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);
        nonZeroBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);


        this.transitionEnabled = true;
        readAttributes(context, attrs);
        initVersion();
    }

    /**
     * Same sequence as the two-argument constructor, passing the style attribute to the
     * superclass.
     */
    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        UiKitConfig config = UiKitInitializer.config;
        int defaultVersion;
        if (config != null && config.isStepperV2Enabled()) {
            defaultVersion = 2;
        } else {
            defaultVersion = 1;
        }
        this.versionType = defaultVersion;
        this.stepperSizeType = 1;
        this.countType = 1;
        this.activeState = 0;
        this.count = 0;
        this.maxCount = Integer.MAX_VALUE;

        cornerRadius = StepperUtils.getPixelOffset(this, R.dimen.sushi_spacing_micro);

        disabledTextColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);
        nonZeroTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ColorResolver.getColor(getContext(), R.color.sushi_red_100);

        disabledNegativeButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledPositiveButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledBgColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);
        nonZeroBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);

        this.transitionEnabled = true;
        readAttributes(context, attrs);
        initVersion();
    }

    /**
     * Same sequence again, also passing the default style resource to the superclass.
     */
    public ZStepper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        UiKitConfig config = UiKitInitializer.config;
        int defaultVersion;
        if (config != null && config.isStepperV2Enabled()) {
            defaultVersion = 2;
        } else {
            defaultVersion = 1;
        }
        this.versionType = defaultVersion;
        this.stepperSizeType = 1;
        this.countType = 1;
        this.activeState = 0;
        this.count = 0;
        this.maxCount = Integer.MAX_VALUE;

        cornerRadius = StepperUtils.getPixelOffset(this, R.dimen.sushi_spacing_micro);

        disabledTextColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);
        nonZeroTextColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ColorResolver.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ColorResolver.getColor(getContext(), R.color.sushi_red_100);

        disabledNegativeButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledPositiveButtonColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtilsKt.getAccentColor(getContext());

        disabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary);

        disabledBgColor = ColorResolver.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);
        nonZeroBgColor = ThemeUtils.getThemeColor(getContext(), android.R.attr.colorBackground);

        this.transitionEnabled = true;
        readAttributes(context, attrs);
        initVersion();
    }

    /**
     * Index 0 of the Z_STEPPER styleable is the size type and index 1 the version; both default to
     * 1 when absent. recycle releases the TypedArray and must run after the last read.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.Z_STEPPER);
        this.stepperSizeType = attributes.getInt(0, 1);
        this.versionType = attributes.getInt(1, 1);
        attributes.recycle();
    }

    public int getActiveState() {
        return activeState;
    }

    /**
     * Version 2 keeps its own count in ZStepperV2, so the local field is stale there. Versions 1
     * and any other value return the local field.
     */
    public int getCount() {
        if (versionType == 1) {
            return count;
        } else if (versionType == 2) {
            return stepperV2.getCount();
        } else {
            return count;
        }
    }

    // Bit 0: count is above zero, bit 1: stepper is active.
    private int getCurrentState() {
        // Example: count 3 with activeState 0 gives 0x1 | 0x2 = 3; count 0 with activeState 1
        // gives 0. The result is always 0 to 3.
        int currentState = 0;
        if (count > 0) {
            currentState |= 0x1;
        }
        if (activeState == 0) {
            currentState |= 0x2;
        }
        return currentState;
    }

    /**
     * Returns whichever switcher child is showing; after titleSwitcher.setText this is the new
     * view.
     */
    private ZTextView getTitleTextView() {
        return (ZTextView) titleSwitcher.getCurrentView();
    }

    /**
     * canRemove is true exactly when count > 0 (states 1 and 3), and the remove button is shown
     * only then.
     */
    private void setChildViewVisibility(int currentState) {
        boolean canRemove = false;
        if (currentState == 1 || currentState == 3) {
            canRemove = true;
        }
        boolean isZeroType = (this.countType == 0);
        boolean isMiniSize = (this.stepperSizeType == 3);
        // Example: countType 0 with count 1 hides add and shows remove. Size 3 with countType 1
        // hides add in every state.
        this.addButton.setVisibility((!isMiniSize && !isZeroType) || (isZeroType && !canRemove) ? View.VISIBLE : GONE);
        this.removeButton.setVisibility(canRemove ? View.VISIBLE : GONE);
    }

    /**
     * Chooses click targets and accessibility labels for the state. Whatever listeners are set
     * here replace those attached at inflation.
     */
    private void setClickListeners(int currentState) {
        // Inactive: only the root responds, via rootClickListener, and both buttons are disabled.
        if (activeState != 0) {
            rootView.setOnClickListener(rootClickListener);
            addButton.setOnClickListener(null);
            removeButton.setOnClickListener(null);
            rootView.setContentDescription(null);
            setStepperButtonClickState(false);
        } else {
            // For countType 0 or size 2, the whole root acts as one button. It adds in state 2
            // (count 0) and removes in state 3.
            if (countType == 0 || stepperSizeType == 2) {
                rootView.setOnClickListener(currentState == 2 ? this.addClickListener : this.removeClickListener);
                addButton.setOnClickListener(null);
                removeButton.setOnClickListener(null);
                rootView.setContentDescription(buildAccessibilityText(currentState == 2));
                setStepperButtonClickState(false);
            } else {
                // Normal mode: buttons carry their own listeners. The root also adds only while
                // count is 0, so a tap anywhere starts the count.
                rootView.setOnClickListener(currentState == 2 ? this.addClickListener : null);
                addButton.setOnClickListener(this.addClickListener);
                removeButton.setOnClickListener(this.removeClickListener);
                addButton.setContentDescription(buildAccessibilityText(true));
                removeButton.setContentDescription(buildAccessibilityText(false));
                rootView.setContentDescription(currentState == 2 ? buildAccessibilityText(true) : null);
                setStepperButtonClickState(true);
            }
        }
    }

    /**
     * States 0 and 1 share the disabled palette, 2 uses enabled, and 3 uses nonZero.
     * getCurrentState yields only 0 to 3, so the default branch fires only for other inputs.
     */
    private void setColorAndBackground(int currentState) {
        int textColor;
        int removeButtonTextColor;
        int addButtonTextColor;
        int backgroundColor;
        int borderColor;
        int textBgColor;
        switch (currentState) {
            case 2:
                textColor = this.enabledTextColor;
                addButtonTextColor = this.enabledPositiveButtonColor;
                removeButtonTextColor = this.enabledNegativeButtonColor;
                backgroundColor = this.enabledBgColor;
                borderColor = this.enabledStrokeColor;
                textBgColor = this.enabledTextBgColor;
                break;
            case 0:
                textColor = this.disabledTextColor;
                addButtonTextColor = this.disabledPositiveButtonColor;
                removeButtonTextColor = this.disabledNegativeButtonColor;
                backgroundColor = this.disabledBgColor;
                borderColor = this.disabledStrokeColor;
                textBgColor = this.disabledTextBgColor;
                break;
            case 1:
                textColor = this.disabledTextColor;
                addButtonTextColor = this.disabledPositiveButtonColor;
                removeButtonTextColor = this.disabledNegativeButtonColor;
                backgroundColor = this.disabledBgColor;
                borderColor = this.disabledStrokeColor;
                textBgColor = this.disabledTextBgColor;
                break;
            case 3:
                textColor = this.nonZeroTextColor;
                // With countType 0 the add button and title background keep disabled colors in
                // state 3. In that mode setChildViewVisibility already hides add when count > 0.
                addButtonTextColor = (this.countType == 0) ? this.disabledPositiveButtonColor : this.nonZeroPositiveButtonColor;
                removeButtonTextColor = this.nonZeroNegativeButtonColor;
                backgroundColor = this.nonZeroBgColor;
                borderColor = this.nonZeroStrokeColor;
                textBgColor = (this.countType == 0) ? this.disabledTextBgColor : this.nonZeroTextBgColor;
                break;
            default:
                throw new IllegalStateException("ZStepper: state not handled: " + currentState);
        }
        // The border width is the same stepper_stroke_width dimension that setTitleText uses for
        // the title's top and bottom margins.
        int strokeWidthPx = StepperUtils.getPixelOffset(this, R.dimen.stepper_stroke_width);
        // All eight radius entries equal cornerRadius, so the corners are rounded uniformly.
        // stepper_feedback is passed as the ripple color.
        ViewUtilsKt.setRippleBackground(
                rootView,
                backgroundColor,
                new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                borderColor,
                ColorResolver.getColor(getContext(), R.color.stepper_feedback),
                strokeWidthPx);
        removeButton.setTextColor(removeButtonTextColor);
        // Guarded because the switcher may hold no current view. The color is applied to the view
        // that is current after setTitleText.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(textColor);
            titleSwitcher.setBackgroundColor(textBgColor);
        }
        addButton.setTextColor(addButtonTextColor);
    }

    /**
     * Enabled and clickable flags move together, so disabled buttons also stop taking touches.
     */
    private void setStepperButtonClickState(boolean enabled) {
        addButton.setEnabled(enabled);
        removeButton.setEnabled(enabled);
        addButton.setClickable(enabled);
        removeButton.setClickable(enabled);
    }

    /**
     * When increased, the new number uses slide_in_bottom and the old one slide_out_top; otherwise
     * the opposite pair. Each runs for 120 ms.
     */
    private void setTextSwitcherAnimation(boolean increased) {
        slideInBottom.setDuration(120);
        slideInTop.setDuration(120);
        slideOutTop.setDuration(120);
        slideOutBottom.setDuration(120);
        titleSwitcher.setInAnimation(increased ? slideInBottom : slideInTop);
        titleSwitcher.setOutAnimation(increased ? slideOutTop : slideOutBottom);
    }

    /**
     * Picks the label, layout weights and gravity for the state, then applies vertical margins. It
     * casts the switcher's params to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout.
     */
    private void setTitleText(int currentState) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();
        int right = 0;
        int verticalMargin = StepperUtils.getPixelOffset(this, R.dimen.stepper_stroke_width);
        switch (currentState) {
                // Count is zero: show the stepper_add string with weights add 0.9 and title 1.1.
                // The title text is end-aligned and the add text start-aligned.
                case 0:
                case 2:
                    titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_add));
                    setLayoutWeight(addButton, 0.9f);
                    setLayoutWeight(titleSwitcher, 1.1f);
                    getTitleTextView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    addButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case 1:
                case 3:
                    // Count-less mode shows stepper_added instead of a number. remove gets weight
                    // 0.78 and title 1.22, plus a right margin of four stroke widths.
                    if (countType == 0) {
                        titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_added));
                        setLayoutWeight(removeButton, 0.78f);
                        setLayoutWeight(titleSwitcher, 1.22f);
                        getTitleTextView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        removeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        right = verticalMargin * 4;
                    } else {
                        // Reads the text currently displayed so a changed number can be animated
                        // from its old value.
                        String previousTitle = "";
                        if (getTitleTextView()!= null && getTitleTextView().getText() != null)
                            previousTitle = getTitleTextView().getText().toString();
                        // The isEmpty check matters because TextUtils.isDigitsOnly returns true
                        // for an empty string, and Integer.parseInt("") would then throw.
                        if (!previousTitle.isEmpty() && TextUtils.isDigitsOnly(previousTitle)
                                && Integer.parseInt(previousTitle) != count) {
                            // Example: previous "2" and count 3 gives increased true, so setText
                            // animates upward. Previous "3" and count 2 animates downward.
                            setTextSwitcherAnimation(count > Integer.parseInt(previousTitle));
                            titleSwitcher.setText(String.valueOf(count));
                        } else {
                            // A non-numeric or equal previous label (for example the stepper_add
                            // text on the first step above zero) is replaced without animation.
                            titleSwitcher.setCurrentText(String.valueOf(count));
                        }
                        setLayoutWeight(addButton, 1);
                        setLayoutWeight(titleSwitcher, 1);
                        getTitleTextView().setGravity(Gravity.CENTER);
                        addButton.setGravity(Gravity.CENTER);
                    }
                    break;
            }
        // Top and bottom insets equal the stroke width; right is 0 except in the count-less added
        // state.
        params.setMargins(0, verticalMargin, right, verticalMargin);
        titleSwitcher.setLayoutParams(params);
    }

    /**
     * removeAllViews first, so calling this again replaces the old layout or ZStepperV2 instead of
     * stacking a second one.
     */
    private void setUpVersionedStepperView(int version) {
        removeAllViews();
        if (version == 1) {
            // With attachToRoot true, inflate returns this view, so each findViewById searches the
            // newly added children.
            View stepperView = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, this, true);
            rootView = (ViewGroup) stepperView.findViewById(R.id.ll_rootview);
            addButton = (TextView) stepperView.findViewById(R.id.button_add);
            titleSwitcher = stepperView.findViewById(R.id.text_view_title);
            removeButton = stepperView.findViewById(R.id.button_remove);
            // Initial wiring only; refreshState below calls setClickListeners, which reassigns
            // these for the current state.
            addButton.setOnClickListener(this.addClickListener);
            removeButton.setOnClickListener(this.removeClickListener);
            updateStepperSize();
            refreshState();
        } else if (version == 2) {
            stepperV2 = new ZStepperV2(getContext());
            stepperV2.setStepperInterface(new StepperCallbackAdapter(this));
            addView(stepperV2);
            updateStepperSize();
        }
    }

    /**
     * Does not change count. It asks the listener to remove, except in count-less mode when
     * nothing has been added yet.
     */
    public OnClickListener removeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (countType == 0 && count == 0) {
                return;
            }
            if (stepperListener != null) {
                stepperListener.onRemove();
            }
        }
    };

    /**
     * Does not change count. Only an exact match with maxCount reports onMaxCountReached instead
     * of onAdd; with the default Integer.MAX_VALUE that means count must equal it.
     */
    public OnClickListener addClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (count == maxCount) {
                if (stepperListener != null) {
                    stepperListener.onMaxCountReached();
                }
                return;
            }
            if (stepperListener != null) {
                stepperListener.onAdd();
            }
        }
    };

    /**
     * Set on the root while inactive. It calls onAdd without the maxCount check used by
     * addClickListener.
     */
    public OnClickListener rootClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (stepperListener != null) {
                stepperListener.onAdd();
            }
        }
    };

    /**
     * In version 1, marks the stepper inactive, resets count to 0 and redraws, so the result is
     * state 0. Version 2 gets setActiveState(false, null).
     */
    public void decrement() {
        if (versionType == 1) {
            this.activeState = 1;
            this.count = 0;
            refreshState();
        } else if (versionType == 2) {
            stepperV2.setActiveState(false, null);
        }
    }

    /**
     * In version 1, sets activeState to 0 and redraws, keeping count. Example: count 0 goes to
     * state 2 and count 4 to state 3.
     */
    public void increment() {
        if (versionType == 1) {
            this.activeState = 0;
            refreshState();
        } else if (versionType == 2) {
            stepperV2.setActiveState(true, null);
        }
    }

    /**
     * count 0 gives the zero-quantity string for both add and remove. Otherwise the add or remove
     * string is formatted with count as its argument.
     */
    public final String buildAccessibilityText(boolean isAdd) {
        if (count == 0) {
            return getResources().getString(R.string.accessibility_stepper_positive_action_zero_quantity);
        }

        int textRes = isAdd ? R.string.accessibility_stepper_positive_action : R.string.accessibility_stepper_negative_action;

        return getResources().getString(textRes, count);
    }

    /**
     * Decides the version from the config alone. The value readAttributes stored in versionType is
     * overwritten before the view is built.
     */
    public final void initVersion() {
        UiKitConfig config = UiKitInitializer.config;
        int version;
        if(config != null && config.isStepperV2Enabled())
            version = 2;
        else
            version = 1;
        this.versionType = version;
        setUpVersionedStepperView(versionType);
    }

    /**
     * Version 1 sets the root's fixed width and height plus the title's text size from the size
     * type. Version 2 forwards the size type. Other versions do nothing.
     */
    public final void updateStepperSize() {
        if (versionType == 1) {
            int width = 0;
            int height = 0;
            // A size type outside 1 to 5 leaves width and height at 0.
            switch (stepperSizeType) {
                case 1:
                    width = StepperUtils.getPixelOffset(this, R.dimen.stepper_width);
                    height = StepperUtils.getPixelOffset(this, R.dimen.stepper_height);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;
                case 2:
                    width = StepperUtils.getPixelOffset(this, R.dimen.stepper_width_small);
                    height = StepperUtils.getPixelOffset(this, R.dimen.stepper_height_small);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_stepper_text_size));
                    break;
                case 3:
                    width = StepperUtils.getPixelOffset(this, R.dimen.stepper_width_mini);
                    height = StepperUtils.getPixelOffset(this, R.dimen.stepper_height_mini);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;
                case 4:
                    width = StepperUtils.getPixelOffset(this, R.dimen.stepper_width_medium);
                    height = StepperUtils.getPixelOffset(this, R.dimen.stepper_height_medium);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;
                case 5:
                    width = StepperUtils.getPixelOffset(this, R.dimen.stepper_width_large);
                    height = StepperUtils.getPixelOffset(this, R.dimen.stepper_height_large);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_text_size));
                    // Only the large size also enlarges the button text; other sizes leave the
                    // button text size unchanged.
                    addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                    removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                    break;
            }
            // LayoutParams resolves to FrameLayout.LayoutParams through the superclass. Their
            // width and height replace the root's previous layout params.
            LayoutParams params = new LayoutParams(width, height);
            rootView.setLayoutParams(params);
            rootView.requestLayout();

            return;
        }
        else if (versionType == 2) {
            stepperV2.setStepperSize(this.stepperSizeType);
        } else {
            return;
        }
    }

    /**
     * Casts to LinearLayout.LayoutParams, so child must sit directly in a LinearLayout; otherwise
     * a ClassCastException is thrown.
     */
    public final void setLayoutWeight(View child, float weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
        params.weight = weight;
        child.setLayoutParams(params);
    }

    /**
     * The field is stored for every version. Version 2 receives it as a boolean, true only when
     * activeState is 0.
     */
    public void setActiveState(int activeState) {
        this.activeState = activeState;;
        if (versionType == 1) {
            refreshState();
        } else if (versionType == 2) {
            // ZStepperV2 takes active as a boolean, so any nonzero activeState arrives as false.
            stepperV2.setActiveState(activeState == 0, null);
        }
    }

    /**
     * Redraws version 1 from count, activeState, countType and stepperSizeType. It requires the
     * inflated views, so it must not run for version 2.
     */
    public final void refreshState() {
        int currentState = getCurrentState();
        if (transitionEnabled) {
            // beginDelayedTransition must come before the changes below so they animate; a null
            // transition uses the default AutoTransition.
            TransitionManager.beginDelayedTransition(this, null);
        }
        // Visibility is set before sizing and click wiring so those steps see the final button
        // layout.
        setChildViewVisibility(currentState);
        updateStepperSize();
        setClickListeners(currentState);
        setTitleText(currentState);
        // Color comes after setTitleText because setText switches the current child, and the color
        // should land on the view now shown.
        setColorAndBackground(currentState);
    }

    /**
     * The argument is not read; in version 1 this only redraws with the color fields already
     * stored.
     */
    public void setColorType(int newColorTheme) {
        if (versionType == 1) {
            refreshState();
        }
    }

    /**
     * Version 1 stores and redraws. Version 2 forwards to ZStepperV2, leaving the local count and
     * getCount's version-1 path untouched.
     */
    public void setCount(int count) {
        if (versionType == 1) {
            this.count = count;
            refreshState();
        } else if (versionType == 2) {
            stepperV2.setCount(count);
        }
    }

    /**
     * Redraw in version 1 matters because countType changes visibility, labels, click routing and
     * colors.
     */
    public void setCountType(int countType) {
        if (versionType == 1) {
            this.countType = countType;
            refreshState();
        } else if (versionType == 2) {
            stepperV2.setStepperType(countType);
        }
    }

    /**
     * This and the following color setters only store the value; call refreshState or another
     * redrawing setter to show it.
     */
    public void setDisabledBgColor(int disabledBgColor) {
        this.disabledBgColor = disabledBgColor;
    }

    public void setDisabledNegativeButtonColor(int disabledNegativeButtonColor) {
        this.disabledNegativeButtonColor = disabledNegativeButtonColor;
    }

    public void setDisabledPositiveButtonColor(int disabledPositiveButtonColor) {
        this.disabledPositiveButtonColor = disabledPositiveButtonColor;
    }

    public void setDisabledStrokeColor(int disabledStrokeColor) {
        this.disabledStrokeColor = disabledStrokeColor;
    }

    public void setDisabledTextBgColor(int disabledTextBgColor) {
        this.disabledTextBgColor = disabledTextBgColor;
    }

    public void setDisabledTextColor(int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    public void setEnabledBgColor(int enabledBgColor) {
        this.enabledBgColor = enabledBgColor;
    }

    public void setEnabledNegativeButtonColor(int enabledNegativeButtonColor) {
        this.enabledNegativeButtonColor = enabledNegativeButtonColor;
    }

    public void setEnabledPositiveButtonColor(int enabledPositiveButtonColor) {
        this.enabledPositiveButtonColor = enabledPositiveButtonColor;
    }

    public void setEnabledStrokeColor(int enabledStrokeColor) {
        this.enabledStrokeColor = enabledStrokeColor;
    }

    public void setEnabledTextBgColor(int enabledTextBgColor) {
        this.enabledTextBgColor = enabledTextBgColor;
    }

    public void setEnabledTextColor(int enabledTextColor) {
        this.enabledTextColor = enabledTextColor;
    }

    /**
     * Reads countType at call time, so call setCountType first. Example: countType 0 and
     * setMaxCount(5) stores 1. maxCount is not forwarded to ZStepperV2.
     */
    public void setMaxCount(int maxCount) {
        if (countType == 0) {
            this.maxCount = 1;
        } else {
            this.maxCount = maxCount;
        }
    }

    public void setNonZeroBgColor(int nonZeroBgColor) {
        this.nonZeroBgColor = nonZeroBgColor;
    }

    public void setNonZeroNegativeButtonColor(int nonZeroNegativeButtonColor) {
        this.nonZeroNegativeButtonColor = nonZeroNegativeButtonColor;
    }

    public void setNonZeroPositiveButtonColor(int nonZeroPositiveButtonColor) {
        this.nonZeroPositiveButtonColor = nonZeroPositiveButtonColor;
    }

    public void setNonZeroStrokeColor(int nonZeroStrokeColor) {
        this.nonZeroStrokeColor = nonZeroStrokeColor;
    }

    public void setNonZeroTextBgColor(int nonZeroTextBgColor) {
        this.nonZeroTextBgColor = nonZeroTextBgColor;
    }

    public void setNonZeroTextColor(int nonZeroTextColor) {
        this.nonZeroTextColor = nonZeroTextColor;
    }

    /**
     * The listener receives onAdd, onRemove and onMaxCountReached; it must call setCount itself
     * for the displayed value to change.
     */
    public void setStepperInterface(StepperListener stepperListener) {
        this.stepperListener = stepperListener;
    }

    /**
     * Takes effect from the next refreshState; it does not cancel a transition already running.
     */
    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * Version 1 stores the size type and redraws. Version 2 forwards it without updating the local
     * stepperSizeType.
     */
    public void setZStepperSizeType(int zStepperSizeType) {
        if (versionType == 1) {
            this.stepperSizeType = zStepperSizeType;
            refreshState();
        } else if (versionType == 2) {
            stepperV2.setStepperSize(zStepperSizeType);
        }
    }

    /**
     * Callbacks fired by the click listeners above. None of them carries the count, so the
     * receiver tracks it or reads getCount.
     */
    public interface StepperListener {
        void onRemove();

        void onMaxCountReached();

        void onAdd();
    }
}

/*
 * A RelativeLayout that inflates a fixed toolbar layout into itself and drives its children from
 * public fields: title, subtitle and action strings, icon-font sources, a layout type and a
 * left-icon code. Constructors optionally read XML attributes into those fields, then init clears
 * children, inflates, binds the child views, copies text with refreshContent and sets visibility
 * with applyToolBarType. Setters write a field and rerun refreshContent or applyToolBarType, so
 * the fields hold the state and the views are re-derived from them. Every view-touching method
 * needs bindViews to have run first, which the constructors ensure.
 */
package com.elnenor.uikit.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.elnenor.commons.logging.CrashLogger;
import com.elnenor.fitsosports.R;
import com.elnenor.uikit.StyleableAttrIds;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.button.ZTextButton;
import com.elnenor.uikit.utils.AppResources;
import com.elnenor.uikit.utils.ViewHelper;
import com.elnenor.uikit.utils.ViewUtilsKt;

import com.elnenor.uikit.utils.ViewUtils;

public class ZToolBar extends RelativeLayout {

  /** Type of toolbar layout */
  public enum ZToolbarType {
    SINGLE_TITLE_NO_ACTION,
    SINGLE_TITLE_TEXT_ACTION,
    SINGLE_TITLE_ICON_ACTION,
    SINGLE_TITLE_DUAL_ICON_ACTION,
    DUAL_TITLE_NO_ACTION,
    DUAL_TITLE_TEXT_ACTION,
    DUAL_TITLE_ICON_ACTION,
    DUAL_TITLE_DUAL_ICON_ACTION,
    /**
     * Uses the same view arrangement as SINGLE_TITLE_DUAL_ICON_ACTION in applyToolBarType and
     * differs only in the background colour bindViews picks.
     */
    NEW_WHITE_TOOLBAR
  }

  public ZIconFontTextView leftIcon, firstAction, secondAction, dualTitleDropdown;
  public TextView singleTitle, toolbarTitle, toolbarSubtitle;
  public ZButton actionText;
  public LinearLayout iconMenuItemContainer;
  public FrameLayout leftIconContainer, menuItemsFrameLayout;
  public View dualTitleContainer, singleTitleContainer;
  /**
   * A separate child view whose alpha and visibility fade independently of the toolbar's own
   * background colour.
   */
  public View toolbarBackground;
  public TextSwitcher titleTextSwitcher;
  public ZTextButton actionLinkButton;

  /**
   * Stored sources for refreshContent; a null or empty string leaves the matching view's current
   * text in place.
   */
  public String titleString, subtitleString, actionString, firstActionIconFontSource, secondActionIconFontSource;
  /**
   * Only titleLeftIndent starts true; dualTitle and leftIconVisible start false, so a toolbar
   * built without attributes ends init with its left icon container hidden.
   */
  public boolean dualTitle, leftIconVisible, titleLeftIndent = true;
  public ZToolbarType toolBarType = DEFAULT_TYPE;
  /**
   * Code read by refreshContent: 0 shows icon_font_back (rotated 180 degrees under RTL), 1
   * icon_font_cross, 2 hides the container, 3 and 4 icon_font_menu_thick; any other value leaves
   * the icon as it was.
   */
  public int leftIconType = 0;

  /**
   * Serves both as the field default and as the fallback ordinal in readAttributes.
   */
  public static final ZToolbarType DEFAULT_TYPE = ZToolbarType.SINGLE_TITLE_NO_ACTION;

  public ZToolBar(Context context) {
    super(context);
    init();
  }

  /**
   * Besides both title views and the switcher, only the switcher's currently shown child is set;
   * its other child keeps its alpha until it becomes current and this runs again.
   */
  public void setTitleAlpha(float value) {
    singleTitle.setAlpha(value);
    toolbarTitle.setAlpha(value);
    titleTextSwitcher.setAlpha(value);
    if (null != titleTextSwitcher.getCurrentView()) {
      titleTextSwitcher.getCurrentView().setAlpha(value);
    }
  }

  /**
   * Fades only the toolbarBackground child, not the colour set on the toolbar by
   * setCustomToolbarColor.
   */
  public void setBackgroundAlpha(float value) {
    toolbarBackground.setAlpha(value);
  }

  public void setDummyViewVisibility(int visibility) {
    toolbarBackground.setVisibility(visibility);
  }

  // Fades title and background by the given alpha; at full alpha the toolbar gets its solid colours.
  public void setUpNewObservableToolbar(float value) {
    // Exact float comparison: only a value of exactly 1 takes the solid branch, so 0.999 still
    // leaves the toolbar transparent with the background view showing; icon colours are changed
    // only in this branch.
    if (value == 1) {
      setDummyViewVisibility(View.GONE);
      setCustomToolbarColor(ViewUtilsKt.getWindowBackgroundColor(getContext()));
      setToolbarIconsColor(ViewUtilsKt.getTextColorPrimary(getContext()));

    } else {
      // Makes the toolbar visible in every non-solid state; the solid branch leaves its visibility
      // as it was.
      setVisibility(View.VISIBLE);
      setCustomToolbarColor(AppResources.getColor(R.color.color_transparent));
      setDummyViewVisibility(View.VISIBLE);
    }
    setTitleAlpha(value);
    setBackgroundAlpha(value);
  }

  // function sets color according to the toolbar type. New NewWhiteToolbar will have windowbackground color instead of default
  private void setBackgroundColorAccordingToType(ZToolbarType type) {
    if (type == ZToolbarType.NEW_WHITE_TOOLBAR) {
      setBackgroundColor(ViewUtilsKt.getThemeColor(getContext(), android.R.attr.windowBackground));
    } else {
      setBackgroundColor(AppResources.getColor(R.color.z_red));
    }
  }

  /**
   * Rewrites the layout params of singleTitle's parent, which must be a FrameLayout placed in this
   * RelativeLayout or the casts fail.
   */
  private void setTitlePosition(boolean left) {
    FrameLayout titleFrame = (FrameLayout) singleTitle.getParent();
    RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
    FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) singleTitle.getLayoutParams();
    // Left-aligned: the title frame starts after the left icon container and ends before the menu
    // frame, with side padding at the start only.
    if (left) {
      titleParams.gravity = Gravity.START;
      titleFrame.setPaddingRelative(AppResources.getDimensionPixelOffset(R.dimen.padding_side), 0, 0, 0);

      frameParams.addRule(RelativeLayout.END_OF, leftIconContainer.getId());
      frameParams.addRule(RelativeLayout.START_OF, menuItemsFrameLayout.getId());

    } else {
      int screenWidth = ViewHelper.getScreenWidth();
      int leftIconWidth, rightActionWidth, menuItemWidth;
      titleParams.gravity = Gravity.CENTER;
      singleTitle.setGravity(Gravity.CENTER);
      titleFrame.setPadding(AppResources.getDimensionPixelOffset(R.dimen.padding_side), 0, AppResources.getDimensionPixelOffset(R.dimen.padding_side), 0);

      // Anchor 0 removes the END_OF and START_OF rules a left-aligned call may have added, so the
      // frame can be centred.
      frameParams.addRule(RelativeLayout.END_OF, 0);
      frameParams.addRule(RelativeLayout.START_OF, 0);
      frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

      // Side views are measured here, before layout, to learn how much width they take; the height
      // spec is the toolbar height dimension.
      leftIconContainer.measure(LayoutParams.WRAP_CONTENT, AppResources.getDimensionPixelOffset(R.dimen.actionbar_primary_height));
      actionText.measure(LayoutParams.WRAP_CONTENT, AppResources.getDimensionPixelOffset(R.dimen.actionbar_primary_height));
      iconMenuItemContainer.measure(LayoutParams.WRAP_CONTENT, AppResources.getDimensionPixelOffset(R.dimen.actionbar_primary_height));

      leftIconWidth = leftIconContainer.getMeasuredWidth();
      rightActionWidth = actionText.getMeasuredWidth();
      menuItemWidth = iconMenuItemContainer.getMeasuredWidth();

      // A present right-side view reserves twice the wider side so the centred title clears both.
      // Example: screen 1080, left icon 150, action text 200, padding_medium 16; 150 > 216 is
      // false, so width becomes 1080 - (16 + 400) = 664.
      if (0 != rightActionWidth) {
        if (leftIconWidth > rightActionWidth + AppResources.getDimensionPixelOffset(R.dimen.padding_medium)) {
          screenWidth = screenWidth - (leftIconWidth * 2);
        } else {
          screenWidth = screenWidth - (AppResources.getDimensionPixelOffset(R.dimen.padding_medium) + rightActionWidth * 2);
        }
      }

      // Runs after the action-text reduction, so when both the action text and icon menu measure
      // non-zero the width is reduced twice; when neither does, the frame spans the full screen
      // width.
      if (0 != menuItemWidth) {
        if (leftIconWidth > menuItemWidth + AppResources.getDimensionPixelOffset(R.dimen.padding_medium)) {
          screenWidth = screenWidth - (leftIconWidth * 2);
        } else {
          screenWidth = screenWidth - (AppResources.getDimensionPixelOffset(R.dimen.padding_medium) + menuItemWidth * 2);
        }
      }

      frameParams.width = screenWidth;

    }
    // Reassigning the params makes the new rules and width apply on the next layout pass.
    titleFrame.setLayoutParams(frameParams);
  }

  /**
   * Copies stored strings and icon sources into views, resets both content descriptions to
   * accessibility_empty on every call, and picks the left glyph from leftIconType; container
   * visibility set here is later replaced by applyToolBarType from leftIconVisible.
   */
  public void refreshContent() {
    setTextIfNotEmpty(singleTitle, titleString);
    setTextIfNotEmpty(toolbarTitle, titleString);
    setTextIfNotEmpty(toolbarSubtitle, subtitleString);
    setTextIfNotEmpty(actionText, actionString);
    setIconText(firstAction, firstActionIconFontSource);
    setIconText(secondAction, secondActionIconFontSource);
    leftIconContainer.setContentDescription(AppResources.getString(R.string.accessibility_empty));
    leftIcon.setContentDescription(AppResources.getString(R.string.accessibility_empty));
    switch (leftIconType) {
      case 0:
        setIconText(leftIcon, AppResources.getString(R.string.icon_font_back));
        Context context = getContext();
        boolean isRtl = false;

        // Direction comes from the application context's configuration, not from this view; with
        // no context isRtl stays false.
        if (context != null && context.getApplicationContext() != null) {
          Resources resources = context.getApplicationContext().getResources();
          if (resources.getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            isRtl = true;
          }
        }
        if (isRtl) {
          leftIcon.setRotation(180);
        }
        ViewUtils.configureIconContainer(leftIconContainer);
        leftIconContainer.setVisibility(View.VISIBLE);
        break;

      case 1:
        setIconText(leftIcon, AppResources.getString(R.string.icon_font_cross));
        ViewUtils.configureIconContainer(leftIconContainer);
        leftIconContainer.setVisibility(View.VISIBLE);

        break;

      // Hidden only until the next applyToolBarType, which resets the container from
      // leftIconVisible.
      case 2:
        leftIconContainer.setVisibility(View.GONE);
        break;
      // Codes 3 and 4 show the same glyph and, unlike 0 and 1, skip configureIconContainer.
      case 3:
      case 4:
        setIconText(leftIcon, AppResources.getString(R.string.icon_font_menu_thick));
        leftIconContainer.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * Any exception thrown while setting the background, such as for an unknown resource id, is
   * reported to CrashLogger instead of propagating.
   */
  public final void setBackgroundResourceSafely(View view, int resId) {
    try {
      view.setBackgroundResource(resId);
    } catch (Exception e) {
      CrashLogger.INSTANCE.reportException(e);
    }
  }

  /**
   * Only fills fields, so it must run before init, whose refreshContent and applyToolBarType read
   * them.
   */
  public final void readAttributes(final Context context, final AttributeSet attrs) {
    TypedArray setAttributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.ZTOOLBAR);
    // Values are fetched by position in StyleableAttrIds.ZTOOLBAR, so each index must match that
    // array's order; an absent string attribute yields null.
    titleString = setAttributes.getString(9);
    subtitleString = setAttributes.getString(8);
    actionString = setAttributes.getString(0);
    setAttributes.getString(3);
    firstActionIconFontSource = setAttributes.getString(2);
    secondActionIconFontSource = setAttributes.getString(6);
    titleLeftIndent = setAttributes.getBoolean(7, true);
    leftIconVisible = setAttributes.getBoolean(5, true);

    dualTitle = setAttributes.getBoolean(1, false);
    // Maps 1 to 8 onto the enum in declaration order; 0 and every unknown value fall through
    // default to SINGLE_TITLE_NO_ACTION.
    switch (setAttributes.getInt(10, DEFAULT_TYPE.ordinal())) {
      default:
        toolBarType = ZToolbarType.SINGLE_TITLE_NO_ACTION;
        break;

      case 1:
        toolBarType = ZToolbarType.SINGLE_TITLE_TEXT_ACTION;
        break;

      case 2:
        toolBarType = ZToolbarType.SINGLE_TITLE_ICON_ACTION;
        break;

      case 3:
        toolBarType = ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION;
        break;

      case 4:
        toolBarType = ZToolbarType.DUAL_TITLE_NO_ACTION;
        break;

      case 5:
        toolBarType = ZToolbarType.DUAL_TITLE_TEXT_ACTION;
        break;

      case 6:
        toolBarType = ZToolbarType.DUAL_TITLE_ICON_ACTION;
        break;

      case 7:
        toolBarType = ZToolbarType.DUAL_TITLE_DUAL_ICON_ACTION;
        break;
      case 8:
        toolBarType = ZToolbarType.NEW_WHITE_TOOLBAR;
        break;
    }
    // Keeps 1 to 4 as given and turns anything else, including an absent attribute, into 0.
    switch (setAttributes.getInt(4, 0)) {
      case 1:
        leftIconType = 1;
        break;
      case 2:
        leftIconType = 2;
        break;
      case 3:
        leftIconType = 3;
        break;
      case 4:
        leftIconType = 4;
        break;
      default:
        leftIconType = 0;
    }
    // Recycled last; the array must not be read after this.
    setAttributes.recycle();
  }

  /**
   * Title position is computed first, from the current sizes of the action text and icon menu.
   */
  public final void showSingleTitle() {
    this.setTitlePosition(titleLeftIndent);
    dualTitleContainer.setVisibility(View.GONE);
    singleTitle.setVisibility(View.VISIBLE);
    singleTitleContainer.setVisibility(View.VISIBLE);
    // Immediately replaced by the leftIconVisible check at the end of the method.
    leftIconContainer.setVisibility(View.VISIBLE);
    toolbarTitle.setVisibility(View.GONE);
    toolbarSubtitle.setVisibility(View.GONE);
    dualTitle = false;
    dualTitleDropdown.setVisibility(View.GONE);
    leftIconContainer.setVisibility(leftIconVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Unlike showSingleTitle, does not call setTitlePosition, so the single-title frame keeps
   * whatever params it had.
   */
  public final void showDualTitle() {
    leftIconContainer.setVisibility(leftIconVisible ? View.VISIBLE : View.GONE);
    singleTitle.setVisibility(View.GONE);
    toolbarTitle.setVisibility(View.VISIBLE);
    toolbarSubtitle.setVisibility(View.VISIBLE);
    dualTitleDropdown.setVisibility(View.VISIBLE);
    dualTitleContainer.setVisibility(View.VISIBLE);
    singleTitleContainer.setVisibility(View.GONE);
  }

  /**
   * Clearing children first makes a repeat call replace the inflated layout rather than add a
   * second copy; bindViews must precede refreshContent and applyToolBarType because they
   * dereference the bound fields.
   */
  public final void init() {
    removeAllViews();
    setLayoutParams(
        new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            (int) AppResources.getDimension(R.dimen.actionbar_primary_height)));
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.ztoolbar, this, true);
    bindViews();
    refreshContent();
    applyToolBarType();
  }

  public void bindViews() {
    leftIcon = findViewById(R.id.left_icon);
    singleTitle = findViewById(R.id.single_title);
    toolbarTitle = findViewById(R.id.toolbar_title);
    toolbarSubtitle = findViewById(R.id.toolbar_subtitle);
    firstAction = findViewById(R.id.action_one);
    secondAction = findViewById(R.id.action_two);
    actionText = findViewById(com.razorpay.R.id.action_text);
    // The action is a text button (setToolbarTextColor colours its text); the button's own default is solid.
    actionText.setButtonType(2);
    dualTitleContainer = findViewById(R.id.dual_title_container);
    singleTitleContainer = findViewById(R.id.single_title_container);
    dualTitleDropdown = findViewById(R.id.dual_title_dropdown);
    leftIconContainer = findViewById(R.id.left_icon_container);
    toolbarBackground = findViewById(R.id.toolbar_background);
    iconMenuItemContainer = findViewById(R.id.icon_menu_item_container);
    menuItemsFrameLayout = findViewById(R.id.menu_items_frame_layout);
    findViewById(R.id.toolbar_overlay);
    titleTextSwitcher = findViewById(R.id.title_text_switcher);
    titleTextSwitcher.setInAnimation(getContext(), R.anim.slide_in_bottom);
    titleTextSwitcher.setOutAnimation(getContext(), R.anim.slide_out_top);
    actionLinkButton = findViewById(R.id.action_link_button);
    // Colour comes from toolBarType at bind time; setToolBarType later reruns only
    // applyToolBarType, so the background keeps the colour chosen here.
    setBackgroundColorAccordingToType(toolBarType);
  }

  public ZIconFontTextView getLeftIcon() {
    return leftIcon;
  }

  public void setIconText(ZIconFontTextView iconFontTextView, String text) {
    if (!TextUtils.isEmpty(text)) iconFontTextView.setText(text);
  }

  /**
   * Null or empty input leaves the previous text, so the string setters cannot clear a title this
   * way.
   */
  public final void setTextIfNotEmpty(TextView textView, String title) {
    if (!TextUtils.isEmpty(title)) {
      textView.setText(title);
    }
  }

  /**
   * Sets title and action visibility from toolBarType and records dualTitle; rerun by every setter
   * that changes the type, left icon visibility or title indent.
   */
  public final void applyToolBarType() {
    switch (toolBarType) {
      case SINGLE_TITLE_NO_ACTION:
        showSingleTitle();
        actionText.setVisibility(View.GONE);
        firstAction.setVisibility(View.GONE);
        secondAction.setVisibility(View.GONE);
        dualTitle = false;
        break;

      case SINGLE_TITLE_TEXT_ACTION:
        showSingleTitle();
        iconMenuItemContainer.setVisibility(View.GONE);
        actionText.setVisibility(View.VISIBLE);
        dualTitle = false;
        break;

      case SINGLE_TITLE_ICON_ACTION:
        showSingleTitle();
        showIconActionOnly();
        dualTitle = false;
        break;

      case NEW_WHITE_TOOLBAR:
      case SINGLE_TITLE_DUAL_ICON_ACTION:
        showSingleTitle();
        showDualIconActions();
        dualTitle = false;
        break;

      case DUAL_TITLE_NO_ACTION:
        showDualTitle();
        actionText.setVisibility(View.GONE);
        firstAction.setVisibility(View.GONE);
        secondAction.setVisibility(View.GONE);
        dualTitle = true;
        break;

      case DUAL_TITLE_TEXT_ACTION:
        showDualTitle();
        iconMenuItemContainer.setVisibility(View.GONE);
        actionText.setVisibility(View.VISIBLE);
        dualTitle = true;
        break;

      case DUAL_TITLE_ICON_ACTION:
        showDualTitle();
        showIconActionOnly();
        dualTitle = true;
        break;

      case DUAL_TITLE_DUAL_ICON_ACTION:
        showDualTitle();
        showDualIconActions();
        dualTitle = true;
        break;
    }
    // Final dropdown visibility follows dualTitle, which every case sets before this line.
    dualTitleDropdown.setVisibility(dualTitle ? View.VISIBLE : View.GONE);
  }

  public final void showDualIconActions() {
    iconMenuItemContainer.setVisibility(View.VISIBLE);
    actionText.setVisibility(View.GONE);
    firstAction.setVisibility(View.VISIBLE);
    secondAction.setVisibility(View.VISIBLE);
  }

  /**
   * In single-icon mode secondAction is the one shown, not firstAction.
   */
  public final void showIconActionOnly() {
    iconMenuItemContainer.setVisibility(View.VISIBLE);
    actionText.setVisibility(View.GONE);
    firstAction.setVisibility(View.GONE);
    secondAction.setVisibility(View.VISIBLE);
  }

  /**
   * After the text refresh, setTitleLeftIndent reruns applyToolBarType so a centred title's width
   * is recomputed from the new action text size.
   */
  public void setActionString(String actionString) {
    this.actionString = actionString;
    refreshContent();
    setTitleLeftIndent(this.titleLeftIndent);
  }

  public void setActionStringClickListener(View.OnClickListener listener) {
    actionText.setOnClickListener(listener);
  }

  public void setActionStringColor(int color) {
    actionText.setTextColor(color);
  }

  public void setActionStringVisibility(boolean visibility) {
    actionText.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  /**
   * Colours the toolbarBackground child, the view faded by setBackgroundAlpha;
   * setCustomToolbarColor colours the toolbar itself.
   */
  public void setCustomBackgroundColor(int color) {
    toolbarBackground.setBackgroundColor(color);
  }

  /**
   * Each view is guarded separately, so a failure on one is reported and the others are still
   * tried.
   */
  public void setCustomFeedbackForActions(int resId) {
    setBackgroundResourceSafely(leftIcon, resId);
    setBackgroundResourceSafely(firstAction, resId);
    setBackgroundResourceSafely(secondAction, resId);
  }

  public void setCustomToolbarColor(int color) {
    setBackgroundColor(color);
  }

  public void setDualTitleContainerClickable(boolean clickable) {
    dualTitleContainer.setClickable(clickable);
  }

  public void setFirstActionAlpha(float alpha) {
    firstAction.setAlpha(alpha);
  }

  public void setFirstActionIconFontSource(String mFirstActionIconFontSource) {
    this.firstActionIconFontSource = mFirstActionIconFontSource;
    refreshContent();
  }

  public void setFirstIconVisibility(boolean visibility) {
    firstAction.setVisibility(visibility ? View.VISIBLE : View.GONE);
  }

  public void setLeftIconAlpha(float alpha) {
    leftIcon.setAlpha(alpha);
  }

  public void setLeftIconColor(int color) {
    leftIcon.setTextColor(color);
  }

  public void setLeftIconSize(float size) {
    leftIcon.setTextSize(size);
  }

  /**
   * Reruns only refreshContent; container visibility set there lasts until the next
   * applyToolBarType.
   */
  public void setLeftIconType(int type) {
    leftIconType = type;
    refreshContent();
  }

  /**
   * showSingleTitle and showDualTitle are the only readers of leftIconVisible, hence the full
   * applyToolBarType rerun.
   */
  public void setLeftIconVisible(boolean visibility) {
    leftIconVisible = visibility;
    applyToolBarType();
  }

  public void setOnDualTitleContainerClickListener(View.OnClickListener listener) {
    dualTitleContainer.setOnClickListener(listener);
  }

  public void setOnFirstActionClickListener(View.OnClickListener listener) {
    firstAction.setOnClickListener(listener);
  }

  /**
   * Both the container and the icon get the listener so a tap on either reaches it; each call is
   * guarded on its own, so a failure in the first still lets the second run.
   */
  public void setOnLeftIconClickListener(View.OnClickListener listener) {
    try {
      leftIconContainer.setOnClickListener(listener);
    } catch (Exception e) {
      CrashLogger.INSTANCE.reportException(e);
    }
    try {
      leftIcon.setOnClickListener(listener);
    } catch (Exception e) {
      CrashLogger.INSTANCE.reportException(e);
    }
  }

  public void setOnSecondActionClickListener(View.OnClickListener listener) {
    secondAction.setOnClickListener(listener);
  }

  /**
   * Chooses which of the two action views shows actionString; applyToolBarType later resets
   * actionText visibility but does not touch actionLinkButton.
   */
  public void setRightActionSmall(boolean isSmall) {
    if (isSmall) {
      actionLinkButton.setVisibility(View.VISIBLE);
      actionLinkButton.setText(actionString);
      actionText.setVisibility(View.GONE);
    } else {
      actionLinkButton.setVisibility(View.GONE);
      actionText.setVisibility(View.VISIBLE);
      actionText.setText(actionString);
    }
  }

  public void setSecondActionAlpha(float alpha) {
    secondAction.setAlpha(alpha);
  }

  public void setSecondActionIconFontSource(String secondActionIconFontSource) {
    this.secondActionIconFontSource = secondActionIconFontSource;
    refreshContent();
  }

  public void setSecondActionVisibility(int visibility) {
    secondAction.setVisibility(visibility);
  }

  /**
   * A radius of 0 removes the shadow layer.
   */
  public void setSingleTitleShadow(boolean shadow) {
    if (shadow) {
      singleTitle.setShadowLayer(1f, 0, 1f, Color.BLACK);
    } else {
      singleTitle.setShadowLayer(0f, 0, 0f, Color.TRANSPARENT);
    }
  }

  public void setSubtitleString(String title) {
    this.subtitleString = title;
    refreshContent();
  }

  public void setSubtitleStringColor(int color) {
    toolbarSubtitle.setTextColor(color);
  }

  /**
   * The stored value is read by showSingleTitle through setTitlePosition, hence the
   * applyToolBarType rerun.
   */
  public void setTitleLeftIndent(boolean titleLeftIndent) {
    this.titleLeftIndent = titleLeftIndent;
    applyToolBarType();
  }

  public void setTitleString(String title) {
    titleString = title;
    refreshContent();
  }

  public void setToolBarType(ZToolbarType toolBarType) {
    this.toolBarType = toolBarType;
    applyToolBarType();
  }

  /**
   * setUpNewObservableToolbar calls this only at full alpha.
   */
  public void setToolbarIconsColor(int color) {
    firstAction.setTextColor(color);
    secondAction.setTextColor(color);
    leftIcon.setTextColor(color);
  }

  /**
   * Titles take the given colour while the action text is set from the z_red resource regardless
   * of it; the subtitle is unchanged here and has setSubtitleStringColor.
   */
  public void setToolbarTextColor(int color) {
    toolbarTitle.setTextColor(color);
    singleTitle.setTextColor(color);
    actionText.setTextColor(AppResources.getColor(R.color.z_red));
  }

  /**
   * Attributes are read before init so the first refreshContent and applyToolBarType already use
   * them.
   */
  public ZToolBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);

    init();
  }

  public ZToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);

    init();
  }

  public ZToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(context, attrs);

    init();
  }

  /**
   * The type is set before init so bindViews picks its background colour; every other field keeps
   * its default, including leftIconVisible false.
   */
  public ZToolBar(Context context, ZToolbarType type) {
    super(context);

    toolBarType = type;

    init();
  }
}

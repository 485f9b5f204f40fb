/*
 * Builds a ZToolBar and installs it as the support action bar's custom view, either as a plain
 * title bar with a back icon or as a title bar with a clickable action text. Both builders send
 * left-icon clicks to a BackClickListener and colour the toolbar from the current theme through
 * applyToolbarColors; getToolbar later reads that custom view back.
 */
package com.elnenor.uikit.baseClasses;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.toolbar.ZToolBar;
import com.elnenor.uikit.utils.ViewUtilsKt;

import app.ui.common.BackClickListener;

public class ZToolBarActivity extends BaseAppCompactActivity {

    /**
     * gets the zToolBar from the ActionBar of the Activity
     *
     * @return ZToolBar set in the Activity
     */
    public ZToolBar getToolbar() {
        // Returns null when there is no support action bar, or when its custom view is absent or
        // not a ZToolBar.
        ZToolBar customToolbar = null;
        if (getSupportActionBar() != null
                && getSupportActionBar().getCustomView() != null
                && getSupportActionBar().getCustomView() instanceof ZToolBar) {
            customToolbar = (ZToolBar) getSupportActionBar().getCustomView();
        }
        return customToolbar;
    }

    public void showSingleTitleToolbar(String title, boolean isLeftIconvisible, int leftIconIndent) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            BackClickListener listner = new BackClickListener(this);
            ab.setDisplayShowTitleEnabled(false);
            ZToolBar toolbar = new ZToolBar(this, ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION);
            // A null or empty title leaves the ZToolBar's own default title untouched.
            if (!TextUtils.isEmpty(title)) toolbar.setTitleString(title);
            // The boolean only controls the title indent; the left icon is made visible
            // regardless, and leftIconIndent is passed through as the icon type.
            toolbar.setTitleLeftIndent(isLeftIconvisible);
            toolbar.setLeftIconVisible(true);
            toolbar.setLeftIconType(leftIconIndent);
            toolbar.setOnLeftIconClickListener(listner);
            applyToolbarColors(toolbar);
            ab.setCustomView(toolbar);
            ab.setDisplayShowCustomEnabled(true);
            ab.setElevation(0);
            // Relies on setCustomView having attached the toolbar to a Toolbar parent; clearing
            // that parent's insets lets the custom view start at the edge instead of after the
            // default content inset.
            Toolbar parent = ((Toolbar) toolbar.getParent());
            // clear the content insets of the parent toolbar
            parent.setContentInsetsAbsolute(0, 0);
            parent.setContentInsetsRelative(0, 0);
        }
    }

    public void showTitleActionToolbar(Toolbar mToolbar, String title, String actionstring, View.OnClickListener clickListener) {

        // mToolbar becomes the support action bar first, so the getSupportActionBar call below
        // returns a bar that wraps it; unlike showSingleTitleToolbar, elevation and parent insets
        // are left as they are.
        getDelegate().setSupportActionBar(mToolbar);

        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            BackClickListener listner = new BackClickListener(this);
            ZToolBar toolbar = new ZToolBar(this, ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
            if (!TextUtils.isEmpty(title)) toolbar.setTitleString(title);
            toolbar.setTitleLeftIndent(true);
            toolbar.setLeftIconType(0);
            toolbar.setLeftIconVisible(true);
            toolbar.setOnLeftIconClickListener(listner);
            toolbar.setActionString(actionstring);
            toolbar.setActionStringClickListener(clickListener);
            applyToolbarColors(toolbar);

            ab.setCustomView(toolbar);
            ab.setDisplayShowCustomEnabled(true);

        }
    }

    /**
     * Background, text and icon colours come from theme attributes of the toolbar's own context,
     * so either builder can use this method.
     */
    public static void applyToolbarColors(ZToolBar toolbar) {
        toolbar.setCustomToolbarColor(ViewUtilsKt.getWindowBackgroundColor(toolbar.getContext()));
        toolbar.setToolbarTextColor(ViewUtilsKt.getTextColorPrimary(toolbar.getContext()));
        toolbar.setToolbarIconsColor(ViewUtilsKt.getTextColorPrimary(toolbar.getContext()));
        toolbar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback);
        toolbar.setSubtitleStringColor(ViewUtilsKt.getTextColorSecondary(toolbar.getContext()));
    }


}

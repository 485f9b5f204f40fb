/*
 * Click listener that hands a click on its view to the toolbar activity's back handling, as if
 * back were pressed.
 */
package app.ui.common;

import android.view.View;

import com.elnenor.uikit.baseClasses.ZToolBarActivity;

public class BackClickListener implements View.OnClickListener {
    public final ZToolBarActivity activity;

    public BackClickListener(ZToolBarActivity zToolBarActivity) {
        this.activity = zToolBarActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

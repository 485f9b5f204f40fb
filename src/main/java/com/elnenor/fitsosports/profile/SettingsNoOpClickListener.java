/*
 * Shared stateless listener for settings views; a tap on it does nothing.
 */
package com.elnenor.fitsosports.profile;

import android.view.View;

public final class SettingsNoOpClickListener implements View.OnClickListener {
    public static final SettingsNoOpClickListener instance = new SettingsNoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}

/*
 * Builds the settings screen. It sets the header title, attaches a click listener to each row and
 * logs a page view. The notification and account rows share a single no-op listener. The
 * payment-methods row is shown only when the stored payment_provider preference equals 31.
 */
package com.elnenor.fitsosports.profile

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.inapp.update.UpdateClickListener
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        header.findViewById<ZTextView>(R.id.title).text = getString(R.string.settings)
        // SettingsClickListener uses an integer key: 0 here for the back button, and 1 for edit
        // profile.
        header.findViewById<ZIconFontTextView>(R.id.back_button).setOnClickListener(SettingsClickListener(this, 0))

        edit_profile.setOnClickListener(SettingsClickListener(this, 1))
        notification_settings.setOnClickListener(SettingsNoOpClickListener.instance)
        privacy.setOnClickListener(UpdateClickListener.SETTINGS)
        account_settings.setOnClickListener(SettingsNoOpClickListener.instance)
        payment_methods.setOnClickListener(PaymentsClickListener.instance)
        AnalyticsTracker.logPageView("settings", "")

        // When no value is stored, the default 8 fails this check, so the row stays hidden.
        if (PreferenceStore.getInt("payment_provider", 8) == 31) {
            payment_methods.visibility = View.VISIBLE
        } else {
            payment_methods.visibility = View.GONE
        }
    }
}

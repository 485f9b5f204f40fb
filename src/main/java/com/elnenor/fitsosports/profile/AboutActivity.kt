/*
 * Builds the About screen. It sets the header title, a version line and the chevron icons, and it
 * wires the back, terms and privacy views to AboutClickListener instances told apart by the
 * numbers 0, 1 and 2. Views are found once through a small id cache.
 */
package com.elnenor.fitsosports.profile

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView

class AboutActivity:AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findCachedView<View>(R.id.header).findViewById<ZTextView>(R.id.title)
            .setText(this@AboutActivity.getString(R.string.about))
        findCachedView<ZIconFontTextView>(R.id.back_button).setOnClickListener(AboutClickListener(this, 0))
        // The version shown is the fixed string "4.2.5" formatted into R.string.getVersion.
        findCachedView<ZTextView>(R.id.app_version_value).setText(getString(R.string.getVersion,"4.2.5"))

        findCachedView<LinearLayout>(R.id.terms_container).setOnClickListener(AboutClickListener(this, 1))

        findCachedView<LinearLayout>(R.id.privacy_container).setOnClickListener(AboutClickListener(this, 2))
        findCachedView<ZIconFontTextView>(R.id.terms_right_icon).setText(getString(R.string.icon_font_chevron_right))
        findCachedView<ZIconFontTextView>(R.id.privacy_right_icon).setText(getString(R.string.icon_font_chevron_right))
    }

    /**
     * This initializer runs when the object is constructed, so the cache exists before onCreate
     * uses it.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up through the AppCompat delegate and caches it by id once found
    private fun <T : View> findCachedView(id: Int): T {
        // Only successful lookups are cached, so a missing id is looked up again on every call.
        var found = viewCache[id]
        if (found == null) {
            found = delegate.findViewById(id)
            if (found != null) {
                viewCache[id] = found
            }
        }
        @Suppress("UNCHECKED_CAST")
        return found as T
    }
}

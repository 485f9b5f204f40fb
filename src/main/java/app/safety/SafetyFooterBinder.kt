/*
 * Binds footer data to a footer view. It acts only when the view is a ZSafetyFooter, and passes
 * null when the data isn't SafetyFooterData.
 */
package app.safety

import android.view.View
import safetydata.SafetyFooterData
import footer.FooterData
import com.elnenor.fitsosports.baseClasses.view.FooterBinder
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyFooter

class SafetyFooterBinder : FooterBinder {
    override fun bind(footer: View, snippetVR: FooterData?) {
        val data = snippetVR as? SafetyFooterData
        (footer as? ZSafetyFooter)?.setData(data)
    }
}

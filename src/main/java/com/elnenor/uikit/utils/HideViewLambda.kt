/*
 * Function of one View that sets the view's visibility to GONE.
 */
package com.elnenor.uikit.utils

import android.view.View
import kotlin.jvm.internal.Lambda

internal object HideViewLambda : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        it.visibility = View.GONE
    }
}

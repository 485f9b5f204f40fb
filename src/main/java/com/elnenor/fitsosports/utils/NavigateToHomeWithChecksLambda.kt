/*
 * Opens the given activity class from a context and attaches the params map under the
 * "extra_params" key.
 */
package com.elnenor.fitsosports.utils

import android.content.Context
import android.content.Intent

class NavigateToHomeWithChecksLambda(private val params: HashMap<*, *>) {

    operator fun invoke(context: Context, activity: Class<*>, flags: Int? = null) {
        val intent = Intent(context, activity)
        flags?.let {
            // Assigning replaces the intent's flags rather than adding to them, and a null
            // argument leaves them as they are.
            intent.flags = it
        }
        intent.putExtra("extra_params", params)
        context.startActivity(intent)
    }
}

/*
 * Holds three string constants as a Serializable singleton object.
 */
package com.elnenor.uikit.snippets

import java.io.Serializable

object BuyingForType : Serializable {
    const val CHILD_USER = "child_user"
    const val MYSELF = "myself"
    const val ADD_MEMBER = "add_member"
}

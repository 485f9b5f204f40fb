/*
 * Serializable flag that records whether an item is completely visible.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

data class CompletelyVisiblePayload(
        val visible: Boolean
) : Serializable

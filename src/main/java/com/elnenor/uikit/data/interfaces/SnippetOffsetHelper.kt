/*
 * Exposes a non-null shouldApplyOffset flag; Serializable directly, not through BaseInterface.
 */
package com.elnenor.uikit.data.interfaces

import java.io.Serializable

interface SnippetOffsetHelper : Serializable {
    val shouldApplyOffset: Boolean
}

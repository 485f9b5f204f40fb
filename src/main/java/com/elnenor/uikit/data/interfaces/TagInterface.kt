/*
 * Exposes one nullable TagData on top of the Serializable base.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.TagData

interface TagInterface : BaseInterface {
    val tagData: TagData?
}

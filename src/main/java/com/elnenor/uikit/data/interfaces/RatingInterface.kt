/*
 * Exposes one nullable TagData named ratingData on the Serializable base.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.TagData

interface RatingInterface : BaseInterface {
    val ratingData: TagData?
}

/*
 * Exposes one nullable title TextData on the Serializable base interface.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.text.TextData

interface TitleInterface : BaseInterface {
    val titleData: TextData?
}

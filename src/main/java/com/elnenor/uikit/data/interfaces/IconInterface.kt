/*
 * Exposes one nullable IconData on top of the Serializable base.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.IconData

interface IconInterface : BaseInterface {
    val iconData: IconData?
}

/*
 * Supplies optional MultiTagData for cards that carry several tags.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import com.elnenor.uikit.data.MultiTagData

interface MultiTagProvider {

    val multiTagData : MultiTagData?

}

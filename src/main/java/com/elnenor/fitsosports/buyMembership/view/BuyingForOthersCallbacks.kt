package com.elnenor.fitsosports.buyMembership.view

import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31

/**
 * findIdByName may return null. snippetMap is a read-only Map, so callers cannot change it through
 * this interface.
 */
interface BuyingForOthersCallbacks {
    fun findIdByName(name: String): Int?
    fun updateUserAt(
        user: RequestUserData,
        index: Int,
    )

    fun removeUser(user: RequestUserData)
    fun removeItemAt(index: Int)

    val snippetMap: Map<Int, V2ImageTextSnippetDataType31>
}

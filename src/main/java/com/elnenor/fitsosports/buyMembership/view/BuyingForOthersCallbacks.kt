package com.elnenor.fitsosports.buyMembership.view

import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31

/**
 * findIdByName may return null. getSnippetMap hands out the live map of chosen centres by member.
 */
interface BuyingForOthersCallbacks {
    fun findIdByName(name: String): Int?
    fun updateUserAt(
        user: RequestUserData,
        index: Int,
    )

    fun removeUser(user: RequestUserData)
    fun removeItemAt(index: Int)

    fun getSnippetMap(): MutableMap<Int, V2ImageTextSnippetDataType31>
}

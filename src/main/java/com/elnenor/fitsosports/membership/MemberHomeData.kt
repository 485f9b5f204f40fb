package com.elnenor.fitsosports.membership

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import km.a_2
import km.c_2

/**
 * Every field is nullable, so readers must handle any of them being absent; tracking data is
 * inherited from BaseTrackingData.
 */
data class MemberHomeData(
        @a_2 @c_2("results")
        val results: ArrayList<SnippetResponseData>?,

        @a_2 @c_2("footer")
        val footer: SnippetResponseData?,

        @a_2 @c_2("bg_image")
        val bgImage: ImageData?,

        @a_2 @c_2("empty_view")
        val emptyView: SnippetResponseData?,

        @a_2 @c_2("floating_button")
        val floatingButton: ButtonData?
) : BaseTrackingData()

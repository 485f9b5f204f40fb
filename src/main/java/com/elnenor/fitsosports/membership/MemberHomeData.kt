/*
 * Gson response model holding a list of snippet results plus an optional footer, background image,
 * empty-state snippet and floating button. Every field is nullable, so a missing JSON key leaves
 * that property null. It extends BaseTrackingData.
 */
package com.elnenor.fitsosports.membership

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberHomeData(
        @Expose @SerializedName("results")
        val results: ArrayList<SnippetResponseData>?,

        @Expose @SerializedName("footer")
        val footer: SnippetResponseData?,

        @Expose @SerializedName("bg_image")
        val bgImage: ImageData?,

        @Expose @SerializedName("empty_view")
        val emptyView: SnippetResponseData?,

        @Expose @SerializedName("floating_button")
        val floatingButton: ButtonData?
) : BaseTrackingData()

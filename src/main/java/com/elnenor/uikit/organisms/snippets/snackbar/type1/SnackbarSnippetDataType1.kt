/*
 * Extends the shared snackbar fields with an offer-tag flag, an image, a tag and padding settings
 * for the type-1 snackbar view. Only showOfferTag and image carry Gson annotations, while tagData
 * and layoutConfigData have none.
 */
package com.elnenor.uikit.organisms.snippets.snackbar.type1

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.organisms.snippets.snackbar.BaseSnackbarData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Being a data class, its equals, hashCode and copy cover only these four constructor properties,
 * not the inherited title, icon, button or colour.
 */
data class SnackbarSnippetDataType1(
    @SerializedName("show_offer_tag")
    @Expose
    var showOfferTag: Boolean? = null,

    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null,

    override var tagData: TagData? = null,
    var layoutConfigData: LayoutConfigData? = null

) : BaseSnackbarData(), TagInterface, ImageDataProvider

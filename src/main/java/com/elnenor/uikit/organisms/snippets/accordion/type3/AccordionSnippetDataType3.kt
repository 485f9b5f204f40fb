package com.elnenor.uikit.organisms.snippets.accordion.type3

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The backend's "accordion_snippet_type_3": a header, and the snippets under "data" shown when expanded. */
class AccordionSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("left_title") val left_title: TextData? = null,
    @Expose @SerializedName("right_button") val right_button: ButtonData? = null,
    @Expose @SerializedName("expanded") val expanded: Int? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("is_title_single_lined") val isTitleSingleLined: Boolean? = null,
    @Expose @SerializedName("data") val data: List<SnippetResponseData>? = null
) : BaseSnippetData()

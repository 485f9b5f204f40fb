/*
 * Describes the network form of the type-7 image-text snippet, which Gson fills from the JSON key
 * named in each @SerializedName, such as "click_action" for the action. It implements several UI
 * kit interfaces, so shared code can read the title, image, icon, tag, action and span layout
 * through them without depending on this class. ZV2ImageTextSnippetDataType7.fromNetwork turns it
 * into the display model.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type7

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ActionItemInterface
import com.elnenor.uikit.data.interfaces.IconInterface
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

data class V2ImageTextSnippetDataType7(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("icon")
    override val iconData: IconData? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,
    @Expose
    @SerializedName("badge")
    val badge: BadgeData? = null,
    @Expose
    @SerializedName("click_action")
    override val actionItemData: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), ImageDataProvider, TitleInterface, IconInterface, TagInterface,
    ActionItemInterface, UniversalRvData, SnippetMarker, SpanLayoutProvider

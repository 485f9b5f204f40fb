/*
 * Data for a V2 image-text snippet of type 19. Gson maps its title, two subtitles, image, tag and
 * click action from the JSON keys named in the annotations. The override properties meet the
 * title, subtitle, tag and image-provider interfaces. The four var settings carry no annotations,
 * so they keep their defaults unless code sets them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type19

import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import ui.callbacks.ImageDataProvider

data class V2ImageTextSnippetDataType19(
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("tag") @Expose override val tagData: TagData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    var shouldTagInvisible: Boolean = true,
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), DescriptiveTitleInterface, ImageDataProvider, UniversalRvData,
    SnippetMarker, TagInterface, Subtitle2Interface

/*
 * Describes one bottom row of a card, read from JSON through Gson's SerializedName keys. It fills
 * the title, image, icon and click roles of the interfaces it implements. The left_icon key feeds
 * iconData, which satisfies IconInterface, while the icon key goes to a separate field.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import app.snippet.action.ClickActionProvider
import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.IconInterface
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * titleMinLines has no Gson annotations, so a Gson instance that only reads exposed fields leaves
 * it at its default. That default is Int.MIN_VALUE, not null, so callers must handle both values.
 */
data class ResBottomContainer(
    @SerializedName("left_image") @Expose override val imageData: ImageData?,
    @SerializedName("left_icon") @Expose override val iconData: IconData?,
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    var titleMinLines: Int? = Int.MIN_VALUE

) : TitleInterface, ImageDataProvider, IconInterface, SnippetMarker, UniversalRvData,
    ClickActionProvider

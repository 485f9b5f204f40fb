/*
 * Models an image snippet carrying an image, id, click action, spacing and loading state,
 * extending InteractiveBaseSnippetData and implementing snippet, list-item and spacing interfaces.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type18

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import snippets.ClickableSnippetData
import snippets.ImageSnippetData

data class V2ImageTextSnippetDataType17(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("id")
    override val id: String?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    override val spacingConfiguration: SpacingConfiguration?,
    var loadingState: ProgressiveImageView.Status? = ProgressiveImageView.Status.UNCLICKED
): InteractiveBaseSnippetData(), ImageSnippetData, UniversalRvData, SnippetMarker, SpacingConfigurationHolder, ClickableSnippetData

package com.elnenor.uikit.organisms.snippets.imagetext.typeX

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


/**
 * Only title and right_button carry SerializedName names. spanLayoutConfig and bgColor are var, so they can
 * be reassigned after construction.
 */
data class BottomContainer(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("right_button") @Expose val rightButton: ButtonData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override val clickAction: ActionItemData?,
    override val subtitleData: TextData?
):  InteractiveBaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, GenericCollectionItem

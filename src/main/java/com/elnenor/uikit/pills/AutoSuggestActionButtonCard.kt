/*
 * A card with a title and a list of buttons, read from JSON by Gson under the title and
 * action_buttons keys.
 */
package com.elnenor.uikit.pills

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.rescards.ActionButtonsProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only titleData and actionButtons have Gson annotations. If Gson is set to use only exposed
 * fields, it skips spanLayoutConfig and bgColor. Those two have no defaults, so code that builds a
 * card must pass them.
 */
data class AutoSuggestActionButtonCard(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("action_buttons") override val actionButtons: List<ButtonData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), UniversalRvData, GenericCollectionItem, TitleInterface, ActionButtonsProvider, TypeData.AutoSuggestCard

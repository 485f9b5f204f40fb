/*
 * Describes a form snippet parsed from JSON: Gson fills each field from the key named in its
 * @SerializedName, and @Expose keeps the field when Gson is built to respect that annotation.
 * ZFormSnippetDataType1.fromNetworkData turns it into the UI model.
 */
package com.elnenor.uikit.organisms.snippets.form.type1

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.ActionItemInterface
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves that field null; the override
 * fields implement members of the listed parent types.
 */
data class FormSnippetDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData?,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData?,
    @Expose
    @SerializedName("form_action")
    val actionButton: ButtonData?,
    @Expose
    @SerializedName("id")
    val formActionIdentifier: String?,
    @Expose
    @SerializedName("click_action")
    override val actionItemData: ActionItemData?
) : BaseSnippetData(), UniversalRvData, SnippetMarker,
    ActionItemInterface,
    Subtitle2Interface

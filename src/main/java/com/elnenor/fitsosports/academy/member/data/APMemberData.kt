/*
 * Gson model for a member selection response, supplying its own header and footer through the two
 * provider interfaces. Every field is nullable and starts as null, so a key missing from the JSON
 * leaves that property null. The header is built from the title alone, and the bottom button
 * states are handed back unchanged as the footer.
 */
package com.elnenor.fitsosports.academy.member.data

import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APUserData
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import footer.FooterData
import safetydata.HeaderTypeData
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderTypeProvider

class APMemberData : BaseTrackingData(), FooterDataProvider, HeaderTypeProvider {
    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("default_section")
    @Expose
    val defaultSection: BuyingForItemData? = null

    @SerializedName("users_list")
    @Expose
    val usersList: List<APUserData>? = null

    /**
     * The JSON key other_items fills the property named results.
     */
    @SerializedName("other_items")
    @Expose
    val results: List<SnippetResponseData>? = null

    @SerializedName("items_config")
    @Expose
    val itemsConfig: APMemberItemsConfig? = null

    /**
     * The JSON key empty_view fills errorView.
     */
    @SerializedName("empty_view")
    @Expose
    val errorView: SnippetResponseData? = null

    @SerializedName("bottom_button_states")
    @Expose
    val bottomButtonStates: BottomButtonStates? = null

    /**
     * Only the title feeds the header; the other two arguments are always null, and a null title
     * is passed through as it is.
     */
    override fun getHeaderTypeInterface(): HeaderSnippetData =
        HeaderTypeData.create(title, null, null)

    /**
     * The bottom button states are returned as the footer itself, so this is null when
     * bottom_button_states is absent.
     */
    override fun getFooterData(): FooterData? =
        bottomButtonStates
}

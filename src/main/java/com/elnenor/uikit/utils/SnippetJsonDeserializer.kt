/*
 * Turns one snippet JSON object into a SnippetResponseData. It reads the id, layout_config and
 * snippet_config fields, then picks a target type for the snippet's payload from the snippet type
 * named inside the layout config. deserialize parses the envelope fields first, because
 * resolveSnippetData needs the snippet type from the parsed layout. resolveSnippetData maps that
 * type string to a Class or a Type and parses the payload with it. All parsing goes through the
 * gson() of SharedResources.cachedModel, so when that model is null, each parsed part comes back
 * null through the safe calls. Feed snippet types are not mapped here; they are looked up through
 * the same model's resolveType.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import com.elnenor.uikit.organisms.snippets.filter.FilterRailType1
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.elnenor.uikit.organisms.snippets.models.LayoutData
import com.elnenor.uikit.organisms.snippets.models.TabsResponseData
import com.elnenor.uikit.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.elnenor.uikit.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.organisms.snippets.textsnippet.type12.TextSnippetType12Data
import com.elnenor.uikit.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.elnenor.uikit.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.elnenor.uikit.snippets.SnippetConfig
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.LorneDorType2Data
import com.elnenor.uikit.utils.rv.data.LorneDorType3Data
import com.elnenor.uikit.utils.rv.data.SectionHeaderData
import com.elnenor.uikit.utils.rv.data.TextSnippetType1Data
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elnenor.uikit.data.ErrorCardData
import app.uikit.form.TextFieldDataType
import shared.SharedResources
import java.lang.reflect.Type
import java.util.Locale

/**
 * Gson deserializer for a whole snippet entry. It returns Any? so it can be registered for a
 * general type, and it always builds a SnippetResponseData when it gets through parsing. The
 * nested parts are parsed by the shared model's gson() rather than by the context Gson passes in,
 * so nested types follow whatever adapters that model's instance has.
 */
class SnippetJsonDeserializer : JsonDeserializer<Any?> {

    /**
     * Builds the response in a fixed order: layout first, then config and id, then the payload.
     * The payload step takes the snippet type from layoutData, so a missing or unparseable
     * layout_config yields a null snippetType and therefore null snippetData. The id and config
     * are still filled in that case. The type and context parameters are not read.
     */
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?,
    ): Any? {
        // Gson's asJsonObject throws when the element is a primitive, array or JSON null, so only
        // a JSON object gets past this line. A Kotlin null json simply leaves jsonObject null, and
        // every field read below then becomes null.
        val jsonObject = json?.asJsonObject

        // layout_config carries the snippet type that drives the whole payload lookup in
        // resolveSnippetData.
        val layoutConfig = jsonObject?.get("layout_config")
        // Parsed before anything else because layoutData?.snippetType is the key for choosing the
        // payload type. If the key is absent, or cachedModel or its gson() is null, this stays
        // null.
        val layoutData : LayoutData? = SharedResources.cachedModel?.gson()?.fromJson(layoutConfig, LayoutData::class.java)

        // snippet_config is kept as a separate object from the payload; it is passed straight
        // through to the response.
        val snippetConfigJson = jsonObject?.get("snippet_config")
        // Parsed with the same shared gson() as the layout, so it is null whenever the shared
        // model is unavailable.
        val snippetConfig: SnippetConfig? =
            SharedResources.cachedModel?.gson()?.fromJson(snippetConfigJson, SnippetConfig::class.java)

        // The raw id element is read as is and converted to a String below instead of through
        // asString.
        val id = jsonObject?.get("id")
        // Going through fromJson with String::class.java rather than asString lets a missing id
        // come back as null instead of throwing.
        val idString: String? = SharedResources.cachedModel?.gson()?.fromJson(id,String::class.java)

        // The payload is resolved from the same JSON object again, using the snippet type of the
        // already parsed layout. Any of the four fields may be null independently, for example a
        // known id with an unknown snippet type.
        return SnippetResponseData(
            id = idString,
            layoutData = layoutData,
            snippetData = resolveSnippetData(json?.asJsonObject,layoutData?.snippetType),
            snippetConfig = snippetConfig
        )
    }

    /**
     * Chooses the payload's target type from snippetType and parses the payload with it. It
     * returns null when the type is null or unmapped, when a feed type is not resolved by the
     * shared model, or when the shared gson() is missing. Several keys share one target.
     * rest_card_type_1, rest_card_type_2 and restaurant_card all map to SimpleRestaurantCardType1.
     * feed_snippet_type_8 is resolved under the feed_snippet_type_10 key.
     * res_unrated_orders_snippet is resolved under v2_image_text_snippet_type_4. Entries using a
     * helper object create a fresh instance on each call only to read its type property.
     */
    fun resolveSnippetData(json: JsonObject?, snippetType: String?): Any? {
        // Lowercasing with Locale.ROOT keeps the match independent of the device locale, so
        // "V2_RES_SNIPPET_TYPE_1" becomes "v2_res_snippet_type_1" and selects
        // V2RestaurantCardDataType1 on every device. A null snippetType lowercases to null, falls
        // to the else branch and returns null before any payload is read. So the key lookup below
        // only ever runs with a non-null snippetType, used in the form it was passed in, not the
        // lowercased one. The elvis return also catches feed entries whose resolveType gives null.
        val resultType: Type = when (snippetType?.lowercase(Locale.ROOT)) {
            "v2_res_snippet_type_1" -> V2RestaurantCardDataType1::class.java
            "v2_res_snippet_type_2" -> V2RestaurantCardDataType2::class.java
            "garrania_text_snippet_type_6" -> TextSnippetType1Data::class.java
            "garrania_text_snippet_type_11" -> TextSnippetType2DataDeserializer().type
            "garrania_text_snippet_type_2" -> FTextSnippetDataType2ResponseDeserializer().type
            "garrania_text_snippet_type_8" -> FTextSnippetDataType8Deserializer().type
            "garrania_text_snippet_type_7" -> FTextSnippetDataType7Deserializer().type
            "garrania_text_snippet_type_10" -> FTextSnippetDataType10Deserializer().type
            "section_header_type_3" -> SnippetHeaderType3::class.java
            "multi_line_text_snippet_type_1" -> MultilineTextSnippetDataType1ListType().type
            "garrania_image_text_snippet_type_21" -> FImageTextSnippetDataType21Deserializer().type
            "garrania_image_text_snippet_type_8" -> PaymentConfirmationSnippetDataType().type
            "footer_snippet_type_2" -> FooterSnippetType2DataType().type
            "garrania_image_text_snippet_type_18" -> FImageTextSnippetDataType18ResponseDeserializer().type
            "garrania_image_text_snippet_type_7" -> FImageTextSnippetDataType7ResponseDeserializer().type
            "radio_container_type_1" -> RadioContainerType1DataDeserializer().type
            "garrania_toggle_snippet_type_1" -> FToggleSnippetDataType1Type().type
            "form_snippet_type_1" -> FormType1Deserializer().type
            "snackbar_snippet_type_1" -> SnackbarSnippetDataType1Deserializer().type

            // --- V2 Snippets ---
            "v2_image_text_snippet_type_1" -> V2ImageTextSnippetDataType1ListType().type
            "v2_image_text_snippet_type_2" -> V2ImageTextSnippetDataType2ListType().type
            "v2_image_text_snippet_type_3" -> V2ImageTextSnippetDataType3ListType().type
            "v2_image_text_snippet_type_6" -> V2ImageTextType6ResponseDeserializer().type
            "v2_image_text_snippet_type_7" -> V2ImageTextType7ResponseDeserializer().type
            "v2_image_text_snippet_type_9" -> V2ImageTextSnippetDataType9ListType().type

            // Feed layout types are supplied by the shared resources provider
            "feed_snippet_type_10","feed_snippet_type_8" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_10")
            "feed_snippet_type_11" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_11")
            "feed_snippet_type_12" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_12")
            "feed_post_type_1" -> SharedResources.cachedModel?.resolveType("feed_post_type_1")
            "feed_snippet_type_1" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_1")
            "feed_snippet_type_3" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_3")
            "feed_snippet_type_4" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_4")
            "feed_snippet_type_5" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_5")
            "feed_snippet_type_6" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_6")
            "feed_snippet_type_7" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_7")
            "feed_snippet_type_9" -> SharedResources.cachedModel?.resolveType("feed_snippet_type_9")

            "res_unrated_orders_snippet" -> SharedResources.cachedModel?.resolveType("v2_image_text_snippet_type_4")

            "rest_card_type_1" -> SimpleRestaurantCardType1::class.java
            "rest_card_type_2" -> SimpleRestaurantCardType1::class.java

            "restaurant_card" -> SimpleRestaurantCardType1::class.java
            "garrania_image_text_snippet_type_2" -> FImageTextSnippetDataType2ResponseDeserializer().type
            "garrania_image_text_snippet_type_3" -> FImageTextSnippetDataType3ResponseDeserializer().type
            "garrania_image_text_snippet_type_4" -> FImageTextSnippetDataType4ResponseDeserializer().type
            "garrania_image_text_snippet_type_5" -> FImageTextSnippetDataType5ResponseDeserializer().type
            "garrania_image_text_snippet_type_6" -> FImageTextSnippetDataType6ResponseDeserializer().type
            "garrania_image_text_snippet_type_9" -> FImageTextSnippetDataType9ResponseDeserializer().type
            "garrania_image_text_snippet_type_12" -> ImageTextSnippetDataType37ResponseDeserializer().type
            "garrania_image_text_snippet_type_11" -> FImageTextSnippetDataType11ResponseDeserializer().type
            "garrania_image_text_snippet_type_15" -> FImageTextSnippetDataType15ListType().type
            "garrania_image_text_snippet_type_17" -> FImageTextSnippetDataType17ListType().type
            "garrania_image_text_snippet_type_19" -> FImageTextSnippetDataType19Deserializer().type
            "garrania_image_text_snippet_type_10" -> FImageTextSnippetDataType10ListType().type
            "garrania_image_text_snippet_type_14" -> FImageTextDataType14ResponseDeserializer().type
            "garrania_image_text_snippet_type_16" -> FImageTextSnippetDataType16ResponseDeserializer().type
            "garrania_image_text_snippet_type_13" -> GarraniaImageTextSnippetDataType13Deserializer().type
            "garrania_image_text_snippet_type_22" -> GarraniaImageTextSnippetDataType22ListType().type
            "garrania_image_text_snippet_type_23" -> FImageTextSnippetDataType23ResponseDeserializer().type
            "garrania_image_text_snippet_type_24" -> FImageTextSnippetDataType24Type().type
            "garrania_image_text_snippet_type_20" -> FImageTextSnippetDataType20ListType().type

            "purchase_widget_snippet_3" -> PurchaseWidgetSnippetDataType3ListType().type
            "savings_snippet_type_1" -> SavingSnippetDataType1ListType().type
            "v2_image_text_snippet_type_28" -> V2ImageTextSnippetData5Deserializer().type
            "feed_snippet_type_separator" -> SnippetConfigSeparatorDeserializer().type
            "garrania_slot_snippet_type_1" -> GarraniaSlotSnippetDataListType().type
            "v2_image_text_snippet_type_16" -> V2ImageTextSnippetDataType16ListType().type
            "garrania_header_snippet_type_1" -> GarraniaHeaderSnippetType1DataType().type
            "v2_image_text_snippet_type_35" -> V2ImageTextSnippetDataType35ResponseDeserializer().type
            "v2_image_text_snippet_type_36" -> V2ImageTextSnippetDataType36ResponseDeserializer().type
            "garrania_purchase_snippet_type_1" -> FPurchaseSnippetDataType1ListType().type
            "garrania_purchase_snippet_type_2" -> FPurchaseSnippetDataType2ListType().type
            "v2_image_text_snippet_type_14" -> V2ImageTextType14ResponseDeserializer().type
            "v2_image_text_snippet_type_15" -> V2ImageTextSnippetDataType15Type().type
            "v2_image_text_snippet_type_17" -> V2ImageTextType17ResponseDeserializer().type
            "v2_image_text_snippet_type_18" -> V2ImageTextType18ResponseDeserializer().type
            "v2_image_text_snippet_type_19" -> V2ImageTextType19ResponseDeserializer().type
            "v2_image_text_snippet_type_20" -> V2ImageTextSnippetDataType20ResponseDeserializer().type
            "v2_image_text_snippet_type_23" -> V2ImageTextSnippetDataType23ResponseDeserializer().type
            "v2_image_text_snippet_type_24" -> V2ImageTextSnippetDataType24ListType().type
            "v2_image_text_snippet_type_31" -> V2ImageTextSnippetDataType31ResponseDeserializer().type
            "v2_image_text_snippet_type_49" -> V2ImageTextSnippetDataType49ResponseDeserializer().type
            "v2_image_text_snippet_type_50" -> V2ImageTextSnippetDataType50ResponseDeserializer().type
            "v2_image_text_snippet_type_52" -> V2ImageTextSnippetDataType52ResponseDeserializer().type
            "v2_image_text_snippet_type_13" -> V2ImageTextSnippetDataType13ListType().type
            "v2_image_text_snippet_type_11" -> V2ImageTextSnippetDataType11ListType().type
            "v2_image_text_snippet_type_10", "v2_image_text_snippet_type_33" -> V2ImageTextSnippetDataType10ListType().type
            "v2_image_text_snippet_type_29" -> V2ImageTextSnippetDataType29ResponseDeserializer().type
            "v2_image_text_snippet_type_42", "image_text_snippet_type_41" -> ImageTextType41ResponseDeserializer().type
            "v2_image_text_snippet_type_43" -> ImageTextMembershipType41ResponseDeserializer().type
            "v2_image_text_snippet_type_34" -> V2ImageTextSnippetDataType34ResponseDeserializer().type
            // --- v2_image_text_snippet ends ---
            // --- image_text_snippet start ---
            "image_text_snippet_type_1" -> ImageTextSnippetDataType1ResponseDeserializer().type
            "image_text_snippet_type_2" -> ImageTextSnippetDataType2ListType().type
            "image_text_snippet_type_3" -> ImageTextType3ResponseDeserializer().type
            "image_text_snippet_type_4" -> ImageTextSnippetDataType4ResponseDeserializer().type
            "image_text_snippet_type_5" -> ImageTextSnippetDataType5ListType().type
            "image_text_snippet_type_6" -> ImageTextSnippetDataType6ResponseDeserializer().type
            "image_text_snippet_type_7" -> ImageTextSnippetDataType7ListType().type
            "image_text_snippet_type_8" -> ImageTextType8ResponseDeserializer().type
            "image_text_snippet_type_9" -> ImageTextSnippetDataType9ListType().type
            "image_text_snippet_type_10" -> ImageTextSnippetDataType10ListType().type
            "image_text_snippet_type_11" -> ImageTextSnippetDataType11ResponseDeserializer().type
            "image_text_snippet_type_15" -> ImageTextType15ResponseDeserializer().type
            "image_text_snippet_type_16" -> ImageTextType16ResponseDeserializer().type
            "image_text_snippet_type_17" -> ImageTextType17ResponseDeserializer().type
            "image_text_snippet_type_18" -> ImageTextType18ResponseDeserializer().type
            "image_text_snippet_type_19" -> ImageTextType19ResponseDeserializer().type
            "image_text_snippet_type_20" -> ImageTextSnippetDataType20Type().type
            "image_text_snippet_type_21" -> ImageTextSnippetDataType21ListType().type
            "image_text_snippet_type_22" -> ImageTextSnippetDataType22ListType().type
            "image_text_snippet_type_12" -> ImageTextSnippetDataType12ListType().type
            "image_text_snippet_type_13" -> ImageTextSnippetDataType13ListType().type
            "image_text_snippet_type_14" -> ImageTextSnippetDataType14ListType().type
            "image_text_snippet_type_23" -> EvleTo3ResponseDeserializer().type
            "image_text_snippet_type_24" -> EvleTo4ResponseDeserializer().type
            "image_text_snippet_type_25" -> EvleTo5ResponseDeserializer().type
            "image_text_snippet_type_28" -> ImageTextSnippetDataType28ResponseDeserializer().type
            "image_text_snippet_type_29" -> EvleTo9ResponseDeserializer().type
            "image_text_snippet_type_30" -> ImageTextSnippetDataType30ResponseDeserializer().type
            "image_text_snippet_type_31" -> ImageTextSnippetDataType31ResponseDeserializer().type
            "image_text_snippet_type_32" -> ImageTextSnippetDataType32ResponseDeserializer().type
            "image_text_snippet_type_33" -> ImageTextSnippetDataType33ResponseDeserializer().type
            "image_text_snippet_type_35" -> ImageTextSnippetDataType35ResponseDeserializer().type
            "image_text_snippet_type_36" -> ImageTextType36ResponseDeserializer().type
            "image_text_snippet_type_37" -> ImageTextSnippetDataType37ResponseDeserializer2().type
            "image_text_snippet_type_38" -> ImageTextSnippetDataType38ListType().type
            "image_text_snippet_type_39" -> ImageTextSnippetDataType39ResponseDeserializer().type
            "image_text_snippet_type_40" -> ImageTextSnippetDataType40ListType().type
            "image_text_snippet_type_42" -> ImageTextSnippetDataType42ListType().type
            "image_text_snippet_type_43" -> ImageTextSnippetDataType43ListType().type

            // --- image_text_snippet ends ---
            "vertical_list_type_1" -> VerticalListType1DataDeserializer().type
            "filter_rail_snippet_type_1" -> FilterRailType1::class.java


            "empty_view_type_1" -> EmptyViewDataType1Type().type
            "tag_layout_type_3" -> TagLayoutItemDataType3::class.java
            "tag_layout_type_1" -> TagLayoutItemDataType1ListType().type
            "tag_layout_type_2" -> TagLayoutType2ResponseDeserializer().type
            "error_card_type_1" -> ErrorCardData::class.java
            "text_button_snippet_type_2" -> TextButtonSnippetDataType2Deserializer().type
            "text_button_snippet_type_3" -> TextButtonSnippetDataType3::class.java
            "tab_snippet_type_2" -> FilterRailType1::class.java
            "tab_snippet_type_1" -> TabsResponseData::class.java
            "garrania_accordion_snippet_type_1" -> FAccordionSnippetDataType1Deserializer().type
            "header_snippet_type_4" -> HeaderSnippetType4DataType().type

            "calculation_snippet_type_1" -> CalculationsSnippetDataType1ListType().type

            "form_field_snippet_type_1" -> FormFieldListType().type
            "v2_res_snippet_type_3" -> V2RestaurantCardDataType3::class.java
            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "text_snippet_type_2" -> TextSnippetType2Data::class.java
            "media_snippet_type_2" -> MediaSnippetType2DataListType().type
            "textfield_snippet_type_1" -> TextFieldDataType().type
            "text_snippet_type_3" -> TextSnippetType3Data::class.java
            "garrania_text_snippet_type_9" -> FTextSnippetDataType9ResponseDeserializer().type
            "garrania_text_snippet_type_5" -> FTextSnippetDataType5ResponseDeserializer().type
            "garrania_text_snippet_type_4" -> FTextSnippetDataType4ResponseDeserializer().type
            "garrania_text_snippet_type_3" -> FTextSnippetDataType3ListType().type
            "garrania_text_snippet_type_1" -> FooterSnippetType2DataDuplicateType().type
            "section_header_type_1" -> SectionHeaderData::class.java
            "section_header_type_2" -> SectionHeaderData::class.java
            "video_text_snippet_type_1" -> VideoTextSnippetDataType1Deserializer().type
            "view_pager_type_1" -> ViewPagerSnippetType1DataType().type
            "view_pager_type_2", "plan_widget_snippet_type_1" ->
                ViewPagerSnippetType2DataType().type

            "plan_widget_snippet_type_2" -> LanroMexSnippetType2DataType().type
            "plan_widget_snippet_type_3" -> LanroMexSnippetDataType3ResponseDeserializer().type
            "purchase_widget_snippet_2" -> ViewPagerSnippetType6DataType().type
            "text_snippet_type_4" -> TextSnippetType4Data::class.java
            "text_snippet_type_5" -> TextSnippetType5Data::class.java
            "text_snippet_type_12" -> TextSnippetType12Data::class.java
            "checkbox_snippet_type_1" -> CheckBoxModel::class.java
            "custom_header_type_1" -> BookingHeaderDataType().type
            "share_snippet_type_1" -> ShareType1Deserializer().type
            "garrania_notification_snippet_type_1" -> FSolviLinDataType1ResponseDeserializer().type

            "garrania_accordion_snippet_type_2" -> AccordionSnippetDataType3Deserializer3().type
            "text_snippet_type_8" -> TextSnippetType8DataDeserializer().type
            "accordion_snippet_type_3" -> AccordionSnippetDataType3Deserializer().type
            "accordion_snippet_type_4" -> AccordionSnippetDataType3Deserializer2().type
            "ticker_snippet_type_1" -> ResBottomContainerResponseDeserializer().type

            "garrania_facility_card_type_2" -> V2RestaurantCardDataType3ListType().type

            "action_snippet_type_2" -> LorneDorType2Data::class.java
            "action_snippet_type_3" -> LorneDorType3Data::class.java
            "garrania_pills_type_1" -> GarraniaPillsType1DataDeserializer().type
            else -> null
        } ?: return null
        // The payload sits under "data", or else under a key named after the snippet type
        val data = json?.get("data") ?: json?.get(snippetType)
        // Parses the chosen payload element into resultType. The call is typed as Any? because the
        // target may be a plain data class or a generic Type from one of the helper objects.
        // Callers must cast snippetData according to the snippet type they handle. If cachedModel
        // or its gson() is null, the safe calls make the whole result null.
        return SharedResources.cachedModel?.gson()?.fromJson<Any?>(data, resultType)
    }
}

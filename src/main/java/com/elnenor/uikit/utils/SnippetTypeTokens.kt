/*
 * Declares one Gson TypeToken subclass per snippet payload shape. Subclassing keeps the generic
 * argument: getType on an ImageTextSnippetDataType10ListType instance yields
 * SnippetItemListResponse<ImageTextSnippetDataType10> with the element type intact, which a class
 * literal would lose to erasure. The classes hold no state and declare no members of their own.
 * Only the type argument fixes a token's shape; suffixes such as ListType and ResponseDeserializer
 * appear on both wrapped and bare tokens.
 */
package com.elnenor.uikit.utils

import app.snippet.data.HeaderSnippetType4Data
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.textfield.FormField
import com.elnenor.uikit.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.fitsoheader1.GarraniaHeaderSnippetType1Data
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.garraniaSlots.GarraniaSlotSnippetData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.GarraniaPillsType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.RadioContainerType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14.FImageTextDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.PaymentConfirmationSnippetData
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type20.FImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.elnenor.uikit.organisms.snippets.imagetext.type22.GarraniaImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type26.TextSnippetType8Data
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.elnenor.uikit.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.elnenor.uikit.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.imagetext.type50.V2ImageTextSnippetDataType50
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.V2ImageTextSnippetDataType49
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.V2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType2Data
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.elnenor.uikit.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.elnenor.uikit.organisms.snippets.verticallist.VerticalListType1Data
import com.elnenor.uikit.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataType1
import com.elnenor.uikit.torlaNia.notification.FSolviLinDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetDataType3
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type5.FTextSnippetDataType5
import com.elnenor.uikit.torlaNia.textType.type7.FTextSnippetDataType7
import com.elnenor.uikit.torlaNia.textType.type8.FTextSnippetDataType8
import com.elnenor.uikit.torlaNia.textType.type9.FTextSnippetDataType9
import com.elnenor.uikit.torlaNia.toggleType.FToggleSnippetDataType1
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.torlaNia.type11.FImageTextSnippetDataType11
import com.elnenor.uikit.torlaNia.type13.GarraniaImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15
import com.elnenor.uikit.torlaNia.type16.FImageTextSnippetDataType16
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetDataType2
import com.elnenor.uikit.torlaNia.type21.FImageTextSnippetDataType21
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23
import com.elnenor.uikit.torlaNia.type24.FImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetDataType3
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetDataType9
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.google.gson.reflect.TypeToken

// The types the snippet payloads of SnippetJsonDeserializer parse into: a snippet that the curator
// takes whole parses as its data class, any other as a list response of its items.

class BookingHeaderDataType : TypeToken<BookingHeaderData>()
/**
 * A list response whose element type is CalculationsSnippetDataType1; getType returns the full
 * parameterized type, not just the raw SnippetItemListResponse.
 */
class CalculationsSnippetDataType1ListType : TypeToken<SnippetItemListResponse<CalculationsSnippetDataType1>>()
/**
 * A single object: the whole payload maps onto EmptyViewDataType1, with no list wrapper.
 */
class EmptyViewDataType1Type : TypeToken<EmptyViewDataType1>()
/**
 * A whole object despite the Deserializer suffix; the class is only a type holder.
 */
class FAccordionSnippetDataType1Deserializer : TypeToken<FAccordionSnippetDataType1>()
/**
 * Here ResponseDeserializer still means a single FImageTextDataType14, not a list response.
 */
class FImageTextDataType14ResponseDeserializer : TypeToken<FImageTextDataType14>()
/**
 * Of the FImageTextSnippetData tokens, only types 10, 11, 15 and 17 are list responses; this is
 * the first.
 */
class FImageTextSnippetDataType10ListType : TypeToken<SnippetItemListResponse<FImageTextSnippetDataType10>>()
/**
 * A list response whose element type, FImageTextSnippetDataType11, is the class that
 * FImageTextType11Renderer binds to each holder.
 */
class FImageTextSnippetDataType11ResponseDeserializer : TypeToken<SnippetItemListResponse<FImageTextSnippetDataType11>>()
/**
 * A list response of FImageTextSnippetDataType15, the element type that FImageTextType15Renderer
 * renders.
 */
class FImageTextSnippetDataType15ListType : TypeToken<SnippetItemListResponse<FImageTextSnippetDataType15>>()
/**
 * A single FImageTextSnippetDataType16 from the torlaNia type16 package, a different class from
 * the GarraniaImageTextSnippetDataType16 that GarraniaImageTextType16Renderer renders.
 */
class FImageTextSnippetDataType16ResponseDeserializer : TypeToken<FImageTextSnippetDataType16>()
class FImageTextSnippetDataType17ListType : TypeToken<SnippetItemListResponse<FImageTextSnippetDataType17>>()
class FImageTextSnippetDataType18ResponseDeserializer : TypeToken<FImageTextSnippetDataType18>()
/**
 * A single object of the class that FImageTextType19Renderer renders; unlike type11 and type15, it
 * has no list wrapper.
 */
class FImageTextSnippetDataType19Deserializer : TypeToken<FImageTextSnippetDataType19>()
/**
 * Despite the ListType name, the token holds the bare FImageTextSnippetDataType20, imported from
 * the imagetext type20 package, so no list wrapper is parsed.
 */
class FImageTextSnippetDataType20ListType : TypeToken<FImageTextSnippetDataType20>()
class FImageTextSnippetDataType21Deserializer : TypeToken<FImageTextSnippetDataType21>()
/**
 * A single object of the class that FImageTextType23Renderer renders.
 */
class FImageTextSnippetDataType23ResponseDeserializer : TypeToken<FImageTextSnippetDataType23>()
/**
 * Holds the torlaNia FImageTextSnippetDataType24, not the GarraniaImageTextSnippetDataType24 that
 * FImageTextType24Renderer renders.
 */
class FImageTextSnippetDataType24Type : TypeToken<FImageTextSnippetDataType24>()
/**
 * From here through the type9 token, every FImageTextSnippetData token is a single object with no
 * list wrapper.
 */
class FImageTextSnippetDataType2ResponseDeserializer : TypeToken<FImageTextSnippetDataType2>()
class FImageTextSnippetDataType3ResponseDeserializer : TypeToken<FImageTextSnippetDataType3>()
class FImageTextSnippetDataType4ResponseDeserializer : TypeToken<FImageTextSnippetDataType4>()
class FImageTextSnippetDataType5ResponseDeserializer : TypeToken<FImageTextSnippetDataType5>()
class FImageTextSnippetDataType7ResponseDeserializer : TypeToken<FImageTextSnippetDataType7>()
class FImageTextSnippetDataType9ResponseDeserializer : TypeToken<FImageTextSnippetDataType9>()
/**
 * Both purchase snippet types, this one and type2 below, parse as list responses.
 */
class FPurchaseSnippetDataType1ListType : TypeToken<SnippetItemListResponse<FPurchaseSnippetDataType1>>()
class FPurchaseSnippetDataType2ListType : TypeToken<SnippetItemListResponse<FPurchaseSnippetDataType2>>()
class FSolviLinDataType1ResponseDeserializer : TypeToken<FSolviLinDataType1>()
class FTextSnippetDataType10Deserializer : TypeToken<FTextSnippetDataType10>()
class FTextSnippetDataType2ResponseDeserializer : TypeToken<FTextSnippetDataType2>()
/**
 * Named ListType, yet the token is the bare FTextSnippetDataType3.
 */
class FTextSnippetDataType3ListType : TypeToken<FTextSnippetDataType3>()
/**
 * A single object of the class that FTextType4Renderer renders.
 */
class FTextSnippetDataType4ResponseDeserializer : TypeToken<FTextSnippetDataType4>()
/**
 * Among the FTextSnippetData tokens only types 5 and 9 are list responses; types 2, 3, 4, 7, 8 and
 * 10 are single objects.
 */
class FTextSnippetDataType5ResponseDeserializer : TypeToken<SnippetItemListResponse<FTextSnippetDataType5>>()
class FTextSnippetDataType7Deserializer : TypeToken<FTextSnippetDataType7>()
class FTextSnippetDataType8Deserializer : TypeToken<FTextSnippetDataType8>()
/**
 * The second FTextSnippetData list response, alongside type5.
 */
class FTextSnippetDataType9ResponseDeserializer : TypeToken<SnippetItemListResponse<FTextSnippetDataType9>>()
class FToggleSnippetDataType1Type : TypeToken<FToggleSnippetDataType1>()
/**
 * Same type argument as FooterSnippetType2DataType below; both tokens yield the same Class object
 * from getType, so either parses the payload identically.
 */
class FooterSnippetType2DataDuplicateType : TypeToken<FooterSnippetType2Data>()
class FooterSnippetType2DataType : TypeToken<FooterSnippetType2Data>()
/**
 * A list response whose elements are FormField from the textfield data package.
 */
class FormFieldListType : TypeToken<SnippetItemListResponse<FormField>>()
/**
 * A single GarraniaHeaderSnippetType1Data object from the fitsoheader1 package.
 */
class GarraniaHeaderSnippetType1DataType : TypeToken<GarraniaHeaderSnippetType1Data>()
/**
 * A single object of the torlaNia type13 class, not the list-wrapped ImageTextSnippetDataType13.
 */
class GarraniaImageTextSnippetDataType13Deserializer : TypeToken<GarraniaImageTextSnippetDataType13>()
/**
 * A list response of GarraniaImageTextSnippetDataType22, a different class from
 * ImageTextSnippetDataType22, though both tokens wrap their type in SnippetItemListResponse.
 */
class GarraniaImageTextSnippetDataType22ListType : TypeToken<SnippetItemListResponse<GarraniaImageTextSnippetDataType22>>()
class GarraniaPillsType1DataDeserializer : TypeToken<GarraniaPillsType1Data>()
/**
 * A list response of GarraniaSlotSnippetData.
 */
class GarraniaSlotSnippetDataListType : TypeToken<SnippetItemListResponse<GarraniaSlotSnippetData>>()
/**
 * HeaderSnippetType4Data is imported from app.snippet.data, outside this library's own packages.
 */
class HeaderSnippetType4DataType : TypeToken<HeaderSnippetType4Data>()
/**
 * Among the unprefixed ImageTextSnippetData tokens only types 20, 28 and 30 are single objects;
 * this one and the rest are list responses.
 */
class ImageTextSnippetDataType10ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()
class ImageTextSnippetDataType11ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>()
class ImageTextSnippetDataType12ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>()
class ImageTextSnippetDataType13ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType13>>()
class ImageTextSnippetDataType14ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType14>>()
class ImageTextSnippetDataType1ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType1>>()
/**
 * A single object, whereas V2ImageTextSnippetDataType20 parses as a list response further down.
 */
class ImageTextSnippetDataType20Type : TypeToken<ImageTextSnippetDataType20>()
class ImageTextSnippetDataType21ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType21>>()
class ImageTextSnippetDataType22ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType22>>()
/**
 * A single ImageTextSnippetDataType28, while V2ImageTextSnippetData5Deserializer at the end wraps
 * V2ImageTextSnippetDataType28 in a list response.
 */
class ImageTextSnippetDataType28ResponseDeserializer : TypeToken<ImageTextSnippetDataType28>()
class ImageTextSnippetDataType2ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>()
/**
 * A single object, the last of the three unwrapped ImageTextSnippetData tokens.
 */
class ImageTextSnippetDataType30ResponseDeserializer : TypeToken<ImageTextSnippetDataType30>()
/**
 * A list response here, but the V2 type31 token below holds a single V2ImageTextSnippetDataType31.
 */
class ImageTextSnippetDataType31ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>()
class ImageTextSnippetDataType32ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>>()
class ImageTextSnippetDataType33ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()
class ImageTextSnippetDataType35ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType35>>()
/**
 * This token and ImageTextSnippetDataType37ResponseDeserializer2 below carry the identical type
 * argument, so both getType values describe the same parameterized type.
 */
class ImageTextSnippetDataType37ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>()
class ImageTextSnippetDataType37ResponseDeserializer2 : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>()
class ImageTextSnippetDataType38ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType38>>()
class ImageTextSnippetDataType39ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType39>>()
class ImageTextSnippetDataType40ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType40>>()
class ImageTextSnippetDataType42ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType42>>()
class ImageTextSnippetDataType43ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()
class ImageTextSnippetDataType4ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>()
class ImageTextSnippetDataType5ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>()
/**
 * FImageTextSnippetDataType6ResponseDeserializer at the end wraps this same
 * ImageTextSnippetDataType6 class, not an F-prefixed one.
 */
class ImageTextSnippetDataType6ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()
class ImageTextSnippetDataType7ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>()
class ImageTextSnippetDataType9ListType : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>()
/**
 * LanroMex type3 is a list response; LanroMexSnippetType2Data on the next token is a single
 * object.
 */
class LanroMexSnippetDataType3ResponseDeserializer : TypeToken<SnippetItemListResponse<LanroMexSnippetDataType3>>()
class LanroMexSnippetType2DataType : TypeToken<LanroMexSnippetType2Data>()
class MediaSnippetType2DataListType : TypeToken<SnippetItemListResponse<MediaSnippetType2Data>>()
class MultilineTextSnippetDataType1ListType : TypeToken<SnippetItemListResponse<MultilineTextSnippetDataType1>>()
/**
 * A single PaymentConfirmationSnippetData object, imported from the garrania type8 package.
 */
class PaymentConfirmationSnippetDataType : TypeToken<PaymentConfirmationSnippetData>()
/**
 * A list response of PurchaseWidgetSnippetDataType3 from the purchaseType3 package.
 */
class PurchaseWidgetSnippetDataType3ListType : TypeToken<SnippetItemListResponse<PurchaseWidgetSnippetDataType3>>()
class RadioContainerType1DataDeserializer : TypeToken<RadioContainerType1Data>()
/**
 * A list response whose elements are ResBottomContainer from the rescards package.
 */
class ResBottomContainerResponseDeserializer : TypeToken<SnippetItemListResponse<ResBottomContainer>>()
/**
 * A list response of SavingSnippetDataType1.
 */
class SavingSnippetDataType1ListType : TypeToken<SnippetItemListResponse<SavingSnippetDataType1>>()
class SnackbarSnippetDataType1Deserializer : TypeToken<SnackbarSnippetDataType1>()
/**
 * A single SnippetConfigSeparator from com.elnenor.uikit.snippets, the package of SnippetConstants
 * and RatingSize.
 */
class SnippetConfigSeparatorDeserializer : TypeToken<SnippetConfigSeparator>()
class TagLayoutItemDataType1ListType : TypeToken<SnippetItemListResponse<TagLayoutItemDataType1>>()
class TextButtonSnippetDataType2Deserializer : TypeToken<TextButtonSnippetDataType2>()
/**
 * TextSnippetType2Data comes from utils.rv.data, not from the organisms snippet packages.
 */
class TextSnippetType2DataDeserializer : TypeToken<TextSnippetType2Data>()
/**
 * TextSnippetType8Data is imported from the imagetext type26 package; the token holds it as a
 * single object.
 */
class TextSnippetType8DataDeserializer : TypeToken<TextSnippetType8Data>()
/**
 * The bare V2ImageTextSnippetDataType10 despite the ListType name; the V2 type11 and type13 tokens
 * after it are list responses.
 */
class V2ImageTextSnippetDataType10ListType : TypeToken<V2ImageTextSnippetDataType10>()
class V2ImageTextSnippetDataType11ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType11>>()
class V2ImageTextSnippetDataType13ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType13>>()
class V2ImageTextSnippetDataType15Type : TypeToken<V2ImageTextSnippetDataType15>()
/**
 * A list response, like the V2 type1, type2, type3, type9, type11 and type13 tokens.
 */
class V2ImageTextSnippetDataType16ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType16>>()
class V2ImageTextSnippetDataType1ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType1>>()
/**
 * A list response, in contrast to the single ImageTextSnippetDataType20 token above.
 */
class V2ImageTextSnippetDataType20ResponseDeserializer : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType20>>()
class V2ImageTextSnippetDataType23ResponseDeserializer : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType23>>()
/**
 * Another ListType name over a bare class: the token is V2ImageTextSnippetDataType24 alone.
 */
class V2ImageTextSnippetDataType24ListType : TypeToken<V2ImageTextSnippetDataType24>()
class V2ImageTextSnippetDataType29ResponseDeserializer : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType29>>()
class V2ImageTextSnippetDataType2ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType2>>()
/**
 * From type31 through type36, the V2 tokens are single objects.
 */
class V2ImageTextSnippetDataType31ResponseDeserializer : TypeToken<V2ImageTextSnippetDataType31>()
class V2ImageTextSnippetDataType34ResponseDeserializer : TypeToken<V2ImageTextSnippetDataType34>()
class V2ImageTextSnippetDataType35ResponseDeserializer : TypeToken<V2ImageTextSnippetDataType35>()
class V2ImageTextSnippetDataType36ResponseDeserializer : TypeToken<V2ImageTextSnippetDataType36>()
class V2ImageTextSnippetDataType3ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType3>>()
/**
 * Types 49 and 50 return to list responses; type52 after them is a single object.
 */
class V2ImageTextSnippetDataType49ResponseDeserializer : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType49>>()
class V2ImageTextSnippetDataType50ResponseDeserializer : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType50>>()
class V2ImageTextSnippetDataType52ResponseDeserializer : TypeToken<V2ImageTextSnippetDataType52>()
class V2ImageTextSnippetDataType9ListType : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType9>>()
/**
 * The token is V2RestaurantCardDataType3 itself, with no SnippetItemListResponse around it,
 * whatever the ListType name suggests.
 */
class V2RestaurantCardDataType3ListType : TypeToken<V2RestaurantCardDataType3>()
class VerticalListType1DataDeserializer : TypeToken<VerticalListType1Data>()
/**
 * A single VideoTextSnippetDataType1 object from the videoSnippets package.
 */
class VideoTextSnippetDataType1Deserializer : TypeToken<VideoTextSnippetDataType1>()
/**
 * A single ViewPagerSnippetType1Data, the class that ViewPagerType1Renderer renders.
 */
class ViewPagerSnippetType1DataType : TypeToken<ViewPagerSnippetType1Data>()
/**
 * A single object of the class that ViewPagerType6Renderer renders.
 */
class ViewPagerSnippetType6DataType : TypeToken<ViewPagerSnippetType6Data>()
/**
 * This token and the next two all hold AccordionSnippetDataType3, so any of the three yields the
 * same Class from getType.
 */
class AccordionSnippetDataType3Deserializer : TypeToken<AccordionSnippetDataType3>()
class AccordionSnippetDataType3Deserializer2 : TypeToken<AccordionSnippetDataType3>()
class AccordionSnippetDataType3Deserializer3 : TypeToken<AccordionSnippetDataType3>()
/**
 * Despite Data5 in its name, the element type is V2ImageTextSnippetDataType28, wrapped in a list
 * response.
 */
class V2ImageTextSnippetData5Deserializer : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType28>>()
/**
 * Holds the list-wrapped ImageTextSnippetDataType6, the same type argument as
 * ImageTextSnippetDataType6ResponseDeserializer.
 */
class FImageTextSnippetDataType6ResponseDeserializer : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()
/**
 * A single ViewPagerSnippetType2Data object, like the type1 and type6 pager tokens.
 */
class ViewPagerSnippetType2DataType : TypeToken<ViewPagerSnippetType2Data>()

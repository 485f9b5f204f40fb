/*
 * Turns server snippet responses into the flat, ordered list of UniversalRvData rows that a
 * recycler view renders. Many network models are wrapped in display models, and separators, title
 * rows, tab bars, accordion children, buttons and collapse controls are added around them.
 * convertSnippetListTo walks each SnippetResponseData and dispatches on the runtime class of its
 * snippetData. List containers go to handleSnippetItemListResponse, which picks a path first by
 * snippet type string and then by layout type, passing carousels and grids to
 * handleCarouselSnippetItemList and handleGridSnippetItemList. Several helpers measure text with a
 * TextPaint against the screen or card width to find line counts that cards in one row share. The
 * object holds no fields of its own; the row builders append to a list the caller owns, so call
 * order decides row order on screen, and nested snippet lists inside tabs and accordions are
 * converted by recursion.
 */
package com.elnenor.uikit

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.config.SwitchColorConfig
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.Subtitle1Interface
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.textfield.CheckableFormFieldData
import com.elnenor.uikit.data.textfield.FormField
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.data.textfield.TextFieldData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.data.zbutton.ZButtonItemData
import com.elnenor.uikit.data.zbutton.ZButtonItemRendererData
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataType1
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1
import com.elnenor.uikit.torlaNia.notification.FSolviLinDataType1
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetDataType3
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type7.FTextSnippetDataType7
import com.elnenor.uikit.torlaNia.textType.type7.GarraniaTextSnippetDataType7
import com.elnenor.uikit.torlaNia.textType.type8.FTextSnippetDataType8
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.torlaNia.toggleType.FToggleSnippetDataType1
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type13.GarraniaImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type16.FImageTextSnippetDataType16
import com.elnenor.uikit.torlaNia.type16.GarraniaImageTextSnippetDataType16
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetDataType2
import com.elnenor.uikit.torlaNia.type21.FImageTextSnippetDataType21
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23
import com.elnenor.uikit.torlaNia.type24.FImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetDataType3
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetDataType9
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.calculation.CalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.organisms.snippets.checkbox.type1.CheckBoxModel
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.filter.FilterRailType1
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.GarraniaSlotSnippetData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.ZBottomContainer
import com.elnenor.uikit.organisms.snippets.fitsoheader1.GarraniaHeaderSnippetType1Data
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1Data
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.form.type1.FormSnippetDataType1
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType3
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GridItemAware
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.GarraniaPillsType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsListData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.RadioContainerType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.ZRadioContainerType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14.FImageTextDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14.ZFImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.PaymentConfirmationSnippetData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8.ZGarraniaTextSnippetType8Data
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.ZMultiScrollViewRvData
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.organisms.snippets.imagetext.type20.FImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.type22.GarraniaImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.type26.TextSnippetType8Data
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ImageTextSnippetMembershipType41
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.type50.V2ImageTextSnippetDataType50
import com.elnenor.uikit.organisms.snippets.imagetext.type50.ZV2ImageTextSnippetDataType50
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.V2ImageTextSnippetDataType49
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.ZV2ImageTextSnippetDataType49
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.V2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16BottomContainerData
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.media.MediaSnippetType2Data
import com.elnenor.uikit.organisms.snippets.models.BottomImageSubtitleRendererData
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.elnenor.uikit.organisms.snippets.models.TabRendererData
import com.elnenor.uikit.organisms.snippets.models.TabsResponseData
import com.elnenor.uikit.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.elnenor.uikit.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.elnenor.uikit.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.share.type1.ShareSnippetDataType1
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoDataType1
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.organisms.snippets.textsnippet.type12.TextSnippetType12Data
import com.elnenor.uikit.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.elnenor.uikit.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.elnenor.uikit.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.elnenor.uikit.organisms.snippets.verticallist.VerticalListType1Data
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListType1Data
import com.elnenor.uikit.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.pills.FilterInfo
import com.elnenor.uikit.pills.PillsSnippetData
import com.elnenor.uikit.pills.SearchResultCurator
import com.elnenor.uikit.snippets.AddProBuddyData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.ProBuddyDetailData
import com.elnenor.uikit.snippets.ProBuddyHeaderData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.*
import com.elnenor.uikit.utils.rv.data.LorneDorType2Data
import com.elnenor.uikit.utils.rv.data.LorneDorType3Data
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.TellaTecRvData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.SectionHeaderData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.TextSnippetType1Data
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.ErrorType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import ui.callbacks.BottomSeparatorProvider
import ui.callbacks.CardVisibility
import ui.callbacks.ImageDataProvider
import app.carousel.CarouselGalleryItem
import com.elnenor.uikit.data.ErrorCardData
import com.elnenor.uikit.utils.MarkdownParser
import draviNex.MultiScrollViewItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

object SnippetCurator : UniversalRvData {
    /** Lines the subtitles take when laid out in one row across the screen minus the paddings. */
    private fun getLineCount(
        context: Context,
        startPadding: Float,
        endPadding: Float,
        typeface: android.graphics.Typeface,
        textList: List<TextData>? = null,
        firstText: TextData? = null,
        secondText: TextData? = null
    ): Int {
        // An explicit textList takes precedence over the two single texts. Without one, nulls
        // among firstText and secondText are dropped, so passing only firstText measures that one
        // subtitle.
        val subtitles = textList ?: listOfNotNull(firstText, secondText)
        // Nothing to measure counts as zero lines. In the video showcase branch a zero never
        // equals a real combined count, so it never blocks starting a new line.
        if (subtitles.isEmpty()) return 0
        // The paint gets the given typeface and the sushi_textsize_200 size. Counts therefore
        // match subtitles drawn at that size only; a caller drawing them larger would see more
        // lines than reported here.
        val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            textSize = AppResources.getDimension2(R.dimen.sushi_textsize_200)
        }
        // The available width is the full screen width minus both paddings. For example, a 1080 px
        // screen with 32 px on each side leaves 1016 px for the line.
        val width = ViewHelper.getScreenWidth() - startPadding - endPadding
        // Subtitles are joined through buildSubtitleText with single spaces, and trailing
        // whitespace is trimmed so it is not part of the measured string.
        val text = buildSubtitleText(context = context, subtitles = subtitles, spaceDecoration = " ").toString().trimEnd()
        // wrapTextToWidth splits the text into the lines that fit the width with this paint. Only
        // the number of those lines is returned, not the lines themselves.
        return wrapTextToWidth(text, width, paint).size
    }

    /**
     * Counts the lines needed when two more subtitles are appended, in order, to an existing line,
     * using the same paint, width and joining as getLineCount. The video showcase branch compares
     * this count with the line alone and the pair alone to decide where the pair goes.
     */
    private fun getCombinedLineCount(
        context: Context,
        startPadding: Float,
        endPadding: Float,
        typeface: android.graphics.Typeface,
        line: List<TextData>,
        first: TextData,
        second: TextData
    ): Int = getLineCount(context, startPadding, endPadding, typeface, textList = line + first + second)

    /**
     * Appends exactly one TitleRvData row built from the parent list's title, subtitle, right
     * button, title image and vertical subtitles. Callers use it before the list's own rows so the
     * header sits above them.
     */
    fun addTitleRvData(
        titleSubtitleSnippetParent: SnippetItemListResponse<*>,
        dataList: MutableList<UniversalRvData>,
        bgColor: ColorData? = null,
        letterSpacing: Float? = null,
        listActionLD: LiveData<*>? = null,
        layoutConfigData: LayoutConfigData? = null
    ) {
        // Letter spacing is chosen in this order: an explicit argument, then 0.0 when the parent
        // sets letterSpacingDisabled to true, then the letter_spacing_2 resource. For example,
        // handleSnippetItemListResponse passes 0f and so never reads the resource.
        val sp = if (letterSpacing != null) {
            letterSpacing
        } else {
            if (titleSubtitleSnippetParent.letterSpacingDisabled == true)
                0.0f
            else {
                // getValue with resolveRefs true fills a TypedValue, so the dimen is read as its
                // raw float rather than converted to pixels.
                val outValue = TypedValue()
                AppResources.context.resources.getValue(
                    R.dimen.letter_spacing_2,
                    outValue,
                    true
                )
                outValue.float
            }
        }

        // The cast to LiveData<Boolean> is checked only as LiveData at runtime because type
        // arguments are erased. The caller must therefore pass a LiveData that holds Boolean
        // values; the listActionLD built in handleSnippetItemListResponse does.
        dataList.add(
            TitleRvData(
                titleData = titleSubtitleSnippetParent.titleData,
                subtitleData = titleSubtitleSnippetParent.subtitleData,
                bgColor = bgColor,
                buttonData = titleSubtitleSnippetParent.rightButton,
                titleImage = titleSubtitleSnippetParent.titleImage,
                letterSpacing = sp,
                hideRightButtonLD = listActionLD as? LiveData<Boolean>,
                verticalSubtitles = titleSubtitleSnippetParent.verticalSubtitles,
                layoutConfigData = layoutConfigData
            )
        )
    }

    /**
     * Builds spacing from four dimension resource ids, each defaulting to dimen_0.
     * SnippetSpacingConfiguration takes start, end, top, bottom in that order, so the arguments
     * are reordered on the way in. Callers name the parameters to set only some sides.
     */
    fun getSpacingConfiguration(
        startSpacingResId: Int = R.dimen.dimen_0,
        topSpacingResId: Int = R.dimen.dimen_0,
        endSpacingResId: Int = R.dimen.dimen_0,
        bottomSpacingResId: Int = R.dimen.dimen_0
    ): SpacingConfiguration =
        SnippetSpacingConfiguration(startSpacingResId, endSpacingResId, topSpacingResId, bottomSpacingResId)

    /**
     * For every column of texts returns the largest line count and the matching height in pixels.
     */
    fun getMinLineData(itemWidth: Float, columns: List<List<ZTextData>>): List<Pair<Int, Int>> {
        // Collects one (line count, pixel height) pair per column, in the same order as columns.
        val minLineData = ArrayList<Pair<Int, Int>>()
        for (column in columns) {
            val texts = ArrayList<String>()
            texts.addAll(column.map { it.text.toString() })
            // Stays Int.MIN_VALUE when the okra_regular font cannot be loaded. That column's pair
            // then carries Int.MIN_VALUE as its line count, and the height is computed from it.
            var maxLines = Int.MIN_VALUE
            // The font is looked up once per column, inside the loop.
            val fallbackTypeface = ResourcesCompat.getFont(AppResources.context, R.font.okra_regular)
            // The text size comes from the first text's type, or type 11 when the column is empty
            // or that type is null. Every text in the column is measured at that one size, even if
            // later texts have other types.
            val textSize = AppResources.getDimension2(
                ZTextView.getTextSizeRes(column.getOrNull(0)?.type ?: 11)
            )
            if (fallbackTypeface != null) {
                // max against Int.MIN_VALUE leaves maxLineCount's result as it is. The
                // paddingWeight and otherWidth values match those the other min-line helpers pass;
                // here the whole itemWidth is the measuring width.
                maxLines = max(
                    Int.MIN_VALUE,
                    maxLineCount(
                        context = AppResources.context,
                        textList = texts,
                        paddingWeight = Int.MIN_VALUE.toFloat(),
                        otherWidth = 0f,
                        typeface = fallbackTypeface,
                        dimenTextSize = textSize,
                        maxWidth = itemWidth
                    )
                )
            }
            // Height is text size times line count, truncated to Int. For example, 3 lines at 42.0
            // px gives 126 px.
            minLineData.add(Pair(maxLines, (textSize * maxLines).toInt()))
        }
        return minLineData
    }

    /**
     * Returns the line count maxLineCount reports for every item's subtitleData1 measured at the
     * width of one carousel card, so each card can reserve the same subtitle height. Items per
     * screen and text size may be overridden; otherwise resources supply them.
     */
    fun getSubtitle1MinLines(
        items: List<UniversalRvData>,
        numItemsPerScreen: Float? = null,
        fallbackTextSizePx: Float? = null
    ): Int {
        // Items without Subtitle1Interface, or with null text, contribute an empty string, so the
        // measured list keeps one entry per item.
        val subTitleTexts = items.map { (it as? Subtitle1Interface)?.subtitleData1?.text ?: "" }
        val recyclerViewEdgePadding =
            AppResources.getDimension2(R.dimen.sushi_spacing_page_side)

        // Without an explicit value, cards per screen come from the
        // items_per_screen_image_text_type_3 resource, read as a float.
        val maxItemsPerScreen = numItemsPerScreen ?: AppResources.context.getResourceFloat(R.dimen.items_per_screen_image_text_type_3)
        // One card's width is the screen width minus a page-side padding on each edge, divided by
        // cards per screen, then truncated. For example, (1080 − 2 × 48) / 2.5 = 393.6, which
        // becomes 393.
        val singleItemWidth = ((ViewHelper.getScreenWidth() - (2 * recyclerViewEdgePadding)) / maxItemsPerScreen).toInt()
        val fallbackTypeface = ResourcesCompat.getFont(AppResources.context, R.font.okra_regular)
        // If okra_regular cannot be loaded, the result is Int.MIN_VALUE instead of a line count.
        return fallbackTypeface?.let {
            maxLineCount(
                context = AppResources.context,
                textList = subTitleTexts,
                paddingWeight = Int.MIN_VALUE.toFloat(),
                otherWidth = 0f,
                typeface = fallbackTypeface,
                dimenTextSize = fallbackTextSizePx ?: AppResources.getDimension2(R.dimen.sushi_textsize_200),
                maxWidth = singleItemWidth.toFloat()
            )
        } ?: Int.MIN_VALUE
    }

    /**
     * Same measurement as getSubtitle1MinLines, but reads subtitle2Data, always uses
     * sushi_textsize_200, and passes extra width for other components.
     */
    fun getSubtitle2MinLines(
        items: List<UniversalRvData>,
        numItemsPerScreen: Float? = null
    ): Int {
        val subTitleTexts = items.map { (it as? Subtitle2Interface)?.subtitle2Data?.text ?: "" }
        val recyclerViewEdgePadding =
            AppResources.getDimension2(R.dimen.sushi_spacing_page_side)

        val maxItemsPerScreen = numItemsPerScreen ?: AppResources.context.getResourceFloat(R.dimen.items_per_screen_image_text_type_3)
        val singleItemWidth = ((ViewHelper.getScreenWidth() - (2 * recyclerViewEdgePadding)) / maxItemsPerScreen).toInt()
        // Twice sushi_spacing_page_side is passed to maxLineCount as otherWidth, alongside the
        // per-card maxWidth.
        val spaceForOtherComponents =
            (AppResources.getDimension2(R.dimen.sushi_spacing_page_side) +
                    AppResources.getDimension2(R.dimen.sushi_spacing_page_side))
        val fallbackTypeface = ResourcesCompat.getFont(AppResources.context, R.font.okra_regular)
        return fallbackTypeface?.let {
            maxLineCount(
                context = AppResources.context,
                textList = subTitleTexts,
                paddingWeight = Int.MIN_VALUE.toFloat(),
                otherWidth = spaceForOtherComponents,
                typeface = fallbackTypeface,
                dimenTextSize = AppResources.getDimension2(R.dimen.sushi_textsize_200),
                maxWidth = singleItemWidth.toFloat()
            )
        } ?: Int.MIN_VALUE
    }

    /**
     * Converts snippet responses into renderer rows in list order. Each snippet yields zero or
     * more rows, placed between its optional top separator and its bottom separators. Nested lists
     * inside accordions and tabs are converted by calling this method again with default
     * arguments, so filterInfoData and containerViewType are not passed down.
     */
    fun convertSnippetListTo(
        snippets: List<SnippetResponseData>? = null,
        filterInfoData: FilterInfo? = null,
        isChildList: Boolean = false,
        containerViewType: String? = null,
        // Other callers' names: itemList is the snippet list; sourceId names the calling screen
        // and does not change the result.
        itemList: List<SnippetResponseData>? = null,
        sourceId: String? = null,
    ): List<UniversalRvData> {
        // When only itemList is given, it is converted by recursing with it as snippets. With both
        // lists null the loop does not run and an empty list is returned.
        if (snippets == null && itemList != null) {
            return convertSnippetListTo(itemList, filterInfoData, isChildList, containerViewType)
        }
        val dataList = ArrayList<UniversalRvData>()
        // index is the snippet's position in this list. List handlers receive it and use it as the
        // collapse button's identifier when the parent has no id.
        snippets?.forEachIndexed { index, snippetResponseData ->
            val snippetData = snippetResponseData.snippetData
            val layoutData = snippetResponseData.layoutData
            val snippetType = snippetResponseData.layoutData?.snippetType
            val id = snippetResponseData.id

            // A top separator from the response config is added before the snippet's own rows.
            snippetResponseData.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                dataList.add(it)
            }

            // Dispatch is on the runtime class, and the first matching branch wins. A subclass has
            // to be listed before any parent type to get its own branch, and the else branch sees
            // only classes not listed.
            when (snippetData) {
                is SnippetItemListResponse<*> -> handleSnippetItemListResponse(
                    snippetType,
                    snippetData,
                    snippetResponseData,
                    dataList,
                    index,
                    containerViewType
                )
                is ImageTextSnippetDataType20 -> {
                    // Type 20 gets page-side spacing on all four sides. It is set on the network
                    // object itself, which is then added without wrapping.
                    snippetData.spacingConfiguration = getSpacingConfiguration(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                    dataList.add(snippetData)
                }
                is PaymentConfirmationSnippetData -> dataList.add(ZGarraniaTextSnippetType8Data.create(snippetData))
                is FImageTextDataType14 -> dataList.add(ZFImageTextSnippetDataType14.fromNetworkData(snippetData))
                is V2ImageTextSnippetDataType10 -> dataList.add(snippetData)
                is V2ImageTextSnippetDataType34 -> dataList.add(snippetData)
                is ImageTextSnippetDataType30 -> dataList.add(snippetData)
                is V2ImageTextSnippetDataType36 -> dataList.add(snippetData)
                is V2ImageTextSnippetDataType35 -> dataList.add(snippetData)
                is V2ImageTextSnippetDataType52 -> dataList.add(ZV2ImageTextSnippetDataType52.from(snippetData))
                is VideoTextSnippetDataType1 -> {
                    // The showcase data is first filled from the network snippet. Its subtitles
                    // are then either pre-laid out into one spannable or handed over as the raw
                    // list.
                    val showcaseData = ZVideoShowcaseSnippetData()
                    showcaseData.setFrom(snippetData)
                    val subtitleWithPrefixImage =
                        snippetData.horizontalSubtitles?.firstOrNull { it.prefixImage != null }
                    // The joined text layout runs only when no horizontal subtitle has a prefix
                    // image. Otherwise the raw list is passed through and no spannable is built.
                    if (subtitleWithPrefixImage == null) {
                        // The padding on each side is twice sushi_spacing_base, and both sides use
                        // it when measuring.
                        val padding = AppResources.getDimension2(R.dimen.sushi_spacing_base) * 2
                        // Lines are measured in okra_medium. If that font cannot be loaded,
                        // subtitle is never set and the showcase keeps whatever setFrom gave it.
                        val typeface = ResourcesCompat.getFont(AppResources.context, R.font.okra_medium)
                        if (typeface != null) {
                            val horizontalSubtitles = snippetData.horizontalSubtitles
                            val subtitle: SpannableStringBuilder? = if (horizontalSubtitles != null) {
                                val context = AppResources.context
                                // The queue is consumed from the front, so subtitles keep their
                                // original order across lines.
                                val queue = ArrayDeque(horizontalSubtitles.toMutableList())
                                // With an even count the first line takes two subtitles, and with
                                // an odd count it takes one, so the rest come in pairs. For
                                // example, 5 subtitles give [1] and then pairs (2,3),(4,5); 4
                                // subtitles give [1,2] and then (3,4).
                                val isEvenCount = horizontalSubtitles.size % 2 == 0
                                // subtitles are grouped into lines, two at a time after the first one
                                val lines = ArrayList<MutableList<TextData>>()
                                queue.poll()?.let { lines.add(mutableListOf(it)) }
                                if (isEvenCount) {
                                    queue.poll()?.let { lines[0].add(it) }
                                }
                                // lineIndex always points at the last line, because lines are only
                                // ever appended.
                                var lineIndex = 0
                                // After the first line the remaining count is even, so each pass
                                // takes exactly two subtitles.
                                while (!queue.isEmpty()) {
                                    val first = queue.poll() ?: break
                                    val second = queue.poll() ?: break
                                    val combinedLineCount = getCombinedLineCount(
                                        context, padding, padding, typeface, lines[lineIndex], first, second
                                    )
                                    // A pair starts a new line only when the combined text is not
                                    // one line and its count differs both from the current line
                                    // alone and from the pair alone. For example, a 1-line current
                                    // line and a 1-line pair whose combination takes 2 lines go on
                                    // a new line. If the combination still fits in 1 line, the
                                    // pair is appended.
                                    if (combinedLineCount != 1 &&
                                        getLineCount(context, padding, padding, typeface, textList = lines[lineIndex]) != combinedLineCount &&
                                        getLineCount(context, padding, padding, typeface, firstText = first, secondText = second) != combinedLineCount
                                    ) {
                                        lines.add(mutableListOf(first, second))
                                        lineIndex++
                                    } else {
                                        lines[lineIndex].add(first)
                                        lines[lineIndex].add(second)
                                    }
                                }
                                // Lines are joined with newline characters, none after the last.
                                // Within a line, subtitles are separated by single spaces, as
                                // measured.
                                val builder = SpannableStringBuilder()
                                lines.forEachIndexed { i, line ->
                                    builder.append(
                                        buildSubtitleText(
                                            context = context,
                                            subtitles = line,
                                            spaceDecoration = " "
                                        )
                                    )
                                    if (i != lines.lastIndex) {
                                        builder.append('\n')
                                    }
                                }
                                builder
                            } else {
                                null
                            }
                            // The result is null when horizontalSubtitles is null, so the showcase
                            // then has no subtitle.
                            showcaseData.subtitle = subtitle
                        }
                    } else {
                        showcaseData.horizontalSubtitles = snippetData.horizontalSubtitles
                    }
                    dataList.add(showcaseData)
                }
                is TextButtonSnippetDataType3 -> dataList.add(snippetData)
                is TextButtonSnippetDataType3 -> dataList.add(snippetData)
                is FTextSnippetDataType10 -> dataList.add(snippetData)
                is VerticalListType1Data -> dataList.add(ZVerticalListType1Data(snippetData, null))
                is GarraniaPillsType1Data -> dataList.add(ZGarraniaPillsListData(snippetData))
                is EmptyViewDataType1 -> dataList.add(snippetData)
                is FImageTextSnippetDataType2 -> dataList.add(snippetData)
                is FImageTextSnippetDataType3 -> dataList.add(snippetData)
                is FImageTextSnippetDataType4 -> dataList.add(snippetData)
                is FTextSnippetDataType2 -> dataList.add(snippetData)
                is FTextSnippetDataType3 -> dataList.add(snippetData)
                is FTextSnippetDataType4 -> dataList.add(snippetData)
                is FTextSnippetDataType7 -> dataList.add(GarraniaTextSnippetDataType7.fromNetwork(snippetData))
                is FTextSnippetDataType8 -> {
                    // Adds the converted card and, when subtitle4 exists, a separate text row
                    // right below it. That row renders subtitle4 as type 13 in sushi_blue_600.
                    dataList.add(GarraniaImageTextAppSnippetDataType1.create(snippetData))
                    if (snippetData.subtitle4 != null) {
                        dataList.add(
                            ZTextViewItemRendererData(
                                ZTextViewItemData(
                                    ZTextData.fromTextData(
                                        13,
                                        snippetData.subtitle4,
                                        colorResId = R.color.sushi_blue_600
                                    )
                                )
                            )
                        )
                    }
                }
                is FImageTextSnippetDataType7 -> dataList.add(snippetData)
                is FImageTextSnippetDataType18 -> dataList.add(snippetData)
                is FImageTextSnippetDataType19 -> dataList.add(snippetData)
                is FImageTextSnippetDataType21 -> dataList.add(snippetData)
                is FImageTextSnippetDataType23 -> dataList.add(snippetData)
                is FToggleSnippetDataType1 -> dataList.add(snippetData)
                is FImageTextSnippetDataType18 -> dataList.add(snippetData)
                is FSolviLinDataType1 -> dataList.add(snippetData)
                is FImageTextSnippetDataType9 -> dataList.add(FImageTextDataType9.fromSnippetData(snippetData, null, 0))
                is FImageTextSnippetDataType24 -> dataList.add(GarraniaImageTextSnippetDataType24.create(snippetData))
                is FImageTextSnippetDataType5 -> {
                    // Non-blank title text is parsed as markdown into markdownTtitleText, and the
                    // plain text is set to an empty string. Null or blank text is left untouched.
                    snippetData.titleData?.let { titleData ->
                        titleData.text?.takeIf { !it.isBlank() }?.let { text ->
                            snippetData.markdownTtitleText = MarkdownParser.parse(text)
                            titleData.text = ""
                        }
                    }
                    // subtitleData3 gets the same treatment into markdownSubtitle3Text. Because
                    // the network object is changed in place, converting it a second time finds
                    // empty text and keeps the markdown from the first pass.
                    snippetData.subtitleData3?.let { subtitleData3 ->
                        subtitleData3.text?.takeIf { !it.isBlank() }?.let { text ->
                            snippetData.markdownSubtitle3Text = MarkdownParser.parse(text)
                            subtitleData3.text = ""
                        }
                    }
                    dataList.add(snippetData)
                }
                is FImageTextSnippetDataType16 -> dataList.add(GarraniaImageTextSnippetDataType16.create(snippetData))
                is ViewPagerSnippetType1Data -> dataList.add(snippetData)
                is ViewPagerSnippetType2Data -> dataList.add(snippetData)
                is ViewPagerSnippetType6Data -> dataList.add(snippetData)
                is LanroMexSnippetType2Data -> dataList.add(snippetData)
                is SimpleRestaurantCardType1 -> dataList.add(snippetData)
                is V2RestaurantCardDataType1 -> dataList.add(snippetData)
                is V2RestaurantCardDataType2 -> dataList.add(snippetData)
                is AccordionSnippetDataType3 -> {
                    // Children are converted before the accordion is built and kept in
                    // curatedExpandedSnippets.
                    val expandedSnippets = convertSnippetListTo(snippetData.data)
                    // layoutData.isExpanded, which may be null, goes to fromNetworkData together
                    // with the snippet id; the resulting expanded flag decides what is inlined.
                    val accordionData = ZAccordionSnippetDataType3.fromNetworkData(
                        id,
                        snippetData,
                        layoutData?.isExpanded
                    )
                    accordionData.curatedExpandedSnippets = expandedSnippets
                    dataList.add(accordionData)
                    // Only an expanded accordion has its children inlined right after it in this
                    // list. A collapsed one keeps them only in curatedExpandedSnippets.
                    if (accordionData.expanded) {
                        dataList.addAll(expandedSnippets)
                    }
                }
                is V2ImageTextSnippetDataType31 -> dataList.add(snippetData)
                is V2ImageTextSnippetDataType24 -> dataList.add(ZV2ImageTextSnippetDataType24(snippetData))
                is FAccordionSnippetDataType1 -> {
                    // Children are converted from items and attached, but, unlike type 3, they are
                    // never added to this list here, whatever the initial state.
                    val expandedSnippets = convertSnippetListTo(snippetData.items)
                    val accordionData = FAccordionSnippetDataTypes1.fromNetworkData(snippetData)
                    accordionData.curatedExpandedSnippets = expandedSnippets
                    dataList.add(accordionData)
                }
                is V2RestaurantCardDataType3 -> {
                    // Preloading of the card's image starts during conversion, before the card is
                    // bound to a view.
                    loadImage(snippetData)
                    dataList.add(snippetData)
                }
                is ImageTextSnippetDataType28 -> dataList.add(snippetData)
                is ErrorCardData -> {
                    // The network object's imageRes is overwritten with ncv_something_went_wrong
                    // before it is wrapped, so any image resource sent with it is replaced.
                    snippetData.imageRes = R.drawable.ncv_something_went_wrong
                    dataList.add(ErrorType1Renderer.ErrorType1RVData(snippetData))
                }
                is SectionHeaderData -> dataList.add(SectionHeaderVR.Data(snippetData))
                is SnippetHeaderType3 -> dataList.add(snippetData)
                is GarraniaHeaderSnippetType1Data -> dataList.add(ZGarraniaHeaderSnippetType1Data.map(snippetData, null))
                is GarraniaImageTextSnippetDataType13 -> dataList.add(FImageTextSnippetDataType13.fromNetwork(snippetData))
                is FilterRailType1 -> {
                    // Every tab's snippets are converted by recursion up front, so rows for
                    // unselected tabs exist as well. Selection and id are copied onto each
                    // renderer.
                    val tabList = ArrayList<TabRendererData>()
                    snippetData.tabs?.forEach { tab ->
                        val tabRendererData = TabRendererData()
                        tabRendererData.titleData = tab.titleData
                        tabRendererData.rvItemList = convertSnippetListTo(tab.snippets)
                        tabRendererData.endButton = tab.rightButton
                        tabRendererData.isSelected = tab.isSelected
                        tabRendererData.id = tab.id
                        tabList.add(tabRendererData)
                    }
                    // indexOfFirst gives -1 when no tab is selected; getOrNull then finds nothing
                    // and only the pill bar is added. With null tabs the index is 0 and tabList is
                    // empty.
                    val selectedIndex = snippetData.tabs?.indexOfFirst { it.isSelected == true } ?: 0
                    dataList.add(ZTabSnippetType2PillsData(selectedIndex, tabList, snippetData.tabsConfig))
                    // Only the selected tab's rows follow the pill bar in this list. The other
                    // tabs' rows stay inside tabList.
                    tabList.getOrNull(selectedIndex)?.rvItemList?.let { dataList.addAll(it) }
                }
                is TabsResponseData -> {
                    val tabList = ArrayList<TabRendererData>()
                    snippetData.tabs?.forEach { tab ->
                        val tabSnippets = tab.snippets
                        // Tabs with null snippets are skipped, so tabList can be shorter than
                        // tabs.
                        if (tabSnippets != null) {
                            val tabRendererData = TabRendererData()
                            tabRendererData.titleData = tab.titleData
                            tabRendererData.rvItemList = convertSnippetListTo(tabSnippets)
                            tabRendererData.endButton = tab.rightButton
                            tabList.add(tabRendererData)
                        }
                    }
                    // The selected index is taken over the same filtered tabs, so it lines up with
                    // tabList. For example, tabs [A with null snippets, B, C selected] give
                    // tabList [B, C] and index 1.
                    val selectedIndex = snippetData.tabs?.filter { it.snippets != null }?.indexOfFirst { it.isSelected == true } ?: 0
                    // The switch colours are fixed grey, black and white values, not read from the
                    // response.
                    dataList.add(
                        ZTvSwitchDataWithEndText(
                            selectedIndex,
                            tabList,
                            SwitchColorConfig(
                                ColorData("grey", "100"),
                                ColorData("grey", "700"),
                                ColorData("black", null),
                                ColorData("grey", "100"),
                                ColorData("white", null)
                            )
                        )
                    )
                    // Rows of the selected tab are added after the switch; when no tab is selected
                    // the index is -1 and no rows are added.
                    tabList.getOrNull(selectedIndex)?.rvItemList?.let { dataList.addAll(it) }
                }
                is LorneDorType3Data -> dataList.add(snippetData)
                is LorneDorType2Data -> {
                    // A snippet without buttonData adds nothing.
                    snippetData.buttonData?.let { buttonData ->
                        val buttonItemData = ZButtonItemData(
                            widthType = -1,
                            heightType = -2,
                            buttonType = buttonData.type,
                            buttonDimension = buttonData.size,
                            text = TextData(buttonData.text ?: "", null, null),
                            prefixIcon = buttonData.prefixIcon,
                            suffixIcon = buttonData.suffixIcon,
                            action = buttonData.clickAction,
                            fontTextColour = null,
                            strokeColor = buttonData.color ?: ColorData("red", "400"),
                            buttonColor = null,
                            isEnabled = true,
                            layoutConfigData = LayoutConfigData(
                                paddingStart = R.dimen.sushi_spacing_macro,
                                paddingEnd = R.dimen.sushi_spacing_macro
                            )
                        )
                        // Tracking data is copied from the button to the button item, then from
                        // the snippet to the renderer, so each level carries its own.
                        buttonItemData.extractAndSaveBaseTrackingData(buttonData)
                        val rendererData = ZButtonItemRendererData(
                            buttonItemData,
                            snippetData.bgColor,
                            id = snippetData.id
                        )
                        rendererData.extractAndSaveBaseTrackingData(snippetData)
                        dataList.add(rendererData)
                    }
                }
                is RadioContainerType1Data -> dataList.add(ZRadioContainerType1Data(snippetData))
                is TextSnippetType1Data -> {
                    // Alignment strings are mapped through getGravityForAlignment. Title and
                    // subtitle fall back to Gravity.START independently when they have no
                    // alignment.
                    val titleGravity = snippetData.titleData?.alignment?.let { getGravityForAlignment(it) } ?: Gravity.START
                    val subtitleGravity = snippetData.subtitle1Data?.alignment?.let { getGravityForAlignment(it) } ?: Gravity.START
                    // Title at type 25 and subtitle at type 13 both take the snippet's click
                    // action, so tapping either one runs it. Only the title gets an explicit
                    // sushi_textsize_500 text size.
                    val titleItemData = ZTextViewItemData(
                        ZTextData.fromTextData(25, snippetData.titleData),
                        textColorAttr = android.R.attr.textColorPrimary,
                        action = snippetData.clickAction,
                        layoutConfigData = LayoutConfigData(
                            layoutGravity = titleGravity,
                            gravity = titleGravity
                        ),
                        textSize = AppResources.getDimensionPixelOffset2(R.dimen.sushi_textsize_500)
                    )
                    // Only the subtitle gets sushi_spacing_macro start and end margins.
                    val subtitleItemData = ZTextViewItemData(
                        ZTextData.fromTextData(13, snippetData.subtitle1Data),
                        textColorAttr = android.R.attr.textColorPrimary,
                        action = snippetData.clickAction,
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_macro,
                            layoutGravity = subtitleGravity,
                            gravity = subtitleGravity
                        )
                    )
                    // Both texts go into one renderer row, with the snippet's background as a
                    // ZColorData and as raw ColorData, plus id and comparisonHash.
                    dataList.add(
                        ZTextViewItemRendererData(
                            titleItemData,
                            subtitleTextViewItemData = subtitleItemData,
                            snippetBgColour = snippetData.bgColor?.let { ZColorData.create(it) },
                            bgColor = snippetData.bgColor,
                            id = snippetData.id,
                            comparisonHash = snippetData.comparisonHash
                        )
                    )
                }
                is TextSnippetType2Data -> dataList.add(snippetData)
                is TextSnippetType5Data -> dataList.add(ZTextSnippetType5Data.fromNetworkData(snippetData))
                is TextSnippetType12Data -> dataList.add(snippetData)
                is PillsSnippetData -> {
                    // pills are not shown as a list item
                }
                is FormSnippetDataType1 -> {
                    // Form and share snippets get page-side start and end spacing only; top and
                    // bottom keep the dimen_0 defaults.
                    val formData = ZFormSnippetDataType1.fromNetworkData(snippetData)
                    formData.spacingConfiguration = getSpacingConfiguration(
                        startSpacingResId = R.dimen.sushi_spacing_page_side,
                        endSpacingResId = R.dimen.sushi_spacing_page_side
                    )
                    dataList.add(formData)
                }
                is ShareSnippetDataType1 -> {
                    // Same spacing rule as for forms.
                    val shareData = ZShareSnippetDataType1.fromNetworkData(snippetData)
                    shareData.spacingConfiguration = getSpacingConfiguration(
                        startSpacingResId = R.dimen.sushi_spacing_page_side,
                        endSpacingResId = R.dimen.sushi_spacing_page_side
                    )
                    dataList.add(shareData)
                }
                is TextSnippetType3Data -> dataList.add(snippetData)
                is TextSnippetType4Data -> dataList.add(snippetData)
                is CheckBoxModel -> dataList.add(snippetData)
                is TextFieldData -> dataList.add(snippetData)
                is V2ImageTextSnippetDataType15 -> dataList.add(snippetData)
                is BuddyItemSnippetData -> dataList.add(snippetData)
                is ProBuddyHeaderData -> dataList.add(snippetData)
                is ProBuddyDetailData -> dataList.add(snippetData)
                is AddProBuddyData -> dataList.add(snippetData)
                is TextSnippetType8Data -> dataList.add(snippetData)
                is FooterSnippetType2Data -> {
                    // This applies only for that snippet type string. Each button gets a
                    // one-element ButtonItems with the original orientation, and a null button
                    // list adds nothing. Other types add the footer as received.
                    if (snippetType == "garrania_text_snippet_type_1") {
                        // each button is shown as its own footer
                        snippetData.buttonItems?.buttonList?.forEach { button ->
                            val buttonItems = ButtonItems()
                            buttonItems.orientation = snippetData.buttonItems.orientation
                            buttonItems.buttonList = arrayListOf(button)
                            dataList.add(FooterSnippetType2Data(buttonItems))
                        }
                    } else {
                        dataList.add(snippetData)
                    }
                }
                is FImageTextSnippetDataType20 -> dataList.add(ZV2ImageTextSnippetDataType24(snippetData))
                else -> {
                    // For any class not matched above, the filter_info_card type is matched
                    // case-insensitively and builds pills from filterInfoData, even when that is
                    // null. Data that is neither this type nor UniversalRvData is dropped without
                    // logging.
                    if ("filter_info_card".equals(snippetType, ignoreCase = true)) {
                        dataList.add(SearchResultCurator.buildPillsData(filterInfoData))
                    } else if (snippetData is UniversalRvData) {
                        // Snippet data that needs no curation reaches its renderer as it is.
                        dataList.add(snippetData)
                    }
                }
            }

            // Bottom separators come first from the response config, then from the data itself
            // when it implements BottomSeparatorProvider, so both can be added for one snippet.
            snippetResponseData.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                dataList.add(it)
            }
            (snippetResponseData.snippetData as? BottomSeparatorProvider)
                ?.bottomSeparatorData?.snippetConfigSeparatorType?.let {
                    dataList.add(it)
                }
        }
        return dataList
    }

    /**
     * Same measurement as getSubtitle2MinLines, but reads subtitleData through
     * DescriptiveTitleInterface. Items without the interface count as empty text.
     */
    fun getSubtitleMinLines(
        items: List<UniversalRvData>,
        numItemsPerScreen: Float? = null
    ): Int {
        val subTitleTexts = items.map { (it as? DescriptiveTitleInterface)?.subtitleData?.text ?: "" }
        val recyclerViewEdgePadding =
            AppResources.getDimension2(R.dimen.sushi_spacing_page_side)

        val maxItemsPerScreen = numItemsPerScreen ?: AppResources.context.getResourceFloat(R.dimen.items_per_screen_image_text_type_3)
        val singleItemWidth = ((ViewHelper.getScreenWidth() - (2 * recyclerViewEdgePadding)) / maxItemsPerScreen).toInt()
        val spaceForOtherComponents =
            (AppResources.getDimension2(R.dimen.sushi_spacing_page_side) +
                    AppResources.getDimension2(R.dimen.sushi_spacing_page_side))
        val fallbackTypeface = ResourcesCompat.getFont(AppResources.context, R.font.okra_regular)
        return fallbackTypeface?.let {
            maxLineCount(
                context = AppResources.context,
                textList = subTitleTexts,
                paddingWeight = Int.MIN_VALUE.toFloat(),
                otherWidth = spaceForOtherComponents,
                typeface = fallbackTypeface,
                dimenTextSize = AppResources.getDimension2(R.dimen.sushi_textsize_200),
                maxWidth = singleItemWidth.toFloat()
            )
        } ?: Int.MIN_VALUE
    }

    /**
     * Returns the line count maxLineCount reports for titles through TitleInterface, measured in
     * okra_medium. The size defaults to sushi_textsize_300, and the width is one card minus any
     * space given for other components.
     */
    fun getTitleMinLines(
        items: List<UniversalRvData>,
        numItemsPerScreen: Float? = null,
        spaceForOtherComponents: Float? = null,
        fallbackTextSizePx: Float? = null
    ): Int {
        val titleTexts = items.map { (it as? TitleInterface)?.titleData?.text ?: "" }
        val recyclerViewEdgePadding =
            AppResources.getDimension2(R.dimen.sushi_spacing_page_side)

        val maxItemsPerScreen = numItemsPerScreen ?: AppResources.context.getResourceFloat(R.dimen.items_per_screen_image_text_type_3)
        val singleItemWidth =
            ((ViewHelper.getScreenWidth() - (2 * recyclerViewEdgePadding)) / maxItemsPerScreen).toInt()

        // spaceForOtherComponents is taken from the card width, and sushi_spacing_page_side is
        // also passed as otherWidth. For example, a 393 px card with 80 px for other components is
        // measured with maxWidth 313.
        val itemWidth = singleItemWidth - (spaceForOtherComponents ?: 0f)
        val dpSize = AppResources.getDimension2(R.dimen.sushi_spacing_page_side)
        val fallbackTypeface = ResourcesCompat.getFont(AppResources.context, R.font.okra_medium)
        return fallbackTypeface?.let {
            maxLineCount(
                context = AppResources.context,
                textList = titleTexts,
                paddingWeight = Int.MIN_VALUE.toFloat(),
                otherWidth = dpSize,
                typeface = fallbackTypeface,
                dimenTextSize = fallbackTextSizePx ?: AppResources.getDimension2(R.dimen.sushi_textsize_300),
                maxWidth = itemWidth
            )
        } ?: Int.MIN_VALUE
    }

    /**
     * Builds one horizontal list row from a carousel's items. Each item is converted to its
     * display model, shared line counts are set for several card types, and then either a
     * TellaTecRvData or a HorizontalRvData is appended. Only a single row is added, however many
     * items there are.
     */
    fun handleCarouselSnippetItemList(
        items: List<UniversalRvData>,
        titleSubtitleSnippetParent: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData,
        listActionLD: MutableLiveData<Boolean>?,
        dataList: MutableList<UniversalRvData>,
        bgColor: ColorData?,
        visibleCardsInParent: Float? = null
    ) {
        // Items with a display model are converted and the rest pass through as the same objects,
        // keeping order and count.
        val transformedItems: MutableList<UniversalRvData> =
            items.map { snippet ->
                when (snippet) {
                    is V2ImageTextSnippetDataType6 -> ZV2ImageTextSnippetDataType6.fromNetworkData(snippet)
                    is V2ImageTextSnippetDataType7 -> ZV2ImageTextSnippetDataType7.fromNetwork(
                        snippet
                    )
                    is V2ImageTextSnippetDataType16 -> {
                        // Type 16 is mapped field by field: image, title as type 24, subtitle as
                        // type 22 in grey 700, tags, an optional bottom strip and the action data.
                        ZV2ImageTextSnippetDataType16(
                            snippet.imageData?.let { ZImageData.fromImageData(it) },
                            ZTextData.fromTextData(24, snippet.titleData),
                            ZTextData.fromTextData(
                                22,
                                snippet.subtitleData,
                                colorResId = R.color.sushi_grey_700
                            ),
                            snippet.multiTagData,
                            snippet.bottomContainer?.let {
                                // The bottom strip keeps its own colour, title as type 22 and
                                // icon, each only if present.
                                ZV2ImageTextSnippetType16BottomContainerData(
                                    it.bgColor?.let { colorData -> ZColorData.create(colorData) },
                                    ZTextData.fromTextData(22, it.titleData),
                                    it.icon?.let { icon -> ZIconData.create(icon) }
                                )
                            },
                            snippet.actionItemData
                        )
                    }
                    is TagLayoutItemDataType2 -> ZTagLayoutItemDataType2.fromNetworkData(snippet)
                    is ImageTextSnippetDataType41 -> ZImageTextSnippetDataType41.fromImageTextSnippetData(snippet)
                    is SavingSnippetDataType1 -> ZSavingSnippetDataType1.fromNetworkData(
                        snippet,
                        null
                    )
                    is FImageTextSnippetDataType16 -> GarraniaImageTextSnippetDataType16.create(
                        snippet
                    )
                    is V2ImageTextSnippetDataType49 -> ZV2ImageTextSnippetDataType49.fromNetworkData(
                        snippet
                    )
                    is V2ImageTextSnippetDataType50 -> ZV2ImageTextSnippetDataType50.fromNetwork(
                        snippet
                    )
                    is V2ImageTextSnippetDataType52 -> ZV2ImageTextSnippetDataType52.from(
                        snippet
                    )
                    is FImageTextSnippetDataType9 -> FImageTextDataType9.fromSnippetData(snippet, null, 0)
                    else -> snippet
                }
            }.toMutableList()

        (titleSubtitleSnippetParent.listAction)?.let {
            // The list action becomes the last card and shares listActionLD with the title row's
            // hideRightButtonLD, so both watch the same value.
            it.visibleLD = listActionLD
            transformedItems.add(it)
        }

        // Except in the type 49 block, these blocks update the original items. That change reaches
        // the screen only through items that passed the mapping unchanged, since those are the
        // same objects in both lists.
        if (items.getOrNull(0) is V2ImageTextSnippetDataType19) {
            // If items is not a MutableList, the three counts are measured on an empty list
            // instead.
            val mutableItems = (items as? MutableList<UniversalRvData>) ?: ArrayList()
            // If any card has tag data, every type 19 card gets shouldTagInvisible set to true;
            // otherwise all get false.
            val hasTag = mutableItems.any { (it as? TagInterface)?.tagData != null }
            // All three counts use the type 19 cards-per-screen resource, so they are measured at
            // that carousel's card width.
            val maxItemsPerScreen = AppResources.context.getResourceFloat(R.dimen.items_per_screen_image_text_v2_type_19)
            val titleMinLines = getTitleMinLines(mutableItems, maxItemsPerScreen)
            val subtitleMinLines = getSubtitleMinLines(mutableItems, maxItemsPerScreen)
            val subtitle2MinLines = getSubtitle2MinLines(mutableItems, maxItemsPerScreen)

            items.forEach { item ->
                (item as? V2ImageTextSnippetDataType19)?.shouldTagInvisible = hasTag
                (item as? V2ImageTextSnippetDataType19)?.titleMinLines = titleMinLines
                (item as? V2ImageTextSnippetDataType19)?.subtitleMinLines = subtitleMinLines
                (item as? V2ImageTextSnippetDataType19)?.subtitle2MinLines = subtitle2MinLines
            }
        }

        if (items.getOrNull(0) is V2ImageTextSnippetDataType49) {
            val data = items[0] as? V2ImageTextSnippetDataType49
            // Without a value from the parent, 1.2 cards per screen are assumed.
            val numItemsPerScreen = visibleCardsInParent ?: 1.2f

            // Card width is the screen width divided by cards per screen, minus one
            // sushi_spacing_base for each whole card. For example, 1080 / 1.2 = 900, minus 1 × 32
            // gives 868 px.
            val availableWidth = ViewHelper.getScreenWidth() / numItemsPerScreen -
                    AppResources.getDimension2(R.dimen.sushi_spacing_base) * (numItemsPerScreen.toInt() - 1 + 1)

            // Same sizes the type 49 card uses: the right image is size_135 wide, the left one size_56.
            val rightImageWidth = AppResources.getDimension(R.dimen.size_135)
                .takeIf { data?.rightImage?.url != null }
            // The right image width is subtracted only when the first card has a right image URL.
            // Only the first card's images are used for every card.
            val widthWithoutRightImage = availableWidth - (rightImageWidth ?: 0f)

            // The left image width is the first card's positive viewport width converted from dp.
            // Failing that it is size_56 when the left image has a URL, else 0.
            val leftImageWidth: Int = data?.leftImage?.imageDimensionInterface?.viewportWidth
                ?.takeIf { it > 0 }?.dpToPx()
                ?: (AppResources.getDimensionPixelSize(R.dimen.size_56)
                    .takeIf { data?.leftImage?.url != null } ?: 0)

            // What remains is the width each text line of a card is measured in.
            val actualWidth = widthWithoutRightImage - leftImageWidth

            // With a title present, each card yields its texts in the order title, subtitle, then
            // the subtitleList titles, all as type 11. Non type 49 items yield an empty list.
            val subtitlesTexts: List<MutableList<ZTextData>> = items
                .map { item ->
                    val itemData = item as? V2ImageTextSnippetDataType49
                    if (itemData != null) {
                        val texts = itemData.subtitleList?.map { subtitle ->
                            ZTextData.fromTextData(
                                11,
                                subtitle.title,
                                "${subtitle.title?.text}"
                            )
                        }?.toMutableList() ?: ArrayList()
                        itemData.title?.let {
                            texts.add(0, ZTextData.fromTextData(11, it))
                        }
                        itemData.subtitle?.let {
                            texts.add(1, ZTextData.fromTextData(11, it))
                        }
                        texts
                    } else {
                        ArrayList()
                    }
                }

            // rows of texts per card are turned into columns of texts per line
            val columns = (0 until subtitlesTexts.first().size)
                .map { ArrayList<ZTextData>() }
                .toMutableList()
            subtitlesTexts.forEach { row ->
                columns.zip(row).forEach { (column, text) ->
                    column.add(text)
                }
            }

            // Each column, which is one text position across cards, is measured separately at
            // actualWidth.
            val minLineData = getMinLineData(
                actualWidth,
                columns
            )
            // The same list of (lines, height) pairs goes to every converted type 49 card, so a
            // given text position has one height in all of them.
            transformedItems.forEach { item ->
                (item as? ZV2ImageTextSnippetDataType49)?.minLineData = minLineData
            }
        }

        if (items.getOrNull(0) is V2RestaurantCardDataType3) {
            // Both maxima start at zero, so a negative count from a missing font never lowers
            // them.
            var maxTitleMinLines = 0
            var maxServeMinLines = 0
            items.forEach {
                // Cards without visibleCards get 1.1 written back, so the card and its measurement
                // use the same value.
                val maxItemsPerScreen = (it as? V2RestaurantCardDataType3)?.visibleCards ?: 1.1f
                (it as? V2RestaurantCardDataType3)?.visibleCards = maxItemsPerScreen
                // Type 26 is used for the size lookup when the title's own type is null.
                val zTextData = ZTextData.fromTextData(26, (it as? TitleInterface)?.titleData)
                // Title width loses the rating text width at sushi_textsize_100 plus three base
                // spacings.
                val spaceForOtherComponents = ViewHelper.getRatingTextWidth(
                    (it as? V2RestaurantCardDataType3)?.ratingSnippetItemData,
                    AppResources.getDimension2(R.dimen.sushi_textsize_100)
                ) + AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_base) * 3
                // Each card is measured on its own because cards can have different visibleCards,
                // and the largest title count is kept. Serve entries are measured with
                // getTitleMinLines defaults at the same cards per screen.
                maxTitleMinLines = max(
                    getTitleMinLines(
                        mutableListOf(it),
                        maxItemsPerScreen,
                        spaceForOtherComponents,
                        AppResources.getDimension2(ZTextView.getTextSizeRes(zTextData.type ?: 26))
                    ),
                    maxTitleMinLines
                )
                (it as? V2RestaurantCardDataType3)?.bottomImageSubtitle?.filterNotNull()?.forEach { serves ->
                    maxServeMinLines = max(
                        getTitleMinLines(mutableListOf<UniversalRvData>(serves), maxItemsPerScreen),
                        maxServeMinLines
                    )
                }
            }
            // A second pass writes the largest counts to every card and every non-null serve
            // entry, so all cards in the row line up.
            items.forEach {
                val temp = (it as? V2RestaurantCardDataType3)
                if (temp != null) {
                    temp.titleMinLines = maxTitleMinLines
                    temp.bottomImageSubtitle?.forEach { serves ->
                        serves?.titleMinLines = maxServeMinLines
                    }
                }
            }
        }

        // Each type 3 card gets subtitle and title counts measured over the whole list. They are
        // recomputed for every card and come out the same each time.
        if (items.getOrNull(0) is ImageTextSnippetDataType3) {
            items.forEach {
                (it as? ImageTextSnippetDataType3)?.subtitleMinLines =
                    getSubtitleMinLines(items as MutableList<UniversalRvData>)
                (it as? ImageTextSnippetDataType3)?.titleMinLines = getTitleMinLines(items)
            }
        }

        // Display-model type 41 cards get the title count for the whole list.
        if (items.getOrNull(0) is ZImageTextSnippetDataType41) {
            items.forEach {
                (it as? ZImageTextSnippetDataType41)?.titleMinLines =
                    getTitleMinLines(items as MutableList<UniversalRvData>)
            }
        }

        // If any type 10 card has a non-empty subtitle3, every type 10 card is flagged to resize.
        // Otherwise the flags are left as they were; null text counts as -1 and fails the check.
        if (items.getOrNull(0) is ImageTextSnippetDataType10) {
            items.find {
                (((it as? ImageTextSnippetDataType10)?.subtitle3?.text?.length) ?: -1) > 0
            }?.let {
                items.forEach {
                    (it as? ImageTextSnippetDataType10)?.shouldResizeView = true
                }
            }
        }

        // The parent's checkable value is copied to every checkable form field, even when it is
        // null.
        if (items.getOrNull(0) is CheckableFormFieldData) {
            items.forEach {
                (it as? CheckableFormFieldData)?.checkable =
                    titleSubtitleSnippetParent.checkable
            }
        }
        // Type 9 cards store the shared title count in minLinesCount.
        if (items.getOrNull(0) is ImageTextSnippetDataType9) {
            items.forEach { it2 ->
                (it2 as? ImageTextSnippetDataType9)?.minLinesCount =
                    getTitleMinLines(items as MutableList<UniversalRvData>)
            }
        }

        if (items.getOrNull(0) is PurchaseWidgetSnippetDataType3) {
            // Only the first card decides the text types, the button and thus the measured widths
            // for all cards.
            val first = items.getOrNull(0) as PurchaseWidgetSnippetDataType3
            // The title and subtitle types, defaulting to 22, only choose the text sizes used in
            // measuring.
            val title = ZTextData.fromTextData(
                22,
                (first.bottomContainer?.titleData as? TitleInterface)?.titleData
            )
            val subtitle = ZTextData.fromTextData(
                22,
                (first.subtitleData1 as? Subtitle1Interface)?.subtitleData1
            )
            val mutableItems = items as MutableList<UniversalRvData>
            // visibleCards from layout data overrides the purchase cards-per-screen resource, both
            // for subtitles and titles.
            val availableCards = snippetResponseData.layoutData?.visibleCards
                ?: AppResources.context.getResourceFloat(R.dimen.items_per_screen_purchase_snippet)
            val subtitle1MinLines = getSubtitle1MinLines(
                mutableItems,
                availableCards,
                AppResources.getDimension2(ZTextView.getTextSizeRes(subtitle.type ?: 22))
            )
            // The measured titles are the bottom containers' titles, one container per card, read
            // through TitleInterface.
            val bottomContainers =
                items.map { (it as PurchaseWidgetSnippetDataType3).bottomContainer } as MutableList<UniversalRvData>
            val availableCardsForTitle = snippetResponseData.layoutData?.visibleCards
                ?: AppResources.context.getResourceFloat(R.dimen.items_per_screen_purchase_snippet)
            val buttonData = first.bottomContainer?.buttonData
            // Button text size follows the size index: 0 gives sushi_textsize_500, 1 gives 300, 2
            // gives 200, and any other value gives 300.
            val sp = when (getButtonSizeIndex(first.bottomContainer?.buttonData?.size)) {
                0 -> AppResources.getDimension2(R.dimen.sushi_textsize_500)
                1 -> AppResources.getDimension2(R.dimen.sushi_textsize_300)
                2 -> AppResources.getDimension2(R.dimen.sushi_textsize_200)
                else -> AppResources.getDimension2(R.dimen.sushi_textsize_300)
            }
            // The measured string is a space, the text, a space, then the prefix and suffix icon
            // codes. A null text is appended as the characters null.
            val buttonTextBuilder = StringBuilder(" ")
            buttonTextBuilder.append(buttonData?.text)
            buttonTextBuilder.append(" ")
            buttonData?.prefixIcon?._code?.let { buttonTextBuilder.append(it) }
            buttonData?.suffixIcon?._code?.let { buttonTextBuilder.append(it) }
            val buttonText = buttonTextBuilder.toString()
            // The button's measured width is passed as spaceForOtherComponents, shrinking the
            // width the titles are measured in.
            val purchasePlaceHolderDistance =
                measureTextBounds(buttonText, sp, null).width().toFloat()
            val titleMinLines = getTitleMinLines(
                bottomContainers,
                availableCardsForTitle,
                purchasePlaceHolderDistance,
                AppResources.getDimension2(ZTextView.getTextSizeRes(title.type ?: 22))
            )
            // Every purchase card gets the same title count on its bottom container and the same
            // subtitle1 count.
            items.forEach {
                (it as? PurchaseWidgetSnippetDataType3)?.let { purchaseData ->
                    purchaseData.bottomContainer?.titleMinLines = titleMinLines
                    purchaseData.subtitle1MinLines = subtitle1MinLines
                }
            }
        }

        // Tag layout rows enable swipe and take their section count from the first item's span
        // config, truncated to Int and defaulting to 1. All other carousels show one section.
        val isTagLayoutSnippet = transformedItems.getOrNull(0) is ZTagLayoutItemDataType2
        val sections = if (isTagLayoutSnippet) {
            (transformedItems.getOrNull(0) as? SpanLayoutProvider)
                ?.spanLayoutConfig?.layoutSectionCount?.toInt() ?: 1
        } else {
            1
        }

        // A background layout on the parent turns the whole row into a TellaTecRvData. Otherwise
        // it is a HorizontalRvData, flagged when the first item is a restaurant card type 3.
        val bgLayout = titleSubtitleSnippetParent.bgLayout
        if (bgLayout != null) {
            dataList.add(
                TellaTecRvData(
                    bgLayout,
                    transformedItems,
                    bgColor
                )
            )
        } else {
            dataList.add(
                HorizontalRvData(
                    horizontalListItems = transformedItems,
                    bgColor = bgColor,
                    containsSwipe = isTagLayoutSnippet,
                    visibleSections = sections,
                    v2HorizontalRestaurantCardRv = transformedItems.getOrNull(0) is V2RestaurantCardDataType3
                )
            )
        }
    }

    /**
     * Adds grid items straight into dataList, one row per kept item, converting the types that
     * have display models. Each GridItemAware item is marked as a grid item before it is added.
     */
    fun handleGridSnippetItemList(
        items: List<UniversalRvData>,
        dataList: MutableList<UniversalRvData>,
        maxCount: Int?,
        collapsedCount: Int?
    ) {
        // An item is skipped once its index reaches maxCount or collapsedCount, so the smaller
        // limit wins and null means no limit. For example, maxCount 6 and collapsedCount 4 keep
        // indexes 0 to 3; a limit of 0 skips every item.
        items.forEachIndexed { index, universalRvData ->
            if (index > (maxCount ?: Int.MAX_VALUE) - 1) return@forEachIndexed
            if (index > (collapsedCount ?: Int.MAX_VALUE) - 1) return@forEachIndexed
            (universalRvData as? GridItemAware)?.isGridItem = true
            // Form fields add their inner FormFieldData in place of the wrapper.
            if (universalRvData is FormField && universalRvData.formFieldData is FormFieldData) {
                dataList.add(universalRvData.formFieldData as FormFieldData)
            } else if (universalRvData is ImageTextSnippetDataType24 && universalRvData.id != null) {
                // items of this type that carry an id are not added
            } else if (universalRvData is TagLayoutItemDataType2) {
                // Tag items, type 6, 7, 49 and 24 cards and type 9 snippets are each replaced by
                // their display model.
                dataList.add(ZTagLayoutItemDataType2.fromNetworkData(universalRvData))
            } else if (universalRvData is V2ImageTextSnippetDataType6) {
                dataList.add(ZV2ImageTextSnippetDataType6.fromNetworkData(universalRvData))
            } else if (universalRvData is V2ImageTextSnippetDataType7) {
                dataList.add(ZV2ImageTextSnippetDataType7.fromNetwork(universalRvData))
            } else if (universalRvData is V2ImageTextSnippetDataType49) {
                dataList.add(ZV2ImageTextSnippetDataType49.fromNetworkData(universalRvData))
            } else if (universalRvData is V2ImageTextSnippetDataType24) {
                dataList.add(ZV2ImageTextSnippetDataType24(universalRvData))
            } else if (universalRvData is FImageTextSnippetDataType9) {
                dataList.add(FImageTextDataType9.fromSnippetData(universalRvData, null, 0))
            } else if (universalRvData is ImageTextSnippetDataType12) {
                // Non-blank subtitle3 text is set to an empty string on the network item before it
                // is added.
                universalRvData.subtitle3Data?.text?.let {
                    if (!it.isBlank())
                        universalRvData.subtitle3Data?.text = ""
                }
                dataList.add(universalRvData)
            } else if (universalRvData is ImageTextSnippetDataType33) {
                // A copy is added, with tracking data copied from the original into it.
                dataList.add(universalRvData.copy().apply {
                    extractAndSaveBaseTrackingData(universalRvData)
                })
            } else if (universalRvData is ImageTextSnippetDataType31) {
                // the last visible item shows how many items are hidden
                if (maxCount != null && index + 1 == maxCount && universalRvData.titleData == null) {
                    // For example, 10 items with maxCount 4 give the item at index 3 the title
                    // "+6" in white semibold 800, centred, but only when it has no title of its
                    // own.
                    val countText = "+${items.size - maxCount}"
                    universalRvData.titleData = TextData(
                        countText,
                        ColorData("white", null),
                        TextSizeData("semibold", "800"),
                        alignment = "center"
                    )
                }
                dataList.add(universalRvData)
            } else if (universalRvData is SavingSnippetDataType1) {
                // Savings cards get page-side start and end spacing.
                dataList.add(
                    ZSavingSnippetDataType1.fromNetworkData(
                        universalRvData,
                        getSpacingConfiguration(
                            startSpacingResId = R.dimen.sushi_spacing_page_side,
                            endSpacingResId = R.dimen.sushi_spacing_page_side
                        )
                    )
                )
            } else if (universalRvData is ImageTextSnippetDataType41) {
                dataList.add(
                    ZImageTextSnippetDataType41.fromImageTextSnippetData(
                        universalRvData
                    )
                )
            } else if (universalRvData is V2ImageTextSnippetDataType52) {
                dataList.add(ZV2ImageTextSnippetDataType52.from(universalRvData))
            } else if (universalRvData is ImageTextSnippetMembershipType41) {
                // Membership items become the membership variant of type 41. They use title type
                // 23, a grey 500 subtitle, a white background, a tag and a grey 700 second
                // subtitle, keeping their span config.
                ZImageTextSnippetDataType41(
                    ZImageTextSnippetDataType41.Companion.Type41Type.TYPE_MEMBERSHIP_CARD,
                    ZImageData.fromImageData(universalRvData.imageData),
                    null,
                    universalRvData.clickAction,
                    ZTextData.fromTextData(23, universalRvData.titleData),
                    ZTextData.fromTextData(
                        22,
                        universalRvData.subtitleData,
                        colorResId = R.color.sushi_grey_500
                    ),
                    ZColorData.create(null, colorRes = R.color.sushi_white),
                    universalRvData.isSelected,
                    0,
                    null,
                    null,
                    null,
                    ZTagData.fromTagData(
                        universalRvData.tagData,
                        tagColor = 0,
                        textType = 31,
                        tagSize = 3
                    ),
                    spanLayoutConfig = universalRvData.spanLayoutConfig,
                    subtitle2 = ZTextData.fromTextData(
                        20,
                        universalRvData.subtitle2Data,
                        colorResId = R.color.sushi_grey_700
                    )
                ).apply {
                    // Tracking data is copied from the network item before the card is added.
                    extractAndSaveBaseTrackingData(universalRvData)
                    dataList.add(this)
                }
            } else if (universalRvData is V2ImageTextSnippetDataType50) {
                dataList.add(ZV2ImageTextSnippetDataType50.fromNetwork(universalRvData))
            } else if (universalRvData is FImageTextSnippetDataType16) {
                dataList.add(GarraniaImageTextSnippetDataType16.create(universalRvData))
            } else if (universalRvData is FImageTextDataType14) {
                dataList.add(ZFImageTextSnippetDataType14.fromNetworkData(universalRvData))
            } else if (universalRvData is GarraniaSlotSnippetData) {
                // The slot title turns grey 400 when disabled and grey 900 otherwise, and the
                // subtitle is red 500. Missing images, slot id, disabled and selected flags become
                // an empty list, an empty string and false.
                val data = universalRvData
                dataList.add(
                    FSlotData(
                        ZTextData.fromTextData(
                            23,
                            data.title,
                            colorResId = if (data.isDisabled == true) R.color.sushi_grey_400 else R.color.sushi_grey_900
                        ),
                        ZTextData.fromTextData(
                            20,
                            data.subtitle,
                            colorResId = R.color.sushi_red_500
                        ),
                        data.isDisabled ?: false,
                        data.clickAction,
                        (data.images ?: ArrayList()).mapTo(ArrayList()) { img ->
                            ZImageData.fromImageData(img)
                        },
                        data.slotId ?: "",
                        data.isSelected ?: false,
                        data.bottomContainer?.let { bottomBarData ->
                            ZBottomContainer(
                                ZTextData.fromTextData(23, bottomBarData.title),
                                bottomBarData.bgColor
                            )
                        },
                        spanLayoutConfig = data.spanLayoutConfig,
                        bgColor = data.bgColor
                    )
                )
            } else if (universalRvData is GarraniaImageTextSnippetDataType22) {
                // Added only when a type 31 form can be built; otherwise the item adds no row.
                universalRvData.getV2Type31()?.let { it2 ->
                    dataList.add(
                        it2
                    )
                }
            } else {
                // Type 14 cards are measured to set their two multiline flags and are then added
                // as they are.
                if (universalRvData is ImageTextSnippetDataType14) {
                    val horizontalSubtitles = universalRvData.horizontalSubtitles
                    val ratingSnippetItemData = universalRvData.ratingSnippetItemData
                    val tempListOne = ArrayList<String>()
                    val tempListTwo = ArrayList<String>()

                    // The first list holds every horizontal subtitle joined with two spaces; the
                    // second holds only the first two, and only when there are at least two.
                    horizontalSubtitles?.let {
                        tempListOne.add(
                            buildSubtitleText(
                                context = AppResources.context,
                                subtitles = it,
                                spaceDecoration = "  "
                            ).toString()
                        )
                    }

                    horizontalSubtitles?.takeIf { it.isNotEmpty() && it.size > 1 }?.let {
                        tempListTwo.add(
                            buildSubtitleText(
                                context = AppResources.context,
                                subtitles = it.subList(0, 2),
                                spaceDecoration = "  "
                            ).toString()
                        )
                    }
                    // The reserved width is two mini spacings plus the rating text width at
                    // sushi_textsize_200. itemWidth is the screen width minus that, and the same
                    // amount is also passed as otherWidth.
                    val spaceForOtherComponents =
                        AppResources.getDimension2(R.dimen.sushi_spacing_mini) * 2 +
                                ViewHelper.getRatingTextWidth(
                                    ratingSnippetItemData,
                                    AppResources.getDimension2(R.dimen.sushi_textsize_200)
                                )
                    val itemWidth =
                        (ViewHelper.getScreenWidth() - spaceForOtherComponents).toInt()
                    val fallbackTypeface =
                        ResourcesCompat.getFont(AppResources.context, R.font.okra_regular)
                    // With no font both counts are Int.MIN_VALUE, so both flags below are set to
                    // false.
                    val (firstSubtitlesMinLines, allSubtitlesMinLines) = fallbackTypeface?.let {
                        maxLineCount(
                            context = AppResources.context,
                            textList = tempListTwo,
                            paddingWeight = Int.MIN_VALUE.toFloat(),
                            otherWidth = spaceForOtherComponents,
                            typeface = fallbackTypeface,
                            dimenTextSize = AppResources.getDimension2(R.dimen.sushi_textsize_200),
                            maxWidth = itemWidth.toFloat()
                        ) to
                                maxLineCount(
                                    context = AppResources.context,
                                    textList = tempListOne,
                                    paddingWeight = Int.MIN_VALUE.toFloat(),
                                    otherWidth = spaceForOtherComponents,
                                    typeface = fallbackTypeface,
                                    dimenTextSize = AppResources.getDimension2(R.dimen.sushi_textsize_200),
                                    maxWidth = itemWidth.toFloat()
                                )
                    } ?: (Int.MIN_VALUE to Int.MIN_VALUE)

                    // A flag is true when its measured text needs more than one line.
                    universalRvData.isFirstHorizontalSubtitleMultiline =
                        firstSubtitlesMinLines > 1
                    universalRvData.isHorizontalSubtitlesInMultiLine = allSubtitlesMinLines > 1
                }

                dataList.add(universalRvData)
            }

            // A bottom separator follows each item within the limits, including items that added
            // no row of their own.
            if (universalRvData is BottomSeparatorProvider) {
                universalRvData.bottomSeparatorData?.snippetConfigSeparatorType?.let {
                    dataList.add(it)
                }
            }
        }
    }

    /**
     * Handles one list-type snippet. Special snippet types build their rows and return early.
     * Others go by layout type to carousel, grid, multi-scroll or staggered handling, followed by
     * an optional bottom button and collapse button. Returns true only when the list keeps a
     * non-white parent background colour; every early return gives false.
     */
    fun handleSnippetItemListResponse(
        type: String?,
        titleSubtitleSnippetParent: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData?,
        dataList: MutableList<UniversalRvData>,
        index: Int,
        containerViewType: String? = null
    ): Boolean {
        // Stays false on every early return below.
        var isListHandled = false

        // Every FormFieldData in the list takes the parent's id, replacing its own.
        titleSubtitleSnippetParent.itemList?.let { list ->
            val listOfUniversalRvData = list.filterIsInstance<FormFieldData>()
            listOfUniversalRvData.forEach { it.id = titleSubtitleSnippetParent.id }
        }

        (snippetResponseData?.snippetData as? SnippetItemListResponse<*>)?.itemList?.forEach { item ->
            val cardVisibility = item as? CardVisibility
            // layoutData.visibleCards is copied into every item that implements CardVisibility.
            // Items without it, or a missing value, are left alone.
            snippetResponseData?.layoutData?.visibleCards?.toFloat()?.let {
                cardVisibility?.visibleCards = it
            }
        }

        // A LiveData exists only when the parent has a listAction. The same instance goes to the
        // title row and to the carousel's list action card.
        val listActionLD: MutableLiveData<Boolean>? =
            titleSubtitleSnippetParent.listAction?.let { MutableLiveData<Boolean>() }

        // Parent tracking data is added to the first item only.
        val firstItem =
            titleSubtitleSnippetParent.itemList?.getOrNull(0)

        (firstItem as? BaseTrackingData)?.extractAndAddBaseTrackingData(
            titleSubtitleSnippetParent
        )

        // Types matched here return right away, skipping the span and colour setup, the layout
        // handling, and the bottom and collapse buttons.
        when (type) {
            "calculation_snippet_type_1" -> {
                // The cast is checked only as ArrayList at runtime; any other list type leaves
                // items empty.
                val items = ArrayList<UniversalRvData>()
                (titleSubtitleSnippetParent.itemList as? ArrayList<UniversalRvData>)?.let {
                    items.addAll(it)
                }

                // A title row is added only when there is title text or a title image URL.
                if (!TextUtils.isEmpty(titleSubtitleSnippetParent.titleData?.text) || !TextUtils.isEmpty(
                        titleSubtitleSnippetParent.titleImage?.url
                    )
                )
                    addTitleRvData(titleSubtitleSnippetParent, dataList, titleSubtitleSnippetParent.bgColor)

                // Only CalculationsSnippetDataType1 items are kept in the single calculations row.
                dataList.add(
                    ZCalculationsSnippetDataType1(
                        items.filterIsInstance<CalculationsSnippetDataType1>(),
                        titleSubtitleSnippetParent.bgColor
                    )
                )
                return isListHandled
            }

            "media_snippet_type_2",
            "garrania_image_text_snippet_type_9",
            "image_text_snippet_type_16",
            "image_text_snippet_type_19" -> {
                val galleryItems = ArrayList<CarouselGalleryItem>()
                // snippetResponseData must not be null on this path; !! throws otherwise.
                val shouldAutoScroll = snippetResponseData!!.layoutData?.shouldAutoScroll == true
                // Only the carousel layout builds a gallery. Other layouts add the lone item
                // directly, and only when the list has exactly one item.
                if (snippetResponseData.layoutData?.layoutType == "carousel") {
                    val firstGalleryItem = titleSubtitleSnippetParent.itemList?.getOrNull(0)
                    // The aspect ratio comes from the first item only: its image for an
                    // ImageDataProvider, or its image or video media for media type 2.
                    val aspectRatio: Float? = when (firstGalleryItem) {
                        is ImageDataProvider -> firstGalleryItem.imageData?.aspectRatio
                        is MediaSnippetType2Data -> {
                            when (val media = firstGalleryItem.mediaContent?.mediaData) {
                                is ImageData -> media.aspectRatio
                                is NetworkVideoData -> media.aspectRatio
                                else -> null
                            }
                        }
                        else -> null
                    }
                    titleSubtitleSnippetParent.itemList?.forEach { item ->
                        var galleryData: Any? = item
                        val isType19 = item is ImageTextSnippetDataType19
                        // Gallery keys are type_19, type_16, type_9, or for media items
                        // media_video_2 for "video", media_image_1 for "image", and any other
                        // media type as its own string. Items matching none, or with a null media
                        // type, are skipped.
                        val galleryType = when {
                            isType19 -> "type_19"
                            item is ImageTextSnippetDataType16 -> "type_16"
                            item is FImageTextSnippetDataType9 -> "type_9"
                            item is MediaSnippetType2Data -> when (item.mediaContent?.mediaType) {
                                "video" -> "media_video_2"
                                "image" -> "media_image_1"
                                else -> item.mediaContent?.mediaType
                            }
                            else -> null
                        } ?: return@forEach

                        // Type 19 and type 16 items keep themselves as gallery data. Media items
                        // keep themselves unless their media type is "type_9", in which case their
                        // mediaData is used.
                        if (!isType19 && item !is ImageTextSnippetDataType16) {
                            if (item is MediaSnippetType2Data) {
                                if (item.mediaContent?.mediaType == "type_9") {
                                    galleryData = item.mediaContent?.mediaData
                                }
                            } else if (item is FImageTextSnippetDataType9) {
                                // The type 9 subtitle is parsed as dd-MM-yyyy HH:mm:ss in the
                                // default locale. A parse failure is logged to CrashLogger and
                                // leaves time at -1. Either way the item itself stays as its
                                // gallery data.
                                val text = item.subtitleData?.text
                                val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
                                var time = -1L
                                if (text != null) {
                                    try {
                                        if (text.isNotEmpty()) {
                                            val date = format.parse(text)
                                            if (date != null) {
                                                time = date.time
                                            }
                                        }
                                    } catch (e: ParseException) {
                                        CrashLogger.logException(e)
                                    }
                                }
                                if (time > 0L) {
                                    Calendar.getInstance().timeInMillis
                                }
                            } else {
                                galleryData = null
                            }
                        }
                        galleryItems.add(CarouselGalleryItem(galleryType, galleryData))
                    }
                    // An empty gallery adds nothing, and the method still returns without the
                    // layout handling below.
                    if (galleryItems.isNotEmpty()) {
                        dataList.add(
                            ZCarouselGalleryRvData(
                                galleryItems,
                                shouldAutoScroll,
                                1,
                                true,
                                aspectRatio = aspectRatio
                            )
                        )
                    }
                    return isListHandled
                }
                // With exactly one item, it is added as is when it is type 16, type 19 or an F
                // type 9. Lists of any other size add nothing on this path.
                titleSubtitleSnippetParent.itemList?.takeIf { it.size == 1 }?.let { list ->
                    list.getOrNull(0)?.let { vrData ->
                        (vrData as? ImageTextSnippetDataType16)?.let {
                            dataList.add(it)
                        }

                        (vrData as? ImageTextSnippetDataType19)?.let {
                            dataList.add(it)
                        }

                        (vrData as? FImageTextSnippetDataType9)?.let {
                            dataList.add(it)
                        }
                    }
                }
                return isListHandled
            }

            "garrania_image_text_snippet_type_14",
            "garrania_image_text_snippet_type_4" -> {
                // These two grid types go straight to grid handling with the parent's maxCount and
                // the layout's collapsedCount, with no title row or buttons. snippetResponseData
                // must not be null here.
                titleSubtitleSnippetParent.itemList?.let {
                    val maxCount = titleSubtitleSnippetParent.maxCount
                    val collapsedCount = snippetResponseData!!.layoutData?.collapsedCount
                    handleGridSnippetItemList(it, dataList, maxCount, collapsedCount)
                }
                return isListHandled
            }

            "tag_layout_type_1" -> {
                val dataListTemp = ArrayList<UniversalRvData>()
                (titleSubtitleSnippetParent.itemList as? ArrayList<UniversalRvData>)?.let {
                    dataListTemp.addAll(it)
                }
                // The title row is always added here, even with no title text, and wired to
                // listActionLD.
                addTitleRvData(
                    titleSubtitleSnippetParent = titleSubtitleSnippetParent,
                    dataList = dataList,
                    bgColor = titleSubtitleSnippetParent.bgColor,
                    listActionLD = listActionLD
                )
                // Only TagLayoutItemDataType1 items are kept in the single tag row.
                dataList.add(
                    TagLayoutDataType1(
                        dataListTemp.filterIsInstance<TagLayoutItemDataType1>(),
                        titleSubtitleSnippetParent.bgColor
                    )
                )
                return isListHandled
            }

            "ticker_snippet_type_1" -> {
                // Only ResBottomContainer items are kept. A null itemList passes null to the
                // renderer data.
                val items = titleSubtitleSnippetParent.itemList
                    ?.filterIsInstanceTo(ArrayList<ResBottomContainer>())
                dataList.add(
                    BottomImageSubtitleRendererData(
                        bottomImageSubtitle = items,
                        bgColor = titleSubtitleSnippetParent.bgColor
                    )
                )
                return isListHandled
            }

            "multi_line_text_snippet_type_1" -> {
                val items = ArrayList<UniversalRvData>()
                (titleSubtitleSnippetParent.itemList as? ArrayList<UniversalRvData>)?.let {
                    items.addAll(it)
                }
                // Without title text or an image URL the items are added as they are. Otherwise a
                // title row with page-side top and bottom margins comes first.
                if (TextUtils.isEmpty(titleSubtitleSnippetParent.titleData?.text) && TextUtils.isEmpty(
                        titleSubtitleSnippetParent.titleImage?.url
                    )
                ) {
                    dataList.addAll(items)
                } else {
                    val bgColor = titleSubtitleSnippetParent.bgColor
                    val layoutConfigData = LayoutConfigData()
                    layoutConfigData.marginTop = R.dimen.sushi_spacing_page_side
                    layoutConfigData.marginBottom = R.dimen.sushi_spacing_page_side
                    addTitleRvData(titleSubtitleSnippetParent, dataList, bgColor, layoutConfigData = layoutConfigData)
                    dataList.addAll(items)
                }
                return isListHandled
            }

            "image_text_snippet_type_36" -> {
                // Type 36 items are gathered into one ImageTextSnippetDataType36Item row under a
                // title row that is always added.
                val items = ArrayList<ImageTextSnippetDataType36>()
                titleSubtitleSnippetParent.itemList?.forEach { item ->
                    (item as? ImageTextSnippetDataType36)?.let { items.add(it) }
                }
                addTitleRvData(
                    titleSubtitleSnippetParent = titleSubtitleSnippetParent,
                    dataList = dataList,
                    listActionLD = listActionLD
                )
                dataList.add(ImageTextSnippetDataType36Item(items))
                return isListHandled
            }
        }

        // From here on snippetResponseData must not be null; !! throws otherwise.
        val layoutData = snippetResponseData!!.layoutData
        val bgColor = titleSubtitleSnippetParent.bgColor

        // Each item gets a span config from section count and layout type when layout data exists,
        // and the parent's background colour when one is set. Both happen before any layout path
        // reads them.
        titleSubtitleSnippetParent.itemList?.forEach {
            if (layoutData != null) {
                (it as? SpanLayoutProvider)?.spanLayoutConfig =
                    SpanLayoutConfig.create(layoutData.sectionCount, layoutData.layoutType)
            }
            if (bgColor != null) {
                (it as? BackgroundColorProvider)?.bgColor = bgColor
            }
        }

        // A parent colour of type white, in any case, gives a null list colour and false. Any
        // other colour is used for the title, list and button rows, and a null colour gives false.
        val bgColor1 = titleSubtitleSnippetParent.bgColor
        val listBgColor: ColorData?
        if ("white".equals(bgColor1?.type, ignoreCase = true)) {
            listBgColor = null
            isListHandled = false
        } else {
            isListHandled = titleSubtitleSnippetParent.bgColor != null
            listBgColor = titleSubtitleSnippetParent.bgColor
        }

        val itemList = titleSubtitleSnippetParent.itemList

        // Nothing below runs when itemList is null, including the bottom and collapse buttons.
        itemList?.let { items ->
            if (!TextUtils.isEmpty(titleSubtitleSnippetParent.titleData?.text) || !TextUtils.isEmpty(
                    titleSubtitleSnippetParent.titleImage?.url
                )
            )
                // The title row here always uses zero letter spacing and the list colour.
                addTitleRvData(
                    titleSubtitleSnippetParent = titleSubtitleSnippetParent,
                    dataList = dataList,
                    bgColor = listBgColor,
                    letterSpacing = 0f,
                    listActionLD = listActionLD
                )

            (titleSubtitleSnippetParent.header?.data as? UniversalRvData)?.let {
                // A header whose data is UniversalRvData goes between the title row and the list
                // rows.
                dataList.add(it)
            }

            // Layout types not listed here add no item rows, though the title, header and buttons
            // still appear.
            when (snippetResponseData.layoutData?.layoutType) {
                "carousel" -> {
                    handleCarouselSnippetItemList(
                        items,
                        titleSubtitleSnippetParent,
                        snippetResponseData,
                        listActionLD,
                        dataList,
                        listBgColor,
                        snippetResponseData.layoutData?.visibleCards
                    )
                }

                "grid" -> {
                    handleGridSnippetItemList(
                        items = items,
                        dataList = dataList,
                        maxCount = titleSubtitleSnippetParent.maxCount,
                        collapsedCount = snippetResponseData.layoutData?.collapsedCount
                    )
                }

                "multi_scroll_carousel" -> {
                    // Only type 1 image text items are kept, each tagged
                    // "image_text_snippet_type_1". The section count defaults to 1.
                    val distinctCarousels = ArrayList<MultiScrollViewItem>()
                    titleSubtitleSnippetParent.itemList?.forEach {
                        (it as? ImageTextSnippetDataType1)?.let { snippet ->
                            distinctCarousels.add(
                                MultiScrollViewItem(
                                    "image_text_snippet_type_1",
                                    snippet
                                )
                            )
                        }
                    }
                    dataList.add(
                        ZMultiScrollViewRvData(
                            distinctCarousels,
                            snippetResponseData.layoutData?.shouldAutoScroll,
                            snippetResponseData.layoutData?.sectionCount ?: 1
                        )
                    )
                }

                "staggered" -> {
                    val layoutConfig = snippetResponseData.layoutData
                    // Staggered rows are built only when the first item is type 3; otherwise this
                    // layout adds nothing.
                    if (items.getOrNull(0) is ImageTextSnippetDataType3) {
                        // items are grouped into sections of sectionCount items
                        val list = ArrayList<List<UniversalRvData>>()
                        var tempList = ArrayList<UniversalRvData>()
                        items.forEach { vrData ->
                            tempList.add(vrData)
                            // A group closes when it reaches sectionCount items. For example, 7
                            // items with sectionCount 3 give groups of 3, 3 and 1; a count that is
                            // never reached leaves all items in one group.
                            if (layoutConfig != null && tempList.size == layoutConfig.sectionCount) {
                                list.add(tempList)
                                tempList = ArrayList()
                            }
                        }
                        // The last group may hold fewer than sectionCount items.
                        if (tempList.isNotEmpty()) list.add(tempList)
                        dataList.add(
                            FenteVoDataType1(
                                list,
                                titleSubtitleSnippetParent.bgColor,
                                scrollSpeedRatio = layoutConfig?.horizontalScrollSpeedRatio,
                                maxScrollOffset = layoutConfig?.maxScrollOffset,
                                scrollToPos = 1073741823
                            )
                        )
                    }
                }
            }

            // A bottom button is added only when it has non-empty text.
            if (titleSubtitleSnippetParent.bottomButton != null &&
                !TextUtils.isEmpty(titleSubtitleSnippetParent.bottomButton?.text)
            ) {
                val bottomButton = titleSubtitleSnippetParent.bottomButton
                // image_text_snippet_type_38 and v2_image_text_snippet_type_16 use width type -2
                // and all other types -1. Only type 38 gets its own margins and paddings.
                val isWrapButton =
                    type == "image_text_snippet_type_38" || type == "v2_image_text_snippet_type_16"
                val width = if (isWrapButton) -2 else -1
                val layoutConfig = if (type == "image_text_snippet_type_38") {
                    LayoutConfigData(
                        marginStart = R.dimen.dimen_0,
                        marginEnd = R.dimen.dimen_0,
                        paddingStart = R.dimen.sushi_spacing_macro,
                        paddingEnd = R.dimen.sushi_spacing_macro,
                        paddingTop = R.dimen.sushi_spacing_micro,
                        paddingBottom = R.dimen.sushi_spacing_base
                    )
                } else {
                    LayoutConfigData()
                }
                // A missing type or size becomes solid or large. The static colour is always red
                // 400, and the corner radius is v15_corner_radius.
                val buttonItemData = ZButtonItemData(
                    widthType = width,
                    heightType = -2,
                    buttonType = bottomButton?.type ?: "solid",
                    buttonDimension = bottomButton?.size ?: "large",
                    text = TextData(bottomButton?.text ?: "", null, null),
                    prefixIcon = bottomButton?.prefixIcon,
                    suffixIcon = bottomButton?.suffixIcon,
                    action = bottomButton?.clickAction,
                    fontTextColour = null,
                    strokeColor = bottomButton?.color,
                    buttonColor = null,
                    staticColor = AppResources.getColor(R.color.sushi_red_400),
                    gravity = bottomButton?.buttonAlignment,
                    isEnabled = true,
                    layoutConfigData = layoutConfig,
                    cornerRadius = R.dimen.v15_corner_radius
                )
                // The renderer takes the list colour, and the bottom button's tracking data is
                // copied into it before it is added.
                ZButtonItemRendererData(
                    buttonItemData,
                    listBgColor
                ).apply {
                    titleSubtitleSnippetParent.bottomButton?.let {
                        this.extractAndSaveBaseTrackingData(it)
                    }
                }
                    .let(dataList::add)
            }

            // A collapse button follows whenever layout data has a collapsedCount. Its action
            // names the snippet by the parent's id, or by the snippet's index as a string, such as
            // "3", when the id is null.
            if (snippetResponseData.layoutData?.collapsedCount != null)
                dataList.add(
                    ZCollapsibleButtonRendererData(
                        clickAction = ActionItemData().apply {
                            snippetIdentifier = titleSubtitleSnippetParent.id ?: index.toString()
                        }
                    )
                )
        }

        return isListHandled
    }

    /**
     * Starts preloading the image of any ImageDataProvider. Other data, a null image or a null URL
     * is ignored.
     */
    fun loadImage(data: UniversalRvData) {
        if (data is ImageDataProvider) {
            val url = data.imageData?.url ?: return
            FImageLoader.preload(
                url,
                7,
                ImageView.ScaleType.FIT_CENTER
            )
        }
    }
}

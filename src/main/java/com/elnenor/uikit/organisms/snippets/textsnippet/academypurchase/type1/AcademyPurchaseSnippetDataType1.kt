/*
 * Holds the display data for a selectable purchase snippet and builds it from user data.
 * fromUserData turns each subtitle into an icon-and-text row, puts the note into one vertical row,
 * and takes both buttons from the input before setting their spacing. The card's unselected look
 * is a white rounded card with a grey stroke, and it has no separate selected look. The id serves
 * as both the category id and the input id, and templateClassType reports the generic state type
 * at runtime.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import callbacks.TextInputField
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.SimpleImageDimension
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SelectableStateData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.reflect.TypeToken
import imagetext.ImageAndTextItem
import java.lang.reflect.Type

data class AcademyPurchaseSnippetDataType1(
    val title: ZTextData,
    val horizontalSubtitles: List<ImageAndTextItem>,
    val verticalSubtitles: List<ImageAndTextItem>,
    var rightButton: ButtonData?,
    var bottomButton: ButtonData?,
    val bottomSubtitle: ZTextData,
    override var isSelected: Boolean?,
    var isSelectable: Boolean,
    val bgColor: ZColorData,
    override val id: String?,
    var subtitle2: List<ImageAndTextItem>? = null
) : SelectableStateData<CornerRadiusBackgroundStrokeData>, SelectableCategoryData, SnippetMarker, TextInputField, UniversalRvData {

    /**
     * This is rebuilt from AppResources on every read, and selectedState returns null, so only
     * this look is supplied.
     */
    override val defaultState: CornerRadiusBackgroundStrokeData
        get() = CornerRadiusBackgroundStrokeData(
            cornerRadius = AppResources.getDimension(R.dimen.size_8),
            backgroundColor = AppResources.getColor(R.color.sushi_white),
            strokeWidth = AppResources.getDimensionPixelOffset(R.dimen.dimen_one_point_five),
            strokeColor = AppResources.getColor(R.color.sushi_grey_200)
        )
    override val selectedState: CornerRadiusBackgroundStrokeData?
        get() = null

    /**
     * Both ids fall back to an empty string only when id is null, but fromUserData always sets id
     * from userId.toString(), which cannot return null.
     */
    override val categoryId: Any
        get() = id ?: ""

    override val inputId: Any
        get() = id ?: ""

    /**
     * Subclassing TypeToken keeps the generic argument, so templateClassType reports the full
     * parameterized type instead of a raw one, with a new token made on each read.
     */
    class TemplateTypeToken : TypeToken<SelectableStateData<CornerRadiusBackgroundStrokeData>>()

    override val templateClassType: Type get() {
        return TemplateTypeToken().type
    }

    companion object {
        fun fromUserData(
            data: APUserData,
            errorColorOverride: String?
        ): AcademyPurchaseSnippetDataType1 {
            // Nulls in the input fall back here: isSelectable and isSelected become false, and a
            // missing subtitles list becomes an empty list. verticalSubtitles always holds exactly
            // one imageless row with the note.
            return AcademyPurchaseSnippetDataType1(
                title = ZTextData.fromTextData(24, data.titleData),
                subtitle2 = null,
                isSelectable = data.isSelectable ?: false,
                isSelected = data.isSelected ?: false,
                horizontalSubtitles = data.subtitles?.mapIndexed { index, element ->
                    val imageData = element.item?.image
                    val dimen = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    // This writes the size onto the ImageData held by the input item, so the
                    // caller's object changes, with both sides set to femto spacing.
                    imageData?.imageDimensionInterface = SimpleImageDimension(dimen, dimen)
                    val image = ZImageData.fromImageData(imageData)
                    // Every item except the last one gets the given text
                    val title = ZTextData.fromTextData(11, element.item?.title,
                        colorOverride = R.color.sushi_grey_700,
                        colorErrorOverride = errorColorOverride.takeIf { index != data.subtitles.size - 1 } ?: "")
                    // The first row never gets spacing, and later rows get mini spacing only when
                    // they have an image. For example, index 1 with an image gets mini, while
                    // index 2 without one gets 0.
                    val bottomMargin = if (index != 0) {
                        if (element.item?.image != null)  R.dimen.sushi_spacing_mini else R.dimen.dimen_0
                    } else {
                        R.dimen.dimen_0
                    }
                    val textLayoutConfig = LayoutConfigData(0, 0, 0, 0, 0, 0, bottomMargin)
                    ImageAndTextItem(
                        imageData = image,
                        textData = ZTextViewItemData(
                            textData = title,
                            layoutConfig = textLayoutConfig,
                            iconInset = AppResources.getDimensionPixelOffset(R.dimen.sushi_textsize_030)
                        )
                    )

                } ?: listOf(),
                bottomButton = data.bottomButton,
                rightButton = data.rightButton,
                bottomSubtitle = ZTextData.fromTextData(11, data.errorLabel),
                verticalSubtitles = listOf(ImageAndTextItem(
                    ZImageData.fromImageData(null),
                    textData = ZTextViewItemData(
                        textData = ZTextData.fromTextData(11, data.note),
                        layoutConfig = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_mini),
                    ))),
                bgColor = ZColorData.create(
                    data.bgColor, white = R.color.sushi_white
                ),
                id = data.userId.toString()
            ).apply {
                // These are the input's own button objects, so data.rightButton and
                // data.bottomButton are changed too. The bottom button differs only by a zero in
                // the seventh slot.
                rightButton?.layoutConfig = LayoutConfigData(
                    0, 0, 0, 0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro
                )
                bottomButton?.layoutConfig = LayoutConfigData(
                    0, 0, 0, 0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    0,
                    R.dimen.sushi_spacing_micro
                )
            }
        }
    }
}

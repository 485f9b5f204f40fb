/*
 * Declares the shared data contract for res card snippets. It joins the list-item, toggle-button,
 * click, background, image and title roles into one type, so card views can bind any
 * implementation through it. It also adds subtitle, rating, info and flag fields.
 */
package com.elnenor.uikit.organisms.snippets.rescards

import app.snippet.action.ClickActionProvider
import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Every property is nullable, so implementors may omit any part. Only bgColor, borderColor and
 * titleMinLines are var, so only those can be changed after construction.
 */
interface ZResCardBaseData : UniversalRvData,
    RightToggleButtonProvider,
    ClickActionProvider,
    BackgroundColorProvider,
    ImageDataProvider,
    TitleInterface {

    val subtitle: TextData?
    val rating: RatingData?
    override var bgColor: ColorData?
    override val clickAction: ActionItemData?
    override val imageData: ImageData?
    override val rightToggleButton: ToggleButtonData?
    var borderColor: ColorData?
    val ratingSnippetItemData: List<RatingSnippetItemData?>?
    val infoTitle: TextData?
    override val titleData: TextData?
    val rightBottomFeatureImage: ImageData?
    var titleMinLines: Int?
    val isAd: Boolean?
    val isInActive: Boolean?
}

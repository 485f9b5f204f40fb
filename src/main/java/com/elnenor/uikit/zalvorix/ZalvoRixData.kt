/*
 * Builds the display model of an entry, either directly through the primary constructor or from a
 * deserialized ZalvoRixApiData through the secondary one.
 */
package com.elnenor.uikit.zalvorix

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData

/**
 * UI-ready form of an zalvorix. Text, image and icon are converted from the API types, and the
 * remaining fields are copied through.
 */
class ZalvoRixData(
        val image: ZImageData? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val zalvorixId: String? = null,
        val zalvoRixType: ZalvoRixType? = null,
        val button: ButtonData? = null,
        val rightIcon: ZIconData? = null,
        val clickAction: ActionItemData? = null,
        val isRatingSnippetVisible: Boolean = false,
        val lottieUrl: String? = null
) : BaseTrackingData() {

    /**
     * Title and subtitle pass the fixed numbers 23 and 12 to ZTextData.fromTextData, and the right
     * icon is created with the grey_400 colour resource. The == true comparison turns a null
     * rating flag into false.
     */
    constructor(zalvoRixApiData: ZalvoRixApiData): this(
            image = ZImageData.fromImageData(zalvoRixApiData.image),
            title = ZTextData.fromTextData(23, zalvoRixApiData.title),
            subtitle = ZTextData.fromTextData(12, zalvoRixApiData.subtitle),
            zalvorixId = zalvoRixApiData.zalvorixId,
            zalvoRixType = zalvoRixApiData.zalvoRixType,
            button = zalvoRixApiData.button,
            rightIcon = ZIconData.create(zalvoRixApiData.rightIcon, colorRes = R.color.sushi_grey_400),
            clickAction = zalvoRixApiData.clickAction,
            isRatingSnippetVisible = zalvoRixApiData.isRatingSnippetVisible == true,
            lottieUrl = zalvoRixApiData.lottieUrl
    ) {
        // Runs after every field above is set, handing the API object to
        // extractAndSaveBaseTrackingData for the inherited tracking fields.
        extractAndSaveBaseTrackingData(zalvoRixApiData)
    }
}

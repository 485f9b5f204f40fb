package com.elnenor.uikit.zalvorix

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import km.a_2
import km.c_2

/**
 * Every property has a private setter, so only this class can assign it. Each one stays null until
 * assigned.
 */
class ZalvoRixApiData : BaseTrackingData() {
    @c_2("title")
    @a_2
    var title: TextData? = null
        private set

    @c_2("subtitle")
    @a_2
    var subtitle: TextData? = null
        private set

    @c_2("image")
    @a_2
    var image: ImageData? = null
        private set

    @c_2("zalvorix_id")
    @a_2
    var zalvorixId: String? = null
        private set

    @c_2("type")
    @a_2
    var zalvoRixType: ZalvoRixType? = null
        private set

    @c_2("right_button")
    @a_2
    var button: ButtonData? = null
        private set

    @c_2("right_icon")
    @a_2
    var rightIcon: IconData? = null
        private set

    @c_2("click_action")
    @a_2
    var clickAction: ActionItemData? = null
        private set

    @c_2("lottie_url")
    @a_2
    var lottieUrl: String? = null
        private set

    /**
     * Nullable here. ZalvoRixData maps both null and false to false.
     */
    @c_2("is_rating_snippet_visible")
    @a_2
    var isRatingSnippetVisible: Boolean? = null
        private set

}

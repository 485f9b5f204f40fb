/*
 * Gson model of one entry from the API response. Each field is filled from the JSON key named in
 * its SerializedName and stays null when that key is absent. Setters are private, so values come
 * only from deserialization. ZalvoRixData's secondary constructor reads these fields, and the
 * tracking fields inherited from BaseTrackingData, to build the display model.
 */
package com.elnenor.uikit.zalvorix

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ZalvoRixApiData : BaseTrackingData() {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
        private set

    @SerializedName("image")
    @Expose
    var image: ImageData? = null
        private set

    @SerializedName("zalvorix_id")
    @Expose
    var zalvorixId: String? = null
        private set

    /**
     * The type string is matched against the SerializedName values in ZalvoRixType, and Gson
     * leaves this field null for a string that matches none of them.
     */
    @SerializedName("type")
    @Expose
    var zalvoRixType: ZalvoRixType? = null
        private set

    @SerializedName("right_button")
    @Expose
    var button: ButtonData? = null
        private set

    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null
        private set

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
        private set

    @SerializedName("lottie_url")
    @Expose
    var lottieUrl: String? = null
        private set

    /**
     * Nullable here. ZalvoRixData maps both null and false to false.
     */
    @SerializedName("is_rating_snippet_visible")
    @Expose
    var isRatingSnippetVisible: Boolean? = null
        private set

}

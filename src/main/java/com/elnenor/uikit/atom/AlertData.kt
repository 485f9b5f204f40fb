/*
 * Gson model for an alert popup. It holds optional content (background image, overlay animation,
 * texts, image, icon and bottom container), up to three buttons, and settings for alignment, type,
 * auto-dismiss, blocking and tap dismissal. When Gson is set to skip fields without @Expose, only
 * the annotated fields are read and written. The three separator visibility fields have no JSON
 * key, so they keep their value of 0 until code sets them.
 */
package com.elnenor.uikit.atom

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.AnimationData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Open so that other alert models can extend it, and it inherits tracking fields from
 * BaseTrackingData.
 */
open class AlertData : BaseTrackingData() {
    @Expose
    @SerializedName("id")
    var alertId: String? = null

    @Expose
    @SerializedName("bg_image")
    var bgImage: ImageData? = null

    @Expose
    @SerializedName("overlay_animation")
    var overlayAnimation: AnimationData? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("header")
    var header: TextData? = null

    @Expose
    @SerializedName("image")
    var image: ImageData? = null

    @Expose
    @SerializedName("message")
    var message: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null

    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null

    var separator1Visibility: Int = 0

    var separator2Visibility: Int = 0

    var separator3Visibility: Int = 0

    /**
     * The private setter means that, outside this class, only reflection such as Gson's can assign
     * it. subtitle4 works the same way.
     */
    @Expose
    @SerializedName("subtitle3")
    var subtitle3: TextData? = null
        private set

    @Expose
    @SerializedName("subtitle4")
    var subtitle4: TextData? = null
        private set

    @Expose
    @SerializedName("negative_action")
    var negativeAction: ButtonData? = null

    @Expose
    @SerializedName("positive_action")
    var positiveAction: ButtonData? = null

    @Expose
    @SerializedName("neutral_action")
    var neutralAction: ButtonData? = null

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null

    @Expose
    @SerializedName("auto_dismiss_data")
    var autoDismissData: AutoDismissData? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    /**
     * If the key is missing, this stays true, because Gson builds the class through its no-arg
     * constructor and the initializer runs.
     */
    @Expose
    @SerializedName("dismiss_after_action")
    var dismissPopupAfterAction: Boolean? = true

    @Expose
    @SerializedName("is_blocking")
    var isBlocking: Boolean? = null

    @Expose
    @SerializedName("page_name")
    var pageName: String? = null

    @Expose
    @SerializedName("taps_to_dismiss")
    var tapsToDismiss: Int? = null

    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: AlertBottomContainer? = null

    @Expose
    @SerializedName("icon")
    var icon: IconData? = null


  }

/*
 * Describes one custom alert popup: header, title and two subtitle texts, an image with a confetti
 * overlay, three button slots, a dismiss action and behaviour flags. Every field is a mutable var,
 * and every field has a default, so an instance can be built empty and filled in later.
 */
package com.elnenor.uikit.atom

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.AnimationData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData

data class CustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,


    // second subtitle data
    var subtitle2: TextData? = null,
    var imageData: ImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    var shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    var offerUnlockPopupType: String? = null,
    var popupPriority: Int? = null,
    var header: TextData? = null,
    var trackingHashMap: HashMap<String, String> = HashMap(),
    var dismissActionData: ActionItemData? = null,
    var secondActionButton: ButtonData? = null,
    var neutralActionButton: ButtonData? = null,
    var isBlocking: Boolean = false,
    var dismissPopupAfterAction: Boolean = true
) : BaseTrackingData()

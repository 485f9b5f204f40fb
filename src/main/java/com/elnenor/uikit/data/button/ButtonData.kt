/*
 * Carries one server-driven button as Gson reads it: each field takes the JSON key in its
 * SerializedName, a key missing from the JSON leaves its field null, and ToggleButtonData builds
 * its on/off state on top. layoutConfig is marked Transient, so both Gson and Java serialization
 * skip it.
 */
package com.elnenor.uikit.data.button

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A server-driven button. isActionDisabled and isMarkdown use 1 for true; any other value, null
 * included, counts as false.
 */
open class ButtonData : BaseTrackingData() {

    @SerializedName("id") @Expose
    var id: String? = null

    @SerializedName("text") @Expose
    var text: String? = null

    @SerializedName("subtext") @Expose
    var subtext: String? = null

    @SerializedName("type") @Expose
    var type: String? = null

    @SerializedName("size") @Expose
    var size: String? = null

    @SerializedName("color") @Expose
    var color: ColorData? = null

    @SerializedName("bg_color") @Expose
    var bgColor: ColorData? = null

    @SerializedName("border_color") @Expose
    var borderColor: ColorData? = null

    @SerializedName("font") @Expose
    var font: TextSizeData? = null

    @SerializedName("prefix_icon") @Expose
    var prefixIcon: IconData? = null

    @SerializedName("suffix_icon") @Expose
    var suffixIcon: IconData? = null

    @SerializedName("click_action") @Expose
    var clickAction: ActionItemData? = null

    /**
     * Gson reads an alignment string other than left, right or center as null.
     */
    @SerializedName("alignment") @Expose
    var buttonAlignment: ButtonAlignment? = null

    @SerializedName("is_markdown") @Expose
    var isMarkdown: Int? = null

    @SerializedName("underline") @Expose
    var underlineData: UnderlineButtonData? = null

    /** Margins around the button, set by the screen that shows it (not part of the JSON). */
    @Transient
    var layoutConfig: com.elnenor.uikit.data.config.LayoutConfigData? = null

    /**
     * Kept as the raw Int from the JSON; actionDisabled below reads and writes this same field.
     */
    @SerializedName("is_action_disabled") @Expose
    var isActionDisabled: Int? = null

    @SerializedName("accessibility_text") @Expose
    var contentDescription: String? = null

    /**
     * A second name for isActionDisabled. On the JVM the setter of isActionDisabled is already
     * named setActionDisabled, so these accessors carry their own names to avoid a clash.
     */
    var actionDisabled: Int?
        @JvmName("getActionDisabledValue") get() = isActionDisabled
        @JvmName("setActionDisabledValue") set(value) {
            isActionDisabled = value
        }
}

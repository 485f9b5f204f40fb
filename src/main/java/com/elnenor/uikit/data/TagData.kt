/*
 * Describes a tag: title and subtitle texts, colors, size, shimmer, alignment, shape type,
 * transparency and a click action. Constructor arguments only seed mutable properties that mostly
 * map to JSON keys, so a tag can be built in code or by Gson and changed later. It acts as a list
 * item and exposes its click action.
 */
package com.elnenor.uikit.data

import app.snippet.action.ClickActionProvider
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TagData (title: TextData?= null, subtitle: TextData?=null, tagColorData: ColorData?=null, borderColor: ColorData?=null, tagColor: String?=null, tagTextSize: String?=null, gradientColorData: GradientColorData?=null, shimmerData: ShimmerData?=null, alignment: String?= null, tagType: String?= null): UniversalRvData, Serializable, ClickActionProvider {
    @SerializedName("title")
    @Expose
    var tagText: TextData? = title

    @SerializedName("bg_color")
    @Expose
    var tagColorData: ColorData? = tagColorData

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = borderColor

    var tagColor: String? = tagColor

    @SerializedName("size")
    @Expose
    var tagSize: String? = tagTextSize

    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = gradientColorData

    @SerializedName("shimmer")
    @Expose
    var shimmerData: ShimmerData? = shimmerData

    @SerializedName("alignment")
    @Expose
    var alignment: String? = alignment

     @SerializedName("type")
    @Expose
    var tagType: String? = tagType

    /**
     * Starts at 0.0 whatever the constructor gets. Every constructor parameter has a default, so
     * Kotlin also emits a no-arg constructor, and Gson objects whose JSON lacks this key keep this
     * value.
     */
    @SerializedName("transparency")
    @Expose
    var transparency: Double? = 0.0

    var shouldUnderline: Boolean? = false

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = subtitle

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

    /**
     * Shape names: rounded or capsule, each plain, outline or dashed.
     */
    companion object {
        const val TYPE_ROUNDED = "rounded"
        const val TYPE_CAPSULE = "capsule"
        const val TYPE_ROUNDED_OUTLINE = "rounded_outline"
        const val TYPE_CAPSULE_OUTLINE = "capsule_outline"
        const val TYPE_ROUNDED_DASHED = "rounded_dashed"
        const val TYPE_CAPSULE_DASHED = "capsule_dashed"
    }
}

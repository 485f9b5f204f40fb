/*
 * Sticky call-to-action section item: the title and subtitle sit at the top level, while the
 * action button is nested one level down under "data".
 */
package com.elnenor.uikit.data.video.timeDependant

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StickyCtaData : VideoTimeDependantSectionItem() {
    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose
    @SerializedName("data")
    var data: StickyCtaInnerData? = null

    /**
     * Holds only the "action_button" member, so {"data":{"action_button":{...}}} maps to
     * data.button.
     */
    class StickyCtaInnerData : Serializable {
        @Expose
        @SerializedName("action_button")
        var button: ButtonData? = null
    }
}

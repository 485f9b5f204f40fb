/*
 * Holds one form section's settings as read from JSON: title and subtitle texts, an edit button,
 * an icon, placeholders, date values and validation states. Every property has a private setter
 * and no constructor parameter, so outside code can only read it, and values are filled by
 * reflection, as Gson does. Every property is nullable and starts as null, so a key missing from
 * the JSON leaves null rather than failing.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SectionData : Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null
        private set

    @SerializedName("edit_button")
    @Expose
    var editButton: ButtonData? = null
        private set

    @SerializedName("preferred_center")
    @Expose
    var preferredCenter: PreferredCenterData? = null
        private set

    /**
     * Read from the JSON key "icon" even though the property is named rightIcon.
     */
    @SerializedName("icon")
    @Expose
    var rightIcon: IconData? = null
        private set

    @SerializedName("optional")
    @Expose
    var optional: Boolean? = null
        private set

    @SerializedName("bottom_button_states")
    @Expose
    var bottomButtonStates: BottomButtonStates? = null
        private set

    @SerializedName("placeholder")
    @Expose
    var placeHolder: PlaceholderData? = null
        private set

    @SerializedName("placeholder_container")
    @Expose
    var placeHolderContainer: PlaceholderData? = null
        private set

    @SerializedName("start_date")
    @Expose
    var startDate: Long? = null
        private set

    @SerializedName("end_date")
    @Expose
    var endDate: Long? = null
        private set

    @SerializedName("duration_in_days")
    @Expose
    var durationInDays: Int? = null
        private set

    @SerializedName("product_start_date")
    @Expose
    var productStartDate: Long? = null
        private set

    @SerializedName("states")
    @Expose
    var states: StateData? = null
        private set
}

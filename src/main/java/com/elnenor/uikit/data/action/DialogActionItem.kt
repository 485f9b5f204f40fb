/*
 * Serializable Gson model of one dialog action, carrying an optional nested click action.
 */
package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DialogActionItem(
        @Expose
        @SerializedName("type")
        val type: String? = null,

        @Expose
        @SerializedName("deeplink")
        val deeplink: String? = null,

        @Expose
        @SerializedName("text")
        val text: String? = null,

        @Expose
        @SerializedName("click_action")
        val clickActionItemData: ActionItemData? = null
) : Serializable {
        /**
         * Checks for a default action: a null or blank type counts as default, because null !=
         * false is true. For example, type "default" gives true and "CANCEL" gives false.
         */
        fun isDefaultAction() = type?.isBlank() != false || type.equals("DEFAULT", true)
}

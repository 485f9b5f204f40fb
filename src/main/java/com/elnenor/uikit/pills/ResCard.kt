/*
 * Auto-suggest card wrapping the nullable Data object found under the JSON key res_data.
 */
package com.elnenor.uikit.pills

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResCard(

    @SerializedName(
        "res_data"
    )
    @Expose
    private val resCardData: Data?
) : TypeData.AutoSuggestCard

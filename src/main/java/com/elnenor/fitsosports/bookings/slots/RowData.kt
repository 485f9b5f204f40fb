/*
 * Gson model of one row: a section header read from "section_header", declared non-null, and a
 * nullable list of slots.
 */
package com.elnenor.fitsosports.bookings.slots

import com.elnenor.uikit.organisms.snippets.headers.TitleSubtitleContainer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RowData(

    @SerializedName("section_header")
    @Expose
    val titleSubtitleContainer: TitleSubtitleContainer,

    @SerializedName("slots")
    @Expose
    val slots: List<SlotData>?


):Serializable

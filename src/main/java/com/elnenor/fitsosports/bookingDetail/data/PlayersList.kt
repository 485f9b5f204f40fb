/*
 * Groups a titled list of PlayersDetail entries with an optional bottom button, as read by Gson
 * from JSON.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key player_list is read into list, which stays null when the key is missing.
 */
data class PlayersList (

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData?,

        @SerializedName("player_list")
        @Expose
        val list: List<PlayersDetail>?

): Serializable

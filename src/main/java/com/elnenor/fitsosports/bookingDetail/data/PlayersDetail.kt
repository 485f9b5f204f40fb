/*
 * Maps one entry of the player_list JSON array to an id, an image and a display name, all of them
 * optional.
 */
package com.elnenor.fitsosports.bookingDetail.data

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equality compares all three fields, so two entries with the same id but
 * different names are unequal.
 */
data class PlayersDetail (

        @SerializedName("player_id")
        @Expose
        val playerId: String?,

        @SerializedName("player_image")
        @Expose
        val playerImage: ImageData?,

        @SerializedName("player_name")
        @Expose
        val playerName: TextData?

): Serializable

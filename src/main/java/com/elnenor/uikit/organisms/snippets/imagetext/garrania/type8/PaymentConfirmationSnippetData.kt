/*
 * Root Gson model that pairs an optional top container and an optional bottom container under
 * their JSON keys.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so an empty constructor call is valid.
 */
data class PaymentConfirmationSnippetData(
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null
) : Serializable

package com.elnenor.fitsosports.cartPage

import java.io.Serializable

import gson.Expose
import gson.SerializedName

import callbacks.SnippetActionData

/**
 * Both fields are nullable because either JSON key may be absent. Serializable lets the action be
 * passed in serialized form.
 */
data class CartPendingPaymentActionData(
    @Expose @SerializedName("header")
    val header: HeaderData?,
    @Expose @SerializedName("container")
    val container: ContainerData?
) : SnippetActionData, Serializable

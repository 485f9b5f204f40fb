/*
 * Holds an action payload's header and container sections, both nullable and filled by Gson from
 * the JSON keys "header" and "container".
 */
package com.elnenor.fitsosports.cartPage

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.elnenor.uikit.data.action.ActionData

data class CartPendingPaymentActionData(
    @Expose @SerializedName("header")
    val header: HeaderData?,
    @Expose @SerializedName("container")
    val container: ContainerData?
) : ActionData, Serializable

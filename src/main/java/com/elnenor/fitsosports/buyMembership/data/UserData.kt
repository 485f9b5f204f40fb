/*
 * Holds the server payload for the membership purchase flow, with each property filled by Gson
 * from the snake_case JSON key named in its @SerializedName. Every property defaults to null, so a
 * key missing from the response leaves that property null rather than failing the parse.
 */
package com.elnenor.fitsosports.buyMembership.data

import com.elnenor.fitsosports.buyMembership.planSelection.data.PlanEditInfoData
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.snippets.BuyingForItemData
import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable so an instance can go through Java serialization. header is the only
 * var, so it alone can be replaced after parsing. users and user are separate keys, so both may be
 * set or both may be null.
 */
data class UserData(
    @SerializedName("users") @Expose val users: ArrayList<User>? = null,
    @SerializedName("user") @Expose val user: User? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("edit_info") @Expose val editInfo: EditInfoData? = null,
    @SerializedName("edit_button") @Expose val editButton: ButtonData? = null,
    @SerializedName("add_details_button") @Expose val addDetailsButton: ButtonData? = null,
    @SerializedName("start_date") @Expose val startDate: Long? = null,
    @SerializedName("product_start_date") @Expose val productStartDate: Long? = null,
    @SerializedName("default_section") @Expose val defaultSection: BuyingForItemData? = null,
    @SerializedName("header") @Expose var header: HeaderData? = null,
    @SerializedName("plan_edit_info") @Expose val planEditInfo: PlanEditInfoData? = null,
    @SerializedName("product_details") @Expose val productDetails: ProductDetails? = null
) : Serializable

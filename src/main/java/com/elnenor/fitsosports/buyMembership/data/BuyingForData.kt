/*
 * Holds a Gson-mapped payload of title, info sections, user and child-user data and bottom button
 * states, and lets a caller set its inherited tracking attributes.
 */
package com.elnenor.fitsosports.buyMembership.data

import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.uitracking.TrackingAttributesProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap

data class BuyingForData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("info_data") @Expose val infoData: ArrayList<InfoItemsData>? = null,
    @SerializedName("user_data") @Expose val userData: UserData? = null,
    @SerializedName("child_users_data") @Expose val childUserData: UserData? = null,
    @SerializedName("bottom_button_states") @Expose
    val bottomButtonStates: BottomButtonStates? = null
) : TrackingAttributesProvider() {
    /**
     * Stores the map as the inherited tracking attributes; a null map clears them.
     */
    fun setTrackingAttr(map: HashMap<String, Any>?) {
        // The cast only widens the value type to nullable, so with erased generics it never fails
        // at runtime; the same map instance is stored.
        @Suppress("UNCHECKED_CAST")
        trackingAttributes = map as HashMap<String, Any?>?
    }
}

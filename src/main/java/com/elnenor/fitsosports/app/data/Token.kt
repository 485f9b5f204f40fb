/*
 * Carries three optional credential strings, mapped from the JSON keys token, firebase_id_token
 * and login_hash, each defaulting to null.
 */
package com.elnenor.fitsosports.app.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable


data class Token(
    @Expose
    @SerializedName("token")
    val accessToken: String? = null,


    @Expose
    @SerializedName("firebase_id_token")
    val firebaseToken: String? = null,


    @Expose
    @SerializedName("login_hash")
    val loginHash: String? = null): Serializable

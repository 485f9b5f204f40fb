/*
 * Pairs a response status with the User read from the keys status and user; both are nullable and
 * have no defaults.
 */
package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable


data class UserProfile(

    @Expose
    @SerializedName("status")
    var status: ResponseModel.Status?,

    @Expose
    @SerializedName("user")
    var user: User?
):
    Serializable

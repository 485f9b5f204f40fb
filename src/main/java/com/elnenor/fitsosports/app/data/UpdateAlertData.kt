/*
 * Holds an alert payload read from the key alert_data and an integer alert_type, both nullable and
 * without defaults.
 */
package com.elnenor.fitsosports.app.data

import com.elnenor.uikit.atom.AlertData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable


/**
 * Java serialization of an instance with a non-null alertData also needs AlertData to be
 * Serializable.
 */
data class UpdateAlertData(@Expose
                          @SerializedName("alert_data")
                          val alertData: AlertData?,
                           @Expose
                           @SerializedName("alert_type")


                          val alertType: Int?) : Serializable

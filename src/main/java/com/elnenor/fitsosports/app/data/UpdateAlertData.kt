package com.elnenor.fitsosports.app.data

import com.elnenor.uikit.atom.AlertData

import java.io.Serializable

import km.a_2
import km.c_2

/**
 * No defaults, so callers must pass both. Serializing needs AlertData itself to be Serializable.
 */
data class UpdateAlertData(@a_2
                          @c_2("alert_data")
                          val alertData: AlertData?,
                           @a_2
                           @c_2("alert_type")


                          val alertType: Int?) : Serializable

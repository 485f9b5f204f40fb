package com.elnenor.fitsosports.app.data

import com.elnenor.datakit.utils.models.ResponseModel

import java.io.Serializable

import km.a_2
import km.c_2

/**
 * Both fields are nullable but have no defaults, so both must be passed.
 */
data class UserProfile(

    @a_2
    @c_2("status")
    var status: ResponseModel.Status?,

    @a_2
    @c_2("user")
    var user: User?
):
    Serializable

package com.elnenor.fitsosports.app.data

import java.io.Serializable

import km.a_2
import km.c_2

/**
 * Every field is nullable and defaults to null, so Token() is valid.
 */
data class Token(
    @a_2
    @c_2("token")
    val accessToken: String? = null,


    @a_2
    @c_2("firebase_id_token")
    val firebaseToken: String? = null,


    @a_2
    @c_2("login_hash")
    val loginHash: String? = null): Serializable

package com.elnenor.fitsosports.app.data

import app.birthday.BirthdayData

import java.io.Serializable

import km.a_2
import km.c_2

/**
 * Defaults are 0 or empty strings, except doesProfilePicExist and birthday, which default to null.
 * dateOfBirth alone lacks the a_2/c_2 annotations. Serializing with a non-null birthday needs
 * BirthdayData to be Serializable.
 */
data class User(
    @a_2
    @c_2("user_id")
    var userId: Int? = 0,
    @a_2
    @c_2("name")
    var name: String? = "",

    @a_2
    @c_2("first_name")
    var firstName: String? = "",

    @a_2
    @c_2("profile_picture_hash")
    var profilePicUrl: String? = "",

    @a_2
    @c_2("does_profile_pic_exist")
    var doesProfilePicExist: Boolean? = null,

    @a_2
    @c_2("last_name")
    var lastName: String? = "",

    @a_2
    @c_2("phone")
    var userMobileNumber: String? = "",
    @a_2
    @c_2("email")
    var userEmail: String? = "",

    @a_2
    @c_2("gender")
    var gender: Int? = 0,

    @a_2
    @c_2("bio")
    var bio: String? = "",

    var dateOfBirth: Long = 0L,

    @a_2
    @c_2("birthday")
    var birthday: BirthdayData? = null,

    @a_2
    @c_2("max_sports_active_booking_limit")
    var maxBookingActiveBookingLimit: Int? = 0,

    @a_2
    @c_2("plan_city_id")
    var planCityId: Int? = 0): Serializable

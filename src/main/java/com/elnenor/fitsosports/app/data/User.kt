package com.elnenor.fitsosports.app.data

import app.birthday.BirthdayData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable


/**
 * Defaults are 0 or empty strings, except doesProfilePicExist and birthday, which default to null.
 * dateOfBirth alone lacks the Expose/SerializedName annotations. Serializing with a non-null birthday needs
 * BirthdayData to be Serializable.
 */
data class User(
    @Expose
    @SerializedName("user_id")
    var userId: Int? = 0,
    @Expose
    @SerializedName("name")
    var name: String? = "",

    @Expose
    @SerializedName("first_name")
    var firstName: String? = "",

    @Expose
    @SerializedName("profile_picture_hash")
    var profilePicUrl: String? = "",

    @Expose
    @SerializedName("does_profile_pic_exist")
    var doesProfilePicExist: Boolean? = null,

    @Expose
    @SerializedName("last_name")
    var lastName: String? = "",

    @Expose
    @SerializedName("phone")
    var userMobileNumber: String? = "",
    @Expose
    @SerializedName("email")
    var userEmail: String? = "",

    @Expose
    @SerializedName("gender")
    var gender: Int? = 0,

    @Expose
    @SerializedName("bio")
    var bio: String? = "",

    var dateOfBirth: Long = 0L,

    @Expose
    @SerializedName("birthday")
    var birthday: BirthdayData? = null,

    @Expose
    @SerializedName("max_sports_active_booking_limit")
    var maxBookingActiveBookingLimit: Int? = 0,

    @Expose
    @SerializedName("plan_city_id")
    var planCityId: Int? = 0): Serializable

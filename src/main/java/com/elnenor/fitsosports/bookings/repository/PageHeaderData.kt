/*
 * Holds a page header that Gson fills from JSON: an optional title read from the
 * "scrolled_up_title" key and an optional list of generic actions.
 */
package com.elnenor.fitsosports.bookings.repository

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization succeeds only if TextData and DefaultJsonGenericDataImpl are also
 * serializable.
 */
data class PageHeaderData(
    @SerializedName("scrolled_up_title")
    @Expose
    val title: TextData?,
    @SerializedName("actions")
    @Expose
    val actions: ArrayList<DefaultJsonGenericDataImpl>?
) : Serializable

package com.elnenor.uikit.data.config

import android.view.Gravity
import com.elnenor.fitsosports.R
import java.io.Serializable
import com.google.gson.annotations.Expose

/**
 * Margin and padding fields hold dimension resource ids, not pixel values, so they must be
 * resolved before use. Both gravities default to Gravity.START.
 */
data class LayoutConfigData(
    @Expose
    var marginTop: Int = R.dimen.dimen_0,
    @Expose
    var marginBottom: Int = R.dimen.dimen_0,
    @Expose
    var marginStart: Int = R.dimen.dimen_0,
    @Expose
    var marginEnd: Int = R.dimen.dimen_0,
    @Expose
    var paddingTop: Int = R.dimen.dimen_0,
    @Expose
    var paddingBottom: Int = R.dimen.dimen_0,
    @Expose
    var paddingStart: Int = R.dimen.dimen_0,
    @Expose
    var paddingEnd: Int = R.dimen.dimen_0,
    @Expose
    val layoutGravity: Int = Gravity.START,
    @Expose
    val gravity: Int = Gravity.START
) : Serializable

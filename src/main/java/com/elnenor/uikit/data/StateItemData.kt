/*
 * One state entry from JSON: a numeric age and length plus title and error title texts, each
 * nullable so absent keys stay null.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.text.TextData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StateItemData(
    @SerializedName("age") @Expose
    val age: Int?,
    @SerializedName("length") @Expose
    val length: Int?,
    @SerializedName("error_title") @Expose
    val errorTitle: TextData?,
    @SerializedName("title") @Expose
    val title: TextData?
) : Serializable

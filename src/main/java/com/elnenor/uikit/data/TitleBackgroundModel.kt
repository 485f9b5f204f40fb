/*
 * Holds a nullable title read from the "title" key and exposes it through TitleInterface as a
 * ContainerViewData subclass.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TitleBackgroundModel(
    @Expose @SerializedName("title") override val titleData: TextData?
) : ContainerViewData(), TitleInterface

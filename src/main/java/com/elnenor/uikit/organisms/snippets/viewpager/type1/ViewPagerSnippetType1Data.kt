/*
 * Holds a view pager snippet's list of pages, read from the JSON key "benefits", plus an optional
 * logo and an auto-scroll duration.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type1

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three values have defaults, so a missing key leaves items and logo null; autoScrollDuration
 * has no Gson annotations and starts at 4000.
 */
data class ViewPagerSnippetType1Data(

    @SerializedName("benefits")
    @Expose
    val items: List<ViewPagerSnippetType1ItemData>? = null,

    @SerializedName("logo")
    @Expose
    val logo: ImageData? = null,

    var autoScrollDuration: Long = 4000

) : BaseSnippetData(), UniversalRvData

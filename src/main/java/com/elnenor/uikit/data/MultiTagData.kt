/*
 * Describes a row of tags for a universal RecyclerView list, with an icon and an orientation
 * string.
 */
package com.elnenor.uikit.data

import com.elnenor.uikit.data.interfaces.IconInterface
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The IconInterface icon is read from the JSON "delimiter" key, and the tags are read from
 * "items".
 */
data class MultiTagData(
    @SerializedName("delimiter")
    @Expose
    override val iconData: IconData?,
    @SerializedName("items")
    @Expose
    val tagDataList: List<TagData>?,
    @SerializedName("orientation")
    @Expose
    val orientation: String?,
) : UniversalRvData, IconInterface

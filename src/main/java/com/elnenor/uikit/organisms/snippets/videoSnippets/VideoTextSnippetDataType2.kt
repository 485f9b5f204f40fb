/*
 * Gson-mapped model for a video snippet with a title, a description, a button, a video and
 * restaurant data. It can also take a spacing configuration and a background colour, and it can
 * sit in a universal recycler list.
 */
package com.elnenor.uikit.organisms.snippets.videoSnippets

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import restaurant.RestaurantData

class VideoTextSnippetDataType2(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("description") @Expose val description: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("media") @Expose val video: NetworkVideoData? = null,
    @SerializedName("restaurant") @Expose val restaurant: RestaurantData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BackgroundColorProvider {
    /**
     * Both hooks return true, opting this snippet out of impression and click tracking wherever
     * BaseSnippetData consults them.
     */
    override fun disableImpressionTracking(): Boolean = true
    override fun disableClickTracking(): Boolean = true
}

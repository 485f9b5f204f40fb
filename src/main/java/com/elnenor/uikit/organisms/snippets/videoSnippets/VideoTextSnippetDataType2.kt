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
import km.a_2
import km.c_2
import restaurant.RestaurantData

/**
 * spacingConfiguration and bgColor are mutable vars, so SpacingConfigurationHolder and
 * BackgroundColorProvider users can assign them after construction. All other fields are fixed
 * once built.
 */
class VideoTextSnippetDataType2(
    @c_2("title") @a_2 val title: TextData? = null,
    @c_2("description") @a_2 val description: TextData? = null,
    @c_2("button") @a_2 val button: ButtonData? = null,
    @c_2("media") @a_2 val video: NetworkVideoData? = null,
    @c_2("restaurant") @a_2 val restaurant: RestaurantData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BackgroundColorProvider {
    /**
     * Impression and click tracking are both switched off for this snippet type; these overrides
     * always return true.
     */
    override fun disableImpressionTracking(): Boolean = true
    override fun disableClickTracking(): Boolean = true
}

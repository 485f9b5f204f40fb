/*
 * Holds the share snippet exactly as it arrives from the network. Gson fills each annotated
 * property from the JSON key named in its @SerializedName. Every property is nullable with a null
 * default, so a missing key leaves null. ZShareSnippetDataType1.fromNetworkData reads this object
 * and maps it to the model that the share view binds.
 */
package com.elnenor.uikit.organisms.snippets.share.type1

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.Subtitle4Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShareSnippetDataType1(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose @SerializedName("code")
    val code: TextData? = null,

    @Expose @SerializedName("copy_label")
    val copy: TextData? = null,

    @Expose @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose @SerializedName("share_text")
    val shareText: String? = null,

    @Expose @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose @SerializedName("subtitle3")
    override val subtitle3Data: TextData? = null,

    @Expose @SerializedName("subtitle4")
    override val subtitle4Data: TextData? = null,

    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Subtitle4Interface

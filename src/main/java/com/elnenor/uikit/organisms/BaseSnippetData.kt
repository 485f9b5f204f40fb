package com.elnenor.uikit.organisms

import app.uikit.accessibility.ContentDescriptionProvider
import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A base data object for snippets.
 */
abstract class BaseSnippetData(
    @SerializedName("secondary_click_action")
    @Expose
    open var secondaryClickAction: ActionItemData? = null,

    @Expose
    @SerializedName("accessibility_text")
    override val contentDescription: String? = null,

    @Expose
    @SerializedName("apis")
    open var apis: List<BasicApiResponseData>? = null,

    @SerializedName("blocker_id")
    @Expose
    open var blockerId: String? = null
) : BaseTrackingData(), ContentDescriptionProvider

/*
 * Gson model for one contextual menu option, with a title and a click action.
 */
package com.elnenor.uikit.atom

import app.snippet.action.ClickActionProvider
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * clickAction implements the ClickActionProvider property and stays a var, so callers that go
 * through that interface can replace it after parsing.
 */
data class ContextualItemData (@Expose @SerializedName("title") val title: TextData? = null,
                               @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null)

    : BaseTrackingData(), ClickActionProvider

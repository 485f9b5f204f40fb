/*
 * Describes a snippet that has a current state and a separate set of content for each state.
 * stateConfig is keyed by the same enum that state holds, so looking up the current state gives
 * that state's PlanSnippetDataType3. The map may lack that key, in which case the lookup yields
 * null. spanLayoutConfig and spacingConfiguration have no JSON mapping and are set in code.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type3

import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.IdentifiableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * comparisonHash is read from "hash". state and the two layout fields are var, so they can be
 * changed after parsing without making a copy.
 */
data class LanroMexSnippetDataType3(

    @Expose
    @SerializedName("id")
    override val id: String?,

    @Expose
    @SerializedName("hash")
    val comparisonHash: String?,

    @Expose
    @SerializedName("state")
    var state: PlanSnippetDataType3State?,

    @Expose
    @SerializedName("state_config")
    val stateConfig: Map<PlanSnippetDataType3State, PlanSnippetDataType3>?,

    override var spanLayoutConfig: SpanLayoutConfig?,
    override var spacingConfiguration: SpacingConfiguration?

) : BaseSnippetData(), UniversalRvData, SnippetMarker, SpanLayoutProvider, SpacingConfigurationHolder, IdentifiableItem

/*
 * Describes one type-1 saving snippet as a top container, a bottom container and a border color,
 * each of which may be null, so it can be placed as a UniversalRvData item.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An open class rather than a data class, so equality is by identity; since every parameter has a
 * default, Kotlin also emits a no-argument constructor.
 */
open class SavingSnippetDataType1(
    @Expose
    @SerializedName("top_container")
    val topContainer: SavingSnippetTopContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: SavingSnippetBottomContainer? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, SnippetMarker

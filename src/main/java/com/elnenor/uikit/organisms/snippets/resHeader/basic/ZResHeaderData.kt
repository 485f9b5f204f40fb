/*
 * Carries the content for ZResHeader: title, subtitle, image and right button, plus a click action
 * and spacing that it overrides from its base types; ZResHeader itself reads neither of those two.
 */
package com.elnenor.uikit.organisms.snippets.resHeader.basic

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * Every property defaults to null, so ZResHeaderData() is an empty header; ZResHeader starts with
 * it.
 */
class ZResHeaderData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val image: ZImageData? = null,
    override val clickAction: ActionItemData? = null,
    val rightButton: ButtonData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder

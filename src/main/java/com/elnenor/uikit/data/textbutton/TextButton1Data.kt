package com.elnenor.uikit.data.textbutton

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import km.a_2
import km.c_2

/**
 * Each part is nullable, so a snippet may carry any subset of title, subtitle, button and button
 * description.
 */
data class TextButton1Data(
    @a_2 @c_2("title") val titleData: TextData?,
    @a_2 @c_2("subtitle") val subtitleData: TextData?,
    @a_2 @c_2("button") val buttonData: ButtonData?,
    @a_2 @c_2("button_description") val buttonDescription: TextData?
) : BaseSnippetData()

package com.elnenor.uikit.organisms.snippets.viewpager.type2

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2
import java.io.Serializable

/**
 * Property names and their string keys are offset: subtitle1 reads "subtitle", subtitle2 reads
 * "subtitle1", subtitle3 reads "subtitle2", and id reads "type". Keep the strings unchanged when
 * renaming properties.
 */
data class ViewPagerSnippetType2ItemData(
    @c_2("header")
    @a_2
    val header: TextData? = null,
    @c_2("title")
    @a_2
    val title: TextData? = null,
    @c_2("subtitle")
    @a_2
    val subtitle1: TextData? = null,
    @c_2("subtitle1")
    @a_2
    val subtitle2: TextData? = null,
    @c_2("subtitle2")
    @a_2
    val subtitle3: TextData? = null,
    @c_2("button")
    @a_2
    val button: ButtonData? = null,
    @c_2("type")
    @a_2
    val id: String? = null,
    @c_2("notice")
    @a_2
    val notice: TextData? = null
) : UniversalRvData, Serializable

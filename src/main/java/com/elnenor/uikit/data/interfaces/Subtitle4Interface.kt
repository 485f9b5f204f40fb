/*
 * Extends Subtitle3Interface with a nullable subtitle4Data, redeclaring the title and all three
 * earlier subtitles unchanged.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.text.TextData

interface Subtitle4Interface : Subtitle3Interface {
    override val titleData: TextData?

    override val subtitle2Data: TextData?

    override val subtitle3Data: TextData?

    override val subtitleData: TextData?

    val subtitle4Data: TextData?
}

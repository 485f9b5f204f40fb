/*
 * Extends Subtitle2Interface with a nullable subtitle3Data, redeclaring the title and both earlier
 * subtitles unchanged.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.text.TextData

interface Subtitle3Interface : Subtitle2Interface {
    override val titleData: TextData?

    override val subtitle2Data: TextData?

    override val subtitleData: TextData?

    val subtitle3Data: TextData?
}

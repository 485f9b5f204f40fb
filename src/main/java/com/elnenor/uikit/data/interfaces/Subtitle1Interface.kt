/*
 * Adds a nullable subtitleData1 beside the title and subtitle inherited from
 * DescriptiveTitleInterface.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.text.TextData

interface Subtitle1Interface : DescriptiveTitleInterface {
    val subtitleData1: TextData?
    override val titleData: TextData?
    override val subtitleData: TextData?
}

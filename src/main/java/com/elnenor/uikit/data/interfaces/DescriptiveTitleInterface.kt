/*
 * Extends TitleInterface with a nullable subtitle beside the redeclared title.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.text.TextData

interface DescriptiveTitleInterface : TitleInterface {
    override val titleData: TextData?
    val subtitleData: TextData?
}

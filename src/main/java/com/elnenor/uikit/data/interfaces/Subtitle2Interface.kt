/*
 * Adds a nullable subtitle2Data beside the title and subtitle inherited from
 * DescriptiveTitleInterface.
 */
package com.elnenor.uikit.data.interfaces

import com.elnenor.uikit.data.text.TextData

interface Subtitle2Interface : DescriptiveTitleInterface {

    override val titleData: TextData?

    override val subtitleData: TextData?

    val subtitle2Data: TextData?
}

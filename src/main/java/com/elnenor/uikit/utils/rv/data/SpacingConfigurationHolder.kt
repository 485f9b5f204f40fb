/*
 * Lets a type expose its edge spacings by handing each one off to an optional held configuration.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

interface SpacingConfigurationHolder : SpacingConfiguration, Serializable {
    /**
     * Implementers supply only this; the four getters below read it on each access and keep no
     * copy, so changing it changes them at once.
     */
    val spacingConfiguration: SpacingConfiguration?

    // Each spacing is Int.MIN_VALUE when no spacing configuration is set
    override val topSpacing: Int
        get() = spacingConfiguration?.topSpacing ?: Int.MIN_VALUE

    override val bottomSpacing: Int
        get() = spacingConfiguration?.bottomSpacing ?: Int.MIN_VALUE

    override val leftSpacing: Int
        get() = spacingConfiguration?.leftSpacing ?: Int.MIN_VALUE

    override val rightSpacing: Int
        get() = spacingConfiguration?.rightSpacing ?: Int.MIN_VALUE
}

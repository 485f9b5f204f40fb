/*
 * Declares the four edge spacings a list item can request.
 */
package com.elnenor.uikit.utils.rv.data

import java.io.Serializable

interface SpacingConfiguration : Serializable {
    val topSpacing: Int

    val bottomSpacing: Int

    val leftSpacing: Int

    val rightSpacing: Int
}

/*
 * Gives ConfigurableSpacingDecoration the spacing for each row. It asks the sheet's adapter for
 * the item at that position and reads the configuration that item carries.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import data.ConfigurableSpacingDecoration

class SpacingConfigProvider(private val sheet: GenericBottomSheet) : ConfigurableSpacingDecoration.SpacingProvider {
    /**
     * Only items implementing SpacingConfigurationHolder supply spacing. Other items, or no
     * adapter, get no spacing.
     */
    override fun getSpacingConfiguration(position: Int, child: View, parent: RecyclerView): SpacingConfiguration {
        val data = sheet.adapter?.getItemOrNull(position)
        return (data as? SpacingConfigurationHolder)?.spacingConfiguration ?: NoSpacing
    }

    /**
     * A single shared instance with zero top, bottom, left and right spacing. It is returned
     * instead of null, so callers always get a configuration.
     */
    private object NoSpacing : SpacingConfiguration {
        override val topSpacing = 0
        override val bottomSpacing = 0
        override val leftSpacing = 0
        override val rightSpacing = 0
    }
}

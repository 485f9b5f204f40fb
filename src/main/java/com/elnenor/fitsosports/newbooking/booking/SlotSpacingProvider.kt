/*
 * Supplies per-position spacing and divider choices to a list decorator from the adapter item at a
 * position and the item after it. A row counts as a slot row when it is horizontal data whose
 * first child is ZSlotData. Spacing and dividers for a slot row depend on what follows it. Title
 * rows get extra spacing and a divider below, and the last row gets large bottom spacing. Every
 * other case returns null, so no value is set for it.
 */
package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import utils.getItemAt

class SlotSpacingProvider(private val adapter : UniversalAdapter) : RvItemDecorator {
    override fun isLineSeparator(position: Int): Boolean? {
        return null
    }

    override fun getItemSpacing(position: Int): Int? {
        val currentItem = adapter.getItemOrNull(position)
        val nextItem  = adapter.getItemOrNull(position + 1)
        // A null current item, or one that is not UniversalRvData, is treated as not a slot row.
        val isCurrentItemSlot = (currentItem as? UniversalRvData)?.let { currentData ->
            currentData is BaseHorizontalData && currentData.horizontalListItems.getItemAt(0) is ZSlotData
        } ?: false
        // Branch order matters: a slot row followed by a title gets size_28 before any later
        // check. A title row gets extra spacing even when it is the last row, because the last-row
        // check comes after it.
        return if(isCurrentItemSlot && nextItem is TitleRvData) {
            AppResources.getDimensionPixelOffset(R.dimen.size_28)
        } else if(isCurrentItemSlot && nextItem is ZV2ImageTextSnippetDataType24) {
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        } else if ((currentItem as? UniversalRvData)?.let { currentData ->
                currentData is TitleRvData
            } == true ){
            return AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (isCurrentItemSlot && nextItem is TextButtonSnippetDataType3){
            return AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
        } else if(position == adapter.itemCount-1) {
            AppResources.getDimensionPixelOffset(R.dimen.size_200)
        } else {
            null
        }
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        return null
    }

    /**
     * This repeats the slot detection from getItemSpacing. The divider rules match its
     * slot-before-title, slot-before-image and title branches, but not the text-button case, which
     * gets spacing with no divider.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position)
        val nextItem  = adapter.getItemOrNull(position + 1)
        val isCurrentItemSlot = (currentItem as? UniversalRvData)?.let { currentData ->
            currentData is BaseHorizontalData && currentData.horizontalListItems.getItemAt(0) is ZSlotData
        } ?: false
      if(isCurrentItemSlot && nextItem is TitleRvData) {
          return true
      } else if(isCurrentItemSlot && nextItem is ZV2ImageTextSnippetDataType24) {
          return true
      } else if ((currentItem as? UniversalRvData)?.let { currentData ->
              currentData is TitleRvData
          } == true ){
          return true
      }
        return null
    }
}

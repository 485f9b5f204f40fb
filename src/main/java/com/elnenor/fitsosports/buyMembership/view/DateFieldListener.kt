/*
 * Opens the fragment's start-date picker when the end icon of a date field is tapped, passing the
 * section's durationInDays. Taps on the start icon do nothing.
 */
package com.elnenor.fitsosports.buyMembership.view

import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.molecules.ZTextInputField
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class DateFieldListener(
    private val fragment: BuyingForMyselfFragment,
    private val field: ZTextInputField,
    private val sectionData: SectionData
) : SushiTextInputField.EdgeDrawableClickListener {
    override fun onStartDrawableClicked() {
    }

    override fun onEndDrawableClicked() {
        fragment.showStartDatePicker(field.context, sectionData.durationInDays)
    }
}

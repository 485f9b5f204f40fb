/*
 * Turns a section's server data into the display state for a section header with a placeholder
 * container below it. The companion's fromSectionData converts texts and icons into Z-typed data,
 * using fixed typography codes and a red tint resource, and passes buttons and bottom-button
 * states through unchanged. shouldShowEditButton is set from whether the placeholder container has
 * an edit button, so the two always agree on creation.
 */
package com.elnenor.uikit.snippets

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.BaseTrackingData

/**
 * fromSectionData never sets preferredCenterData or shouldShowPlaceholderContainer, so they stay
 * null and true unless a caller changes these var fields later.
 */
data class SectionPlaceholderContainerData(
    val id : String? = null,
    val title: ZTextData? = null,
    var subtitle: ZTextData? = null,
    val rightIcon: ZIconData? = null,
    var placeholderTitle: ZTextData? = null,
    val rightText: ZTextData? = null,
    var placeholderIcon: ZIconData? = null,
    var editButton: ButtonData? = null,
    var preferredCenterData: PreferredCenterSportsData? = null,
    var shouldShowEditButton: Boolean = false,
    val rightButton: ButtonData? = null,
    val placeholderActionButton: ButtonData? = null,
    val bottomButtonStates: BottomButtonStates? = null,
    var shouldShowPlaceholderContainer: Boolean = true
) : BaseTrackingData(){
    companion object{
        // Builds the container data from a section; returns null when there is no section.
        fun fromSectionData(sectionData: SectionData?, id: String?): SectionPlaceholderContainerData? {
            if(sectionData == null){
                return null
            }

            // The section's editButton is used twice here: as rightButton unchanged, and its label
            // and colour copied into rightText.
            return SectionPlaceholderContainerData(
                id = id,
                title = ZTextData.fromTextData(
                    textData = sectionData.title,
                    typographyType = 33
                ),
                subtitle = ZTextData.fromTextData(
                    textData = sectionData.subtitle,
                    typographyType = 23
                ),
                rightIcon = ZIconData.fromIconData(sectionData.rightIcon,
                    tintId = R.color.sushi_red_500),
                rightText = ZTextData.fromTextData(
                    textData = TextData(sectionData.editButton?.text).apply {
                        // A new TextData is built even when editButton is null, so rightText is
                        // given a TextData whose text and colour are null rather than no TextData.
                        color = sectionData.editButton?.color
                    },
                    typographyType = 22,
                    colorId = R.color.sushi_red_500
                ),
                placeholderTitle = ZTextData.fromTextData(
                    textData = sectionData.placeHolderContainer?.title,
                    typographyType = 23,
                    colorId = R.color.sushi_red_500
                ),
                placeholderIcon = ZIconData.fromIconData(sectionData.placeHolderContainer?.iconData,
                    tintId = R.color.sushi_red_500),
                editButton = sectionData.placeHolderContainer?.editButton,
                shouldShowEditButton = sectionData.placeHolderContainer?.editButton != null,
                rightButton = sectionData.editButton,
                placeholderActionButton = ButtonData().apply {
                    // The action button is always created, and its clickAction is null when the
                    // section has no placeholder container.
                    clickAction = sectionData.placeHolderContainer?.clickAction
                    // Tracking data is extracted only when a placeholder container exists; this
                    // runs in the button's apply block, where no container instance is in scope.
                    sectionData.placeHolderContainer?.let { placeHolderContainer ->
                        extractAndSaveBaseTrackingData(placeHolderContainer)
                    }
                },
                bottomButtonStates = sectionData.bottomButtonStates
            )
        }
    }
}

/*
 * Serializable holder that pairs a nullable list of image-and-text rows with a nullable edit
 * button.
 */
package com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1

import com.elnenor.uikit.data.button.ButtonData
import imagetext.ImageAndTextItem
import java.io.Serializable

data class AcademyPurchaseSnippetPayloadHelper(
    val slotDetailsList: List<ImageAndTextItem>?,
    val editButton: ButtonData?
) : Serializable

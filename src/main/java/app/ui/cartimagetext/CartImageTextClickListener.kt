/*
 * Receives the two button clicks of a cart image-text item, which may be null.
 */
package app.ui.cartimagetext

import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData

interface CartImageTextClickListener {
    fun onTitleButtonClick(item: CartImageTextTypeData?)
    fun onRightButtonClick(item: CartImageTextTypeData?)
}

package imagetext

import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData

/** One entry of a subtitle row: an image beside a text. */
data class ImageAndTextItem(
    val imageData: ZImageData,
    val textData: ZTextViewItemData
) {
    val image: ZImageData get() = imageData
    val text: ZTextViewItemData get() = textData
}

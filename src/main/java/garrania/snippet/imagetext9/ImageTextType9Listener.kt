/*
 * Receives type 9 image-text clicks; the clicked data may be null.
 */
package garrania.snippet.imagetext9

import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9

interface ImageTextType9Listener {
    fun onFImageTextType9Click(data: FImageTextDataType9?)
}

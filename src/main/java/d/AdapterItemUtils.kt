package d

import com.elnenor.uikit.utils.normalizeCode

object AdapterItemUtils {
    @JvmStatic
    fun <T> getItemOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /** The icon-font glyph of a hex icon code; a code that is not hex is returned as it is. */
    @JvmStatic
    fun iconFromCode(code: String?): String? {
        val hex = code.normalizeCode() ?: return null
        return hex.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: hex
    }
}

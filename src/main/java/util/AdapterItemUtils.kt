package util

import com.elnenor.uikit.utils.normalizeCode
import java.util.Locale

object AdapterItemUtils {
    /** An enum name as a tracking label: "ADD_PAYMENT" gives "add_payment". */
    @JvmStatic
    fun formatName(name: String): String = name.lowercase(Locale.ENGLISH)

    /** The icon-font glyph of a hex icon code; a code that is not hex is shown as it is. */
    @JvmStatic
    fun iconCodeToText(code: String?): String {
        val hex = code.normalizeCode() ?: return ""
        return hex.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: hex
    }
}

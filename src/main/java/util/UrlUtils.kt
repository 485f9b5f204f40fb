package util

object UrlUtils {
    /** The URL without surrounding blanks; no URL gives "", which loads nothing. */
    @JvmStatic
    fun toSafeUrl(url: String?): String = url?.trim() ?: ""
}

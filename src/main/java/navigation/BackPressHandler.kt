package navigation

/** A fragment that consumes the back press when it returns true. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}

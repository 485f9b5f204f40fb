/*
 * Takes a back press, but unlike BackPressHandler it returns no result.
 */
package navigation

interface BackHandler {
    fun handleBackPress()
}

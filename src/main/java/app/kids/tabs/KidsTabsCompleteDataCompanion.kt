/*
 * Has no members of its own, only an empty, unnamed companion object.
 */
package app.kids.tabs

class KidsTabsCompleteDataCompanion {
    companion object
}

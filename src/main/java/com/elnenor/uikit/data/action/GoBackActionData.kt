/*
 * Marker action with no fields, identified by the key "go_back".
 */
package com.elnenor.uikit.data.action

class GoBackActionData: ActionData {
    companion object {
        const val KEY = "go_back"
    }
}

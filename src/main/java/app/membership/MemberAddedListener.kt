/*
 * Callback given the added user and an optional action-data map.
 */
package app.membership

import com.elnenor.uikit.data.RequestUserData

interface MemberAddedListener {
    fun memberAdded(user: RequestUserData, actionData: HashMap<String, Any?>?)
}

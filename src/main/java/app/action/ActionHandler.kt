/*
 * Declares the host-app services that UI code calls through one handle: login state and auth
 * handling, opening links, web pages and deep links, tracking and error logging, text and span
 * formatting, building views by name, boolean flags, identity values, resources and an analytics
 * sink. Because it extends JsonTypeResolver and GsonProvider, every implementer must also resolve
 * types by key and supply a Gson instance. getToggleStateKey is the only member with a default
 * body.
 */
package app.action

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.data.action.AuthActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.WebActionData
import java.lang.reflect.Type
import ui.callbacks.ViewportProvider

interface ActionHandler: JsonTypeResolver, GsonProvider {
    fun isLoggedIn() : Boolean
    fun handleAuth(activity: Activity, actionData: AuthActionData)
    fun openLink(context: Context, link : String)
    fun openWeb(data: WebActionData, activity: Activity)
    fun openDeepLink(context: Context, data: DeeplinkActionData)
    fun trackAction(action : String)
    fun logError(ex : Exception)
    fun setTags(key: String, tags : List<String>)
    /**
     * Only bindingString is required; the other arguments default to false or null, so callers may
     * pass just the string.
     */
    fun formatSpan(bindingString: String?,
                   isItalic: Boolean? = false,
                   context : Context? = null,
                   size : Int? = null): CharSequence
    /**
     * The result is nullable, so callers must handle getting no view for a given name.
     */
    fun createView(name: String, data : Any, context: Context, listener: Any?, sharedPool: RecyclerView.RecycledViewPool): View?

    fun logEvent(screen: String?, type: String, subtype: String?, timestamp: Int)
    fun setFlag(key: String, value : Boolean)
    fun getBoolean(key: String, default : Boolean): Boolean
    fun formatText(bindingString: String?, viewport: ViewportProvider? = null): String
    fun getUserId(): String
    fun getDeviceId(): String
    fun getSessionId(): String
    fun getToken(): String
    fun getLocales(): Array<String>
    fun getAppVersion(): String
    fun showToast(context: Context, iconData : Any, message: String)
    fun applyStyle(view: View)
    fun getInteger(resourceId: Int): Int
    /**
     * Unlike getInteger, this returns Int?, so a lookup can yield no value.
     */
    fun getDimension(id: Int): Int?
    fun getString(resourceId: Int): String
    /**
     * Sits alongside the inherited resolveType; both map a string key to a nullable Type, and the
     * interface does not link the two.
     */
    fun getType(key: String): Type?

    fun getAnalytics() : AnalyticsSink
    /** The tracking attribute under which a toggle button's new state (1 on, 0 off) is sent. */
    fun getToggleStateKey(): String = "toggle_state"
}

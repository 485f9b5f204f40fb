/*
 * Callback for a changed Location and for a map of received data.
 */
package app.location

import com.elnenor.location.storage.Location
import java.util.HashMap

interface LocationCallback {
    fun onLocationChanged(location:Location)
    fun onDataReceived(data: HashMap<String, Any?>)
}

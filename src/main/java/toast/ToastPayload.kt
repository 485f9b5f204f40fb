/*
 * Immutable value pairing toast action data with an id and a source id; data class equality
 * compares all three.
 */
package toast

import com.elnenor.uikit.data.ToastType2ActionData

data class ToastPayload(val toastType2ActionData: ToastType2ActionData, val id: String, val sourceId: String)

/*
 * Sends analytics events built from UI tracking data off the main thread. For each TrackingData
 * entry, execute picks the payload string for the given type and skips entries without one. It
 * parses the common payload and the event payload as JSON maps, then sends one event through the
 * first enabled destination flag, merging caller-supplied properties over the common ones. In
 * every branch the event name comes from the "ename" entry of the event payload.
 */
package com.elnenor.fitsosports.uikit

import analytics.AnalyticsTracker
import analytics.CustomEvent
import analytics.EventBridge
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.uikit.uitracking.TrackingData
import app.action.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UIKitDataTrackerProviderImpl {

    /**
     * Returns at once while the work runs in a new coroutine on Dispatchers.IO, so callers get no
     * completion signal, and events may be sent after the caller has moved on.
     */
    fun execute(
        trackingDatatList: List<TrackingData>?,
        type: String,
        isClevertap: Boolean = false,
        isFirebase: Boolean = false,
        isJumbo: Boolean = false,
        isAppsFlyer: Boolean = false,
        appSideHashMapForCleverTap: Map<String, Any?>? = null,
        appSideHashMapForFirebase: Map<String, Any?>? = null,
        appSideHashMapForJumbo: Map<String, Any?>? = null,
        appSideHashMapForAppsFlyer: Map<String, Any?>? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // "served", "tap" and "impression" read fixed payload fields, and any other type
            // string is looked up through getPayload. A null eventNames yields a null payload,
            // which is skipped below.
            trackingDatatList?.forEach { it1 ->

                val payloadToExecute = when (type) {
                    "served" -> it1.eventNames?.servePayload
                    "tap" -> it1.eventNames?.tapPayload
                    "impression" -> it1.eventNames?.impressionPayload
                    else -> it1.eventNames?.getPayload(type)
                }

                // takeIf makes the whole block a no-op when the payload is null or empty, so
                // entries with no payload for this type send nothing.
                UIKitDataTracker
                    .takeIf { !payloadToExecute.isNullOrEmpty() }
                    ?.run {

                        val commonPayloadParamsMap = HashMap<String, Any>()

                        val jsonParser = JsonParser

                        // A common payload that fails to parse adds an empty map instead of
                        // stopping the loop.
                        it1.commonPayload?.let {
                            commonPayloadParamsMap.putAll((jsonParser.parseMapOrNull(it) ?: emptyMap()) as Map<String, Any>)
                        }

                        // Only the "ename" entry of this map is read below, and the rest of the
                        // event payload is not sent.
                        val payloadParamsMap = HashMap<String, Any>()

                        payloadToExecute?.let {
                            payloadParamsMap.putAll((jsonParser.parseMapOrNull(it) ?: emptyMap()) as Map<String, Any>)
                        }

                        // Each event goes to one tracker only, in this order of priority.
                        if (isClevertap) {
                            val finalPayloadForCleverTap = HashMap<String, Any?>()
                            // The common payload goes in first so that app-side keys override it
                            // on collision, for example common {screen=a} plus app-side {screen=b}
                            // sends screen=b.
                            finalPayloadForCleverTap.putAll(commonPayloadParamsMap)
                            appSideHashMapForCleverTap?.let { it1 -> finalPayloadForCleverTap.putAll(it1) } // app side filters to send to clever tap along with json data
                            val event = CustomEvent(
                                payloadParamsMap["ename"].toString(),
                                NetworkUtils.appVersionParams()
                            )
                            event.addProperties(finalPayloadForCleverTap)
                            // This branch and the next build the same event and differ only in the
                            // two boolean arguments passed to dispatch.
                            AnalyticsTracker.dispatch(event, false, true)
                        } else if (isFirebase) {
                            val finalPayloadForFireBase = HashMap<String, Any?>()
                            finalPayloadForFireBase.putAll(commonPayloadParamsMap)
                            appSideHashMapForFirebase?.let { it1 -> finalPayloadForFireBase.putAll(it1) }
                            val event =
                                CustomEvent(payloadParamsMap["ename"].toString(), NetworkUtils.appVersionParams())
                            event.addProperties(finalPayloadForFireBase)
                            AnalyticsTracker.dispatch(event, true, false)
                        } else if (isAppsFlyer) {
                            val finalBranchPayload = HashMap<String, Any?>()
                            finalBranchPayload.putAll(commonPayloadParamsMap)
                            appSideHashMapForAppsFlyer?.let { it1 -> finalBranchPayload.putAll(it1) }
                            // This branch skips CustomEvent and hands the name and merged map to
                            // EventBridge's listener, so nothing is sent when no listener is set.
                            val ename =
                                payloadParamsMap["ename"].toString()
                            EventBridge.eventListener?.onEvent(ename, finalBranchPayload)
                        }
                    }

            }
        }
    }
}

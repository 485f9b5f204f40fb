/*
 * Defines an analytics destination for screen and purchase events, flushing, and an enabled check
 * that may answer null.
 */
package app.action

import tracking.PageEvent

interface AnalyticsSink {
    fun trackScreen(event: PageEvent?, screenName: String,parameters: Map<String, Any?>?= null)
    fun trackPurchase(event: PageEvent?, parameters: Map<String, Any?>?= null, purchase: Map<String, Any?>?= null, products: Map<String, Any?>?= null)
    fun flush(event: PageEvent?)
    fun isEnabled(): Boolean?
}

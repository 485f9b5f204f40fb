/*
 * Two named events for the add-user-and-purchase API call and its failure.
 */
package purchaseevents

import events.NamedEvent

object PerformAddUserAndPurchaseApi : NamedEvent("perform_add_user_and_purchase_api")
object PerformAddUserAndPurchaseFailed : NamedEvent("perform_add_user_and_purchase_failed")

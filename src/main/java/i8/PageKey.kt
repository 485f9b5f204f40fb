/*
 * Bus key that is exactly the page type given; data-class equality compares that type.
 */
package i8

import events.NamedEvent

data class PageKey(val pageType: String) : NamedEvent(pageType)

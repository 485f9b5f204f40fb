/*
 * Safety info pages, each paired with the string key held in page.
 */
package com.elnenor.fitsosports.membership.safetyinfo

enum class SafetyPageType(val page: String) {
    DECLARATION("declaration"),
    CONSENT_FORM("consent_form"),
    EMERGENCY_CONTACT("emergency_contact")
}

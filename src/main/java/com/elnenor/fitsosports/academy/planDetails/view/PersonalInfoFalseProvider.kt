/*
 * A no-argument predicate object that returns false on every call.
 */
package com.elnenor.fitsosports.academy.planDetails.view

internal object PersonalInfoFalseProvider: () -> Boolean {
    override fun invoke(): Boolean = false
}

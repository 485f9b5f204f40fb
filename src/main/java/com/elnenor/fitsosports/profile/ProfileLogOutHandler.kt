/*
 * Contract for triggering a logout. ProfileActivity implements it by calling the view model's
 * logout API.
 */
package com.elnenor.fitsosports.profile

interface ProfileLogOutHandler {
    fun logOut()
}

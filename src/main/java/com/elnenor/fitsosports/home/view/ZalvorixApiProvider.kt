/*
 * Builds a ZalvorixApi implementation through ApiClient, once per provider instance.
 */
package com.elnenor.fitsosports.home.view

import api.ApiClient

class ZalvorixApiProvider {
    val api = ApiClient.create(ZalvorixApi::class.java)
}

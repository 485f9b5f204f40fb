/*
 * Lists the ways a data request can be triggered, including paging and refresh.
 */
package com.elnenor.fitsosports.newbooking.booking

enum class RequestType { NORMAL, PULL_TO_REFRESH, LOAD_MORE, REFRESH }

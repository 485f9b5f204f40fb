/*
 * Holds the API service that membership code reaches through fetcher.apiService.
 */
package com.elnenor.fitsosports.membership

class MembershipDataFetcher(val apiService: MembershipApiService)

/*
 * Holds one SportsApi instance; its companion object is empty.
 */
package app.sports.api

class SportsServiceHolder(val service: SportsApi) {
    companion object {
    }
}

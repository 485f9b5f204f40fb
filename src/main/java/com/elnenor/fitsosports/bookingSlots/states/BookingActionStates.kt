/*
 * Five constants naming booking action stages, in declared order.
 */
package com.elnenor.fitsosports.bookingSlots.states

enum class BookingActionStates {
    SELECT_USERS,
    SELECT_CENTER,
    SELECT_SPORT,
    SELECT_SLOT,
    BOOKING_CONFIRMATION
}

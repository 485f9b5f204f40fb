/*
 * Declares an empty class whose instances hold no state.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

class SportsItemSelectedEvent

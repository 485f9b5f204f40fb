/*
 * Declares no members, so implementing it only tags a type.
 */
package com.elnenor.fitsosports.genericbottomsheet

interface BottomSheetMarker

/*
 * Maps a weight name and a numeric weight to a flat font style index, ten slots per weight name.
 * The order is light, regular, medium, semibold, bold, extrabold.
 */
package com.elnenor.uikit.utils

class FontWeightSpec(var weight: String = "regular", var weightValue: Int = 100) {

    /**
     * The index equals 10 × the name's row plus weightValue / 100, using integer division, so 50
     * gives column 0. For example, "medium" with 700 gives 27. An unlisted value such as 450 takes
     * column 5, giving 25 for "medium". Names match case-sensitively: "semiBold" and "semibold"
     * both match, but "Bold" falls to the else branch and gets 11.
     */
    fun getFontStyleIndex() = when (weight) {
        "light" -> {
            when (weightValue) {
                50 -> 0
                100 -> 1
                200 -> 2
                300 -> 3
                400 -> 4
                500 -> 5
                600 -> 6
                700 -> 7
                800 -> 8
                900 -> 9
                else -> 5
            }
        }
        "regular" -> {
            // The defaults, "regular" and 100, select 11, the same index that any unrecognised
            // name gets.
            when (weightValue) {
                50 -> 10
                100 -> 11
                200 -> 12
                300 -> 13
                400 -> 14
                500 -> 15
                600 -> 16
                700 -> 17
                800 -> 18
                900 -> 19
                else -> 15
            }
        }
        "medium" -> {
            when (weightValue) {
                50 -> 20
                100 -> 21
                200 -> 22
                300 -> 23
                400 -> 24
                500 -> 25
                600 -> 26
                700 -> 27
                800 -> 28
                900 -> 29
                else -> 25
            }
        }
        "semiBold", "semibold" -> {
            when (weightValue) {
                50 -> 30
                100 -> 31
                200 -> 32
                300 -> 33
                400 -> 34
                500 -> 35
                600 -> 36
                700 -> 37
                800 -> 38
                900 -> 39
                else -> 35
            }
        }
        "bold" -> {
            when (weightValue) {
                50 -> 40
                100 -> 41
                200 -> 42
                300 -> 43
                400 -> 44
                500 -> 45
                600 -> 46
                700 -> 47
                800 -> 48
                900 -> 49
                else -> 45
            }
        }
        "extrabold" -> {
            when (weightValue) {
                50 -> 50
                100 -> 51
                200 -> 52
                300 -> 53
                400 -> 54
                500 -> 55
                600 -> 56
                700 -> 57
                800 -> 58
                900 -> 59
                else -> 55
            }
        }
        else -> 11
    }
}

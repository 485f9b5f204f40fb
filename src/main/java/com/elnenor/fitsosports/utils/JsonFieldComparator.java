/*
 * Orders JSONObjects by a single field, reading it as a string, int or double according to
 * sortType. Util.sortJSONArray uses it to sort a JSON array.
 */
package com.elnenor.fitsosports.utils;

import java.util.Comparator;

import org.json.JSONObject;

public final class JsonFieldComparator implements Comparator {
    // 1 = string, 2 = int, 3 = double; any other value compares as equal
    public final int sortType;
    public final String key;

    public JsonFieldComparator(int sortType, String key) {
        this.sortType = sortType;
        this.key = key;
    }

    @Override
    public final int compare(Object first, Object second) {
        JSONObject firstObject = (JSONObject) first;
        JSONObject secondObject = (JSONObject) second;
        int result = 0;
        if (sortType == 1) {
            // A missing key reads as an empty string, so objects without the field sort before any
            // non-empty value.
            result = firstObject.optString(key).compareTo(secondObject.optString(key));
        } else if (sortType == 2) {
            result = firstObject.optInt(key) - secondObject.optInt(key);
        } else if (sortType == 3) {
            // A missing or non-numeric field reads as NaN, and Double.compare orders NaN after
            // every other double.
            result = Double.compare(firstObject.optDouble(key), secondObject.optDouble(key));
        }
        return result;
    }
}

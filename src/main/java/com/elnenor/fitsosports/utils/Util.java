/*
 * Static helpers that mostly stand alone: date-string conversion, formatting epoch seconds,
 * building a view intent, reading an asset as text, analytics and toast wrappers that swallow or
 * report their exceptions, making links clickable, sorting a JSON array by a field, and mapping
 * gender codes to labels. Only sortJSONArray depends on other code in this package, through
 * JsonFieldComparator.
 */
package com.elnenor.fitsosports.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenor.commons.logging.CrashLogger;
import com.elnenor.fitsosports.baseClasses.Sports;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Util implements Serializable {
    public static final boolean enableLogging = false;

    /**
     * The input is parsed with an English locale, so month and day names in inputDate must be
     * English. The output is formatted in the device locale. If parsing fails, inputDate is
     * returned unchanged.
     */
    public static String convertDateFormat(String fromDateFormat, String dateToBeSet, String inputDate) {
        DateFormat inputFormat = new SimpleDateFormat(fromDateFormat, Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat(dateToBeSet, Locale.getDefault());
        try {
            return outputFormat.format(inputFormat.parse(inputDate));
        } catch (ParseException e) {
            System.out.println(e);
            return inputDate;
        }
    }

    public static String getDateFromTimeStamp(long timestamp) {
        // The timestamp is in seconds and is scaled to milliseconds. The result is always
        // formatted in the Asia/Kolkata zone, whatever the device's zone.
        Timestamp stamp = new Timestamp(timestamp * 1000);
        Date date = new Date(stamp.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return sdf.format(date);
    }

    public static Intent getSpecifiedIntent(Context context, String strType, String strTitle2, String strId, int parentPosition, String strUrl3, String strTitle1, String strLat, String strUrl) {
        // Only strType and strUrl decide the result: a VIEW intent for strUrl when strType is
        // "web" and the URL is non-empty, and null in every other case.
        if (strType == null || strType.length() <= 0) {
            return null;
        }
        if ("web".equals(strType) && strUrl.length() > 0) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(strUrl));
                return intent;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static String loadJSONFromFile(String fileName, Context context) {
        try {
            // The whole asset is read into one buffer and decoded as UTF-8. Any IOException gives
            // null.
            InputStream stream = context.getAssets().open(fileName);
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void logFirebaseEvent(FirebaseAnalytics firebaseAnalytics, String eventName, Bundle params) {
        try {
            (firebaseAnalytics != null ? firebaseAnalytics : Sports.firebaseAnalytics).logEvent(eventName, params);
        } catch (Exception ignored) {
        }
    }

    public static void makeLinksFocusable(TextView tv) {
        MovementMethod m = tv.getMovementMethod();
        // LinkMovementMethod is installed only when the view allows clickable links and does not
        // already have one, so an existing LinkMovementMethod is left in place.
        if ((m == null || !(m instanceof LinkMovementMethod)) && tv.getLinksClickable()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void registerUserProperty(FirebaseAnalytics firebaseAnalytics, String property, String value) {
        try {
            // Exceptions are discarded, including one from a null instance.
            firebaseAnalytics.setUserProperty(property, value);
        } catch (Exception ignored) {
        }
    }

    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Failures are reported to the crash logger instead of being thrown.
            CrashLogger.INSTANCE.reportException(e);
        }
    }

    public static JSONArray sortJSONArray(JSONArray jsonArr, String sortByField, int sortDataType) {
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonValues = new ArrayList<>();
        for (int i = 0; i < jsonArr.length(); i++) {
            // optJSONObject yields null for elements that are not objects. The input array is not
            // modified; the sorted copy goes into a new array.
            jsonValues.add(jsonArr.optJSONObject(i));
        }
        // Collections.sort is stable, so objects with equal field values keep their original
        // order.
        Collections.sort(jsonValues, new JsonFieldComparator(sortDataType, sortByField));
        for (int i = 0; i < jsonArr.length(); i++) {
            sortedJsonArray.put(jsonValues.get(i));
        }
        return sortedJsonArray;
    }

    public static String getGender(int gender) {
        // Codes 1, 2 and 3 map to labels; any other code gives an empty string.
        switch (gender) {
            case 1: return "Male";
            case 2: return "Female";
            case 3: return "Other";
            default: return "";
        }
    }
}

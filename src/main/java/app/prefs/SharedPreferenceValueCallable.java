/*
 * Reads one typed value from a SharedPreferences instance when called, so the read can be deferred
 * or run elsewhere as a Callable. Each constructor records the kind of the default it was given in
 * valueType: Boolean is 0, Integer 1, Long 2 and String 3. call() switches on that code to pick
 * the matching getter, and the getter returns the default when the key is absent.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class SharedPreferenceValueCallable implements Callable {
    public final Object defaultValue;
    public final String key;
    public final int valueType;
    public final SharedPreferences preferences;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.valueType) {
            case 0:
                // Unboxing casts defaultValue to the type its constructor fixed, so a null
                // Boolean, Integer or Long default throws NullPointerException here.
                return Boolean.valueOf(this.preferences.getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
            case 1:
                return Integer.valueOf(this.preferences.getInt(this.key, ((Integer) this.defaultValue).intValue()));
            case 2:
                return Long.valueOf(this.preferences.getLong(this.key, ((Long) this.defaultValue).longValue()));
            default:
                // Code 3 lands here, and so would any other code; unlike the boxed cases, a null
                // default is simply returned when the key is missing.
                return this.preferences.getString(this.key, (String) this.defaultValue);
        }
    }

    public SharedPreferenceValueCallable(SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        this.valueType = 0;
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public SharedPreferenceValueCallable(SharedPreferences sharedPreferences, String key, Integer defaultValue) {
        this.valueType = 1;
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public SharedPreferenceValueCallable(SharedPreferences sharedPreferences, String key, Long defaultValue) {
        this.valueType = 2;
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public SharedPreferenceValueCallable(SharedPreferences sharedPreferences, String key, String defaultValue) {
        this.valueType = 3;
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

/*
 * Short name for the Firebase Crashlytics crash-reporting client.
 */
package logging

typealias CrashLogger = com.google.firebase.crashlytics.FirebaseCrashlytics

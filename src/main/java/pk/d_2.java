package pk;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class d_2 {
    private final FirebaseCrashlytics crashlytics;

    private d_2(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public static d_2 a() {
        return new d_2(FirebaseCrashlytics.getInstance());
    }

    public void b(String message) {
        crashlytics.log(message);
    }

    public void b(Throwable throwable) {
        crashlytics.recordException(throwable);
    }

    public void c(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }

    public void d(String userId) {
        crashlytics.setUserId(userId);
    }
}

/*
 * Pairs one of fourteen unrelated target types with a code from 0 to 13, so that varied work can
 * run through the single Runnable interface. Each constructor fixes the code for its own parameter
 * type, and run casts target back to that type, so the two fields must stay in step. Both fields
 * are final, so an instance repeats the same action on every run.
 */
package callbacks;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.measurement.internal.f7_2;
import com.google.android.gms.measurement.internal.k5_2;
import com.google.firebase.messaging.FirebaseMessaging;
import logging.GmsLogger;

import app.task.ConnectionAttempt;
import app.task.ConnectionManager;
import app.task.ConnectionResultReporter;
import prefs.PrefsStore;
import rpc.RpcCallback;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

/**
 * A Runnable that performs one of several deferred actions, chosen by {@link #type}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run; each value is written by exactly one constructor.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(CastRemoteDisplayLocalService target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchRunnable(RpcCallback target) {
        this.type = 1;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.gms.common.api.internal.l_2 target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.gms.common.api.internal.q_2 target) {
        this.type = 3;
        this.target = target;
    }

    public DispatchRunnable(ConnectionManager target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchRunnable(ConnectionAttempt target) {
        this.type = 5;
        this.target = target;
    }

    public DispatchRunnable(a0_2 target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchRunnable(k5_2 target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.gms.stats.a_2 target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.gms.tasks.g_2 target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchRunnable(com.google.android.play.core.splitcompat.a_2 target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchRunnable(FirebaseMessaging target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchRunnable(PrefsStore target) {
        this.type = 12;
        this.target = target;
    }

    public DispatchRunnable(com.google.firebase.messaging.j_2.a_2 target) {
        this.type = 13;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                CastRemoteDisplayLocalService service = (CastRemoteDisplayLocalService) target;
                service.b("onCreate after delay. The local service been started: " + service.b);
                // When the flag b is false, the error goes straight to Log.e under the shared
                // logger's tag and the service then calls stopSelf. When b is true, only the first
                // message is sent.
                if (!service.b) {
                    GmsLogger logger = CastRemoteDisplayLocalService.e;
                    Log.e(logger.tag, logger.format("[Instance: %s] %s",
                            new Object[] {service, "The local service has not been been started, stopping it"}));
                    ((CastRemoteDisplayLocalService) target).stopSelf();
                }
                break;
            case 1:
                RpcCallback callback = (RpcCallback) target;
                int ignored = com.google.android.gms.cloudmessaging.a_2.h;
                // The warning is logged only when trySetError returns true; a false result leaves
                // no log.
                if (callback.trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 2:
                com.google.android.gms.common.api.internal.l_2 client = (com.google.android.gms.common.api.internal.l_2) target;
                // requireNonNull throws before the notification call if client.d is null, so c is
                // passed on only when d is set.
                Objects.requireNonNull(client.d);
                com.google.android.gms.common.b_2.cancelAvailabilityErrorNotifications(client.c);
                break;
            case 3:
                ((com.google.android.gms.common.api.internal.q_2) target).a();
                break;
            case 4:
                ConnectionManager manager = (ConnectionManager) target;
                // Both fields are reset before onStateChanged(1), so a listener that reads the
                // manager sees it not connecting and with no current attempt.
                manager.connecting = false;
                manager.current = null;
                manager.listener.onStateChanged(1);
                break;
            case 5:
                ConnectionResult result = new ConnectionResult(4);
                // The reporter field is cast to ConnectionResultReporter, so any other type throws
                // ClassCastException before a report is made.
                ConnectionResultReporter listener = (ConnectionResultReporter) ((ConnectionAttempt) target).reporter;
                listener.report(result);
                break;
            case 6:
                ((a0_2) target).m.lock();
                try {
                    a0_2.l((a0_2) target);
                } finally {
                    ((a0_2) target).m.unlock();
                }
                break;
            case 7:
                f7_2 event = ((k5_2) target).B;
                event.a.a().j();
                if (event.b()) {
                    // When c is true, the stored referrer is ignored and an _cmpx event with fixed
                    // placeholder params and _cc of 1 is sent with origin auto.
                    if (event.c()) {
                        event.a.u().H.b(null);
                        Bundle params = new Bundle();
                        params.putString("source", "(not set)");
                        params.putString("medium", "(not set)");
                        params.putString("_cis", "intent");
                        params.putLong("_cc", 1);
                        event.a.w().q("auto", "_cmpx", params);
                    } else {
                        String referrer = event.a.u().H.a();
                        // An empty or null referrer only logs a message; H is still cleared after
                        // this if.
                        if (TextUtils.isEmpty(referrer)) {
                            event.a.b().g.a("Cache still valid but referrer not found");
                        } else {
                            // This is integer division then minus one: an I.a() of 7,200,000 gives
                            // 2 - 1 = 1 and a _cc of 3,600,000, while any value below 3,600,000
                            // gives -1 and a negative _cc.
                            long timeDiff = (event.a.u().I.a() / 3600000) - 1;
                            Uri referrerUri = Uri.parse(referrer);
                            Bundle newParams = new Bundle();
                            Pair<String, Bundle> pair = new Pair<>(referrerUri.getPath(), newParams);
                            Set<String> queryParameterNames = referrerUri.getQueryParameterNames();
                            // getQueryParameter returns the first value of each name, so a
                            // repeated name keeps only its first value.
                            for (String paramName : queryParameterNames) {
                                String paramValue = referrerUri.getQueryParameter(paramName);
                                newParams.putString(paramName, paramValue);
                            }
                            ((Bundle) pair.second).putLong("_cc", timeDiff * 3600000L);

                            String origin = pair.first == null ? "app" : (String) pair.first;
                            event.a.w().q(origin, "_cmp", (Bundle) pair.second);
                        }
                        event.a.u().H.b(null);
                    }
                    event.a.u().I.b(0L);
                }
                break;
            case 8:
                ((com.google.android.gms.stats.a_2) target).d();
                break;
            case 9:
                com.google.android.gms.tasks.g_2 gmsTask = (com.google.android.gms.tasks.g_2) target;
                // The null check and the call on c both happen under b's monitor, so code that
                // also locks b cannot swap c between them.
                synchronized (gmsTask.b) {
                    com.google.android.gms.tasks.g_2 task = (com.google.android.gms.tasks.g_2) target;
                    if (task.c != null) {
                        task.c.c();
                    }
                }
                break;
            case 10:
                try {
                    ((com.google.android.play.core.splitcompat.a_2) target).a.d();
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                }
                break;
            case 11:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                // i is called only when g.b() returns true; otherwise this case has no effect.
                if (messaging.g.b()) {
                    messaging.i();
                }
                break;
            case 12:
                PrefsStore prefs = (PrefsStore) target;
                // Holding the entries monitor keeps code that also locks it from changing the
                // collection while it is joined and written.
                synchronized (prefs.entries) {
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    String key = prefs.key;
                    StringBuilder storageSb = new StringBuilder();
                    // Each value is followed by the separator, the last one included: entries a
                    // and b with separator ; store a;b; and an empty collection stores an empty
                    // string.
                    for (String value : prefs.entries) {
                        storageSb.append(value).append(prefs.separator);
                    }
                    // commit writes synchronously on the running thread, and its boolean result is
                    // not checked.
                    editor.putString(key, storageSb.toString())
                            .commit();
                }
                break;
            case 13:
                com.google.firebase.messaging.j_2.a_2 intent = (com.google.firebase.messaging.j_2.a_2) target;
                String action = intent.a.getAction();
                // The fixed text is 41 plus 20 characters, so the capacity fits the message
                // exactly; String.valueOf turns a null action into the text null, so length never
                // throws.
                StringBuilder timeoutMessage = new StringBuilder(String.valueOf(action).length() + 61);
                timeoutMessage.append("Service took too long to process intent: ")
                        .append(action)
                        .append(" App may get closed.");
                Log.w("FirebaseMessaging", timeoutMessage.toString());
                ((com.google.firebase.messaging.j_2.a_2) target).a();
                break;
            default:
                break;
        }
    }
}

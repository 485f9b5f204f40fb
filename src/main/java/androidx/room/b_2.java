/*
 * Adapts several unrelated callback interfaces onto one class that holds two captured objects, b
 * and c. Each constructor records a distinct tag in a and stores its two arguments. Each interface
 * method casts b and c back to the types that one particular constructor supplies. An instance
 * must therefore only receive the callback that matches the constructor that built it, or the
 * casts fail with a ClassCastException. The methods share no state beyond these three final
 * fields, and most of them forward into the captured objects rather than compute a result
 * themselves.
 */
package androidx.room;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import com.facebook.FacebookException;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.l_2$b_2$1b_;
import com.facebook.share.model.SharePhoto;
import com.elnenor.commons.helpers.PreferenceStore;
import com.elnenor.fitsosports.bookingDetail.view.BookingFeedbackActivity;
import com.elnenor.uikit.data.action.APICallMultiActionResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import appevents.FileDownloadTask;
import checks.NullChecks;
import completion.CompletionSource;
import app.fensatix.FensaTixHandler;
import deferred.Deferred;
import deferred.Provider;
import delivery.Delivery;
import inference.InferenceModel;
import app.settings.AppSettings;
import platform.ServiceClient;
import providers.ProviderDefaults;
import reporting.ReportSender;
import reportjson.ReportJsonTransform;
import review.OnCompleteListener;
import review.Task;
import scheduling.DefaultScheduler;
import sdk.ActivityResultDispatcher;
import sdk.SdkConfig;
import sdk.UserSettings;
import sensors.SensorTracking;
import sensors.ShakeDetector;
import support.SchedulingCallback;
import app.transport.TransportContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback holding two captured values; the field a tells which of the callback variants this instance serves.
 */
public final class b_2 implements ShakeDetector.ShakeListener, FileDownloadTask.Callback, ServiceClient.Listener,
        androidx.activity.result.a_2, com.facebook.share.internal.d_2.a_2, OnCompleteListener, Delivery.Callback,
        Deferred.Handler, SchedulingCallback, com.google.android.gms.tasks.a_2 {
    /**
     * Distinct value per constructor, from 2 to 11, recording which pair of objects b and c hold.
     */
    public final int a;
    /**
     * First captured object; its type depends on the constructor, for example a UUID call id for
     * tag 6 or a Deferred.Handler for tag 9.
     */
    public final Object b;
    /**
     * Second captured object, paired with b; for tag 2 it holds the AppSettings while b holds the
     * app id.
     */
    public final Object c;

    /**
     * Tag 3: pairs the slave with the model that b(File) later stores into it together with the
     * received file.
     */
    public b_2(ModelManager.a_2 slave, InferenceModel model) {
        this.a = 3;
        this.b = slave;
        this.c = model;
    }

    public b_2(GetTokenLoginMethodHandler getTokenLoginMethodHandler, LoginClient.Request request) {
        this.a = 4;
        this.b = getTokenLoginMethodHandler;
        this.c = request;
    }

    @Override
    public JSONObject h(SharePhoto photo) {
        // Tag 6: converts one photo into a JSON entry and appends the attachment record to the
        // captured list, so the list grows by one for each photo that carries image data.
        UUID callId = (UUID) this.b;
        ArrayList attachments = (ArrayList) this.c;
        NullChecks.requireParameter(callId, "$callId");
        NullChecks.requireParameter(attachments, "$attachments");
        Bitmap bitmap = photo.b;
        Uri imageUri = photo.c;
        JSONObject object = null;
        com.facebook.internal.e_2.a_2 attachment;
        // A bitmap takes precedence over a URI. A photo with neither yields no attachment, leaves
        // the list unchanged and makes the method return null.
        if (bitmap != null) {
            com.facebook.internal.e_2 attachmentStore = com.facebook.internal.e_2.a;
            attachment = new com.facebook.internal.e_2.a_2(callId, bitmap, null);
        } else if (imageUri != null) {
            com.facebook.internal.e_2 attachmentStore = com.facebook.internal.e_2.a;
            attachment = new com.facebook.internal.e_2.a_2(callId, null, imageUri);
        } else {
            attachment = null;
        }
        if (attachment != null) {
            attachments.add(attachment);
            object = new JSONObject();
            try {
                // The entry's url comes from field d of the attachment just built for the captured
                // call id.
                object.put("url", attachment.d);
                // The user_generated key is added only when the photo sets this flag; otherwise
                // the key is absent rather than false.
                if (photo.d) {
                    object.put("user_generated", true);
                }
            } catch (JSONException e) {
                // A JSONException from put is rethrown as an unchecked FacebookException, with the
                // original exception as its cause.
                throw new FacebookException("Unable to attach images", e);
            }
        }
        return object;
    }

    public b_2(com.facebook.login.l_2.b_2 delegate, l_2$b_2$1b_ launcherHolder) {
        this.a = 5;
        this.b = delegate;
        this.c = launcherHolder;
    }

    @Override
    public void a(Object obj) {
        // Tag 5: takes an activity result delivered as a Pair of result code and Intent and
        // forwards it to the delegate's dispatcher under the login request code.
        com.facebook.login.l_2.b_2 delegate = (com.facebook.login.l_2.b_2) this.b;
        l_2$b_2$1b_ launcherHolder = (l_2$b_2$1b_) this.c;
        Pair pair = (Pair) obj;
        NullChecks.requireParameter(delegate, "this$0");
        NullChecks.requireParameter(launcherHolder, "$launcherHolder");
        ActivityResultDispatcher dispatcher = delegate.b;
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        Object first = pair.first;
        // pair.first must be a non-null Number, because it is unboxed as the result code.
        NullChecks.requireValue(first, "result.first");
        dispatcher.onActivityResult(requestCode, ((Number) first).intValue(), (Intent) pair.second);
        androidx.activity.result.b_2<Intent> launcher = launcherHolder.a;
        // The holder's launcher is used once: b() is called on it when it is set, and the holder's
        // reference is cleared afterwards even when it was already null.
        if (launcher != null) {
            launcher.b();
        }
        launcherHolder.a = null;
    }

    public b_2(Deferred.Handler first, Deferred.Handler second) {
        this.a = 9;
        this.b = first;
        this.c = second;
    }

    @Override
    public Object g(com.google.android.gms.tasks.c_2 task) {
        // Tag 11: records the fetch outcome in the handler's metadata and returns the same task,
        // so whatever chains on it sees the task unchanged.
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.b;
        Date fetchTime = (Date) this.c;
        int[] values = com.google.firebase.remoteconfig.internal.c_2.k;
        Objects.requireNonNull(fetchHandler);
        // When task.n() is true, status -1 and the captured fetch time in milliseconds are written
        // in one edit; the other branches change only the status.
        if (task.n()) {
            com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
            // Each edit is applied while holding the monitor of metadata.b, so writers of these
            // keys that lock the same object do not interleave.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception exception = task.i();
            // When task.i() returns null nothing is written. A throttling exception stores status
            // 2, and any other exception stores status 1.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public void b(File file) {
        // Tag 3: the model and the downloaded file are stored on the slave before its Runnable h
        // runs, so the runnable can read both; when h is unset the values are only stored.
        ModelManager.a_2 slave = (ModelManager.a_2) this.b;
        InferenceModel model = (InferenceModel) this.c;
        NullChecks.requireParameter(slave, "$slave");
        NullChecks.requireParameter(file, "file");
        slave.g = model;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void i(Exception exc) {
        // Tag 10: each call completes the captured source with exactly one of setException or
        // setResult. The exception wins when it is non-null; otherwise the captured report becomes
        // the result.
        CompletionSource completionSource = (CompletionSource) this.b;
        com.google.firebase.crashlytics.internal.common.b0_2 report = (com.google.firebase.crashlytics.internal.common.b0_2) this.c;
        ReportJsonTransform transform = ReportSender.TRANSFORM;
        if (exc != null) {
            completionSource.setException(exc);
        } else {
            completionSource.setResult(report);
        }
    }

    public void c() {
        // Tag 2: starts sensor tracking for the captured app id only when both the app settings
        // and the user setting enable it.
        AppSettings settings = (AppSettings) this.c;
        String str = (String) this.b;
        SensorTracking sensorTracking = SensorTracking.INSTANCE;
        if (!FensaTixHandler.isDisabled(SensorTracking.class)) {
            try {
                NullChecks.requireParameter(str, "$appId");
                boolean userSettingEnabled = false;
                // Null settings count as disabled, so tracking cannot start without them.
                boolean appSettingEnabled = settings != null && settings.trackingEnabled;
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                // If UserSettings is switched off in FensaTixHandler, or its setup throws, the
                // user setting stays false and tracking is not started.
                if (!FensaTixHandler.isDisabled(UserSettings.class)) {
                    try {
                        userSettings.initialize();
                        userSettingEnabled = UserSettings.trackingSetting.isEnabled();
                    } catch (Throwable e) {
                        FensaTixHandler.handle(e, UserSettings.class);
                    }
                }
                if (appSettingEnabled && userSettingEnabled) {
                    SensorTracking.start(str);
                }
            } catch (Throwable t) {
                // Any Throwable raised in this block goes to FensaTixHandler.handle under
                // SensorTracking instead of reaching the caller.
                FensaTixHandler.handle(t, SensorTracking.class);
            }
        }
    }

    /**
     * Tag 7: the captured response is handed to the activity later by f(Task).
     */
    public b_2(BookingFeedbackActivity bookingFeedbackActivity, APICallMultiActionResponse actionResponse) {
        this.a = 7;
        this.b = bookingFeedbackActivity;
        this.c = actionResponse;
    }

    @Override
    public Object d() {
        // Tag 8: returns whatever the scheduler's store loads for the captured transport context.
        return ((DefaultScheduler) this.b).store.load((TransportContext) this.c);
    }

    @Override
    public void e(Provider provider) {
        // Tag 9: passes one provider to both handlers, always first before second; if first
        // throws, second is not called.
        Deferred.Handler first = (Deferred.Handler) this.b;
        Deferred.Handler second = (Deferred.Handler) this.c;
        Deferred.Handler<Object> noopHandler = ProviderDefaults.NOOP_HANDLER;
        first.e(provider);
        second.e(provider);
    }

    @Override
    public void f(Task task2) {
        // Tag 7: does nothing while the activity is finishing. The app-rating-done flag is set
        // only when the task succeeded, but the action response is handled either way.
        BookingFeedbackActivity bookingFeedbackActivity = (BookingFeedbackActivity) this.b;
        APICallMultiActionResponse actionResponse = (APICallMultiActionResponse) this.c;
        BookingFeedbackActivity.Companion companion = BookingFeedbackActivity.Companion;
        NullChecks.requireParameter(bookingFeedbackActivity, "this$0");
        NullChecks.requireParameter(task2, "task2");
        if (!bookingFeedbackActivity.isFinishing()) {
            if (task2.isSuccessful()) {
                PreferenceStore.INSTANCE.putBoolean("app-rating-done", true);
            }
            bookingFeedbackActivity.handleActionResponse(actionResponse);
        }
    }

    /**
     * Tag 11: the fetch time is written by g only on the branch where task.n() is true.
     */
    public b_2(com.google.firebase.remoteconfig.internal.c_2 fetchHandler, Date fetchTime) {
        this.a = 11;
        this.b = fetchHandler;
        this.c = fetchTime;
    }

    public b_2(UUID callId, ArrayList attachments) {
        this.a = 6;
        this.b = callId;
        this.c = attachments;
    }

    /**
     * Tag 2 stores its arguments crosswise, settings in c and the app id in b, which matches how
     * c() reads them.
     */
    public b_2(AppSettings settings, String appId) {
        this.a = 2;
        this.c = settings;
        this.b = appId;
    }

    public b_2(DefaultScheduler scheduler, TransportContext transportContext) {
        this.a = 8;
        this.b = scheduler;
        this.c = transportContext;
    }

    public b_2(CompletionSource completionSource, com.google.firebase.crashlytics.internal.common.b0_2 report) {
        this.a = 10;
        this.b = completionSource;
        this.c = report;
    }
}

/*
 * A single Runnable that carries one of twelve jobs. Each of the twelve constructors stores an
 * object to act on and two arguments in untyped final fields and fixes kind. run() switches on
 * kind and casts the fields back to the types that constructor took. The jobs replay lifecycle
 * callbacks up to a recorded stage, run several measurement steps, verify and install split APKs
 * under a file lock, and hand an intent to an EnhancedIntentService. A mismatched kind and field
 * types would fail with ClassCastException inside run().
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.fb_2;
import com.google.android.gms.measurement.internal.b4_2;
import com.google.android.gms.measurement.internal.c6_2;
import com.google.android.gms.measurement.internal.i4_2;
import com.google.android.gms.measurement.internal.q2_2;
import com.google.android.gms.measurement.internal.q4_2;
import com.google.android.gms.measurement.internal.r2_2;
import com.google.android.gms.measurement.internal.r3_2;
import com.google.android.gms.measurement.internal.s2_2;
import com.google.android.gms.measurement.internal.t3_2;
import com.google.android.gms.measurement.internal.u4_2;
import com.google.android.gms.measurement.internal.v2_2;
import com.google.android.gms.measurement.internal.w6_2;
import com.google.android.gms.measurement.internal.y6_2;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {

    // Selects which of the tasks run() performs; set by the constructor used.
    public final int kind;

    /**
     * The object the job works on; its type depends on kind, for example zzb for kind 0, c6_2 for
     * kinds 7 to 9, and the RpcCallback for kind 11.
     */
    public final Object target;

    /**
     * First argument of the job, such as a LifecycleCallback, event, property, AtomicReference,
     * intent list or service, depending on kind.
     */
    public final Object firstArg;

    /**
     * Second argument of the job, such as a bundle key, app info, bundle, result receiver, install
     * callback or intent, depending on kind.
     */
    public final Object secondArg;

    /**
     * Builds a kind 0 job that replays a lifecycle callback against the stage and saved state held
     * by a zzb.
     */
    public TaskRunnable(com.google.android.gms.common.api.internal.zzb source, com.google.android.gms.common.api.internal.LifecycleCallback lifecycleCallback, String str) {
        this.target = source;
        this.firstArg = lifecycleCallback;
        this.secondArg = str;
        this.kind = 0;
    }

    /**
     * If every requested split already has a verified file, it only emulates the splits. Otherwise
     * it copies, verifies and moves them while holding a file lock. Outcomes go to the
     * SplitInstallCallback: -11 for check or verification errors, -12 for emulation errors and -13
     * for I/O errors. Success either posts a session update or rebroadcasts the callback's intent.
     * An empty intent list counts as all verified and goes straight to emulation.
     */
    private final void verifyAndCopySplits() {
        boolean allVerified;
        try {
            com.google.android.play.core.internal.r_2 verifier = ((com.google.android.play.core.internal.p_2) this.target).c;
            List intents = (List) this.firstArg;
            Objects.requireNonNull(verifier);
            allVerified = true;
            for (Object item : intents) {
                String splitId = ((Intent) item).getStringExtra("split_id");
                // One split without a verified file is enough to stop the scan and take the copy
                // path.
                if (!verifier.a.b(splitId).exists()) {
                    allVerified = false;
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("SplitCompat", "Error checking verified files.", e);
            ((v1.SplitInstallCallback) this.secondArg).onError(-11);
            return;
        }
        com.google.android.play.core.internal.p_2 installer = (com.google.android.play.core.internal.p_2) this.target;
        v1.SplitInstallCallback callback = (v1.SplitInstallCallback) this.secondArg;
        if (allVerified) {
            boolean emulated;
            try {
                // A false return and a thrown exception are both reported as -12.
                emulated = com.google.android.play.core.splitcompat.a_2.c(q2_2.z(installer.a), true);
            } catch (Exception e) {
                Log.e("SplitCompat", "Error emulating splits.", e);
                callback.onError(-12);
                return;
            }
            if (!emulated) {
                Log.e("SplitCompat", "Emulating splits failed.");
                callback.onError(-12);
            } else {
                Log.i("SplitCompat", "Splits installed.");
                splitinstall.SplitInstallService service = (splitinstall.SplitInstallService) callback.service;
                splitinstall.SplitInstallSession session = (splitinstall.SplitInstallSession) callback.session;
                // Posts a session update with the values 5 and 0 to the service's handler, so the
                // change is delivered on that handler's thread rather than here.
                service.handler.post(new splitinstall.SessionStateUpdate(service, session, 5, 0));
            }
            return;
        }
        // Copy path: at least one split is missing its verified file.
        List intents = (List) this.firstArg;
        Objects.requireNonNull(installer);
        Integer result;
        try {
            com.google.android.play.core.splitcompat.b_2 storage = installer.b;
            Objects.requireNonNull(storage);
            // The lock file sits in the storage's k() directory; locking its channel keeps
            // concurrent copy runs from overlapping.
            File lockFile = new File(storage.k(), "lock.tmp");
            try (FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel()) {
                result = null;
                FileLock lock = null;
                try {
                    // tryLock returns null when another process holds the lock. In that case
                    // result stays null and no outcome is reported to the callback.
                    lock = channel.tryLock();
                } catch (OverlappingFileLockException e) {
                    // The lock is already held within this process.
                }
                if (lock != null) {
                    int code;
                    // Each failure below sets code and breaks out of this labelled block, so the
                    // result is recorded and the lock released in one place.
                    copy: {
                        try {
                            Log.i("SplitCompat", "Copying splits.");
                            for (Object item : intents) {
                                Intent intent = (Intent) item;
                                String splitId = intent.getStringExtra("split_id");
                                AssetFileDescriptor descriptor = installer.a.getContentResolver()
                                        .openAssetFileDescriptor(intent.getData(), "r");
                                // Target name is the split id plus ".apk" in the unverified
                                // directory, e.g. "feature" becomes "feature.apk"; String.valueOf
                                // turns a null id into "null.apk".
                                File destination = com.google.android.play.core.splitcompat.b_2.f(installer.b.a(),
                                        String.valueOf(splitId).concat(".apk"));
                                // Copy only when the unverified copy is missing or has another size and no verified one exists.
                                if ((destination.exists() && destination.length() != descriptor.getLength() || !destination.exists())
                                        && !installer.b.b(splitId).exists()) {
                                    // Streams the asset into the destination; try-with-resources
                                    // closes both streams even when a read or write fails.
                                    try (InputStream in = new BufferedInputStream(descriptor.createInputStream());
                                         OutputStream out = new FileOutputStream(destination)) {
                                        byte[] buffer = new byte[4096];
                                        int read;
                                        // The loop ends when read returns -1 at end of stream.
                                        while ((read = in.read(buffer)) > 0) {
                                            out.write(buffer, 0, read);
                                        }
                                    }
                                } else {
                                    descriptor.close();
                                }
                            }
                            Log.i("SplitCompat", "Splits copied.");
                        } catch (Exception e) {
                            Log.e("SplitCompat", "Error copying splits.", e);
                            code = -13;
                            break copy;
                        }
                        File[] files;
                        try {
                            // Lists every file in the unverified directory, including ones left
                            // from earlier runs, not only those copied just now.
                            files = installer.b.a().listFiles();
                        } catch (IOException e) {
                            Log.e("SplitCompat", "Cannot access directory for unverified splits.", e);
                            code = -13;
                            break copy;
                        }
                        boolean valid;
                        try {
                            // Both checks must pass on the same file array, and a(files) runs only
                            // if b(files) returned true.
                            valid = installer.c.b(files) && installer.c.a(files);
                        } catch (Exception e) {
                            Log.e("SplitCompat", "Error verifying splits.", e);
                            code = -11;
                            break copy;
                        }
                        if (!valid) {
                            Log.e("SplitCompat", "Split verification failed.");
                            code = -11;
                            break copy;
                        }
                        try {
                            // Make the verified splits read-only and move them to the verified directory.
                            File[] unverified = installer.b.a().listFiles();
                            // After sorting, the loop walks the names from last to first. Each
                            // file first loses write permission for its owner and then for
                            // everyone, and is then renamed into the h() directory.
                            Arrays.sort(unverified);
                            for (int index = unverified.length - 1; index >= 0; index--) {
                                File file = unverified[index];
                                file.setWritable(false, true);
                                file.setWritable(false, false);
                                file.renameTo(com.google.android.play.core.splitcompat.b_2.f(installer.b.h(),
                                        file.getName()));
                            }
                        } catch (IOException e) {
                            Log.e("SplitCompat", "Cannot write verified split.", e);
                            code = -13;
                            break copy;
                        }
                        Log.i("SplitCompat", "Splits verified.");
                        // Zero means every split was copied, verified and moved.
                        code = 0;
                    }
                    result = code;
                    // The lock is released explicitly; closing the channel at the end of the
                    // try-with-resources also frees it.
                    lock.release();
                }
            }
        } catch (Exception e) {
            Log.e("SplitCompat", "Error locking files.", e);
            // Failure to open the lock file or its channel, or any other exception thrown here, is
            // reported as -13.
            result = -13;
        }
        // A null result means the lock was not obtained, so the callback hears nothing.
        if (result != null) {
            if (result.intValue() == 0) {
                // The marker extra lets the intent be rebroadcast only once. If it is already set,
                // the splits were processed before from this intent, so an error is logged
                // instead.
                if (!((Intent) callback.intent).getBooleanExtra("triggered_from_app_after_verification", false)) {
                    ((Intent) callback.intent).putExtra("triggered_from_app_after_verification", true);
                    ((Context) callback.context).sendBroadcast((Intent) callback.intent);
                } else {
                    ((splitinstall.SplitInstallService) callback.service).logger.error("Splits copied and verified more than once.");
                }
            } else {
                callback.onError(result);
            }
        }
    }

    @Override
    public void run() {
        Bundle bundle;
        // kind picks the job; its value comes from the constructor that built this object.
        switch (this.kind) {
            case 0:
                // Replays the callback up to the stage in b: above 0 calls e with the saved
                // bundle, 2 or more adds h, 3 or more adds f, and 4 or more adds i. For example, b
                // = 3 calls e, h and f in that order and skips i.
                if (((com.google.android.gms.common.api.internal.zzb) this.target).b > 0) {
                    com.google.android.gms.common.api.internal.LifecycleCallback lifecycleCallback = (com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg;
                    Bundle state = ((com.google.android.gms.common.api.internal.zzb) this.target).c;
                    // With no saved state, e receives null; a saved state without an entry for the
                    // key also yields null from getBundle.
                    if (state != null) {
                        bundle = state.getBundle((String) this.secondArg);
                    } else {
                        bundle = null;
                    }
                    lifecycleCallback.e(bundle);
                }
                if (((com.google.android.gms.common.api.internal.zzb) this.target).b >= 2) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg).h();
                }
                if (((com.google.android.gms.common.api.internal.zzb) this.target).b >= 3) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg).f();
                }
                if (((com.google.android.gms.common.api.internal.zzb) this.target).b >= 4) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg).i();
                }
                // Stage 5 or above adds only a null check on the callback.
                if (((com.google.android.gms.common.api.internal.zzb) this.target).b >= 5) {
                    Objects.requireNonNull((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg);
                    return;
                }
                return;
            case 1:
                // Same replay as kind 0, but the stage comes from zzd's l0 and the saved state
                // from m0.
                if (((com.google.android.gms.common.api.internal.zzd) this.target).l0 > 0) {
                    com.google.android.gms.common.api.internal.LifecycleCallback lifecycleCallback = (com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg;
                    Bundle state = ((com.google.android.gms.common.api.internal.zzd) this.target).m0;
                    if (state != null) {
                        bundle = state.getBundle((String) this.secondArg);
                    } else {
                        bundle = null;
                    }
                    lifecycleCallback.e(bundle);
                }
                if (((com.google.android.gms.common.api.internal.zzd) this.target).l0 >= 2) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg).h();
                }
                if (((com.google.android.gms.common.api.internal.zzd) this.target).l0 >= 3) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg).f();
                }
                if (((com.google.android.gms.common.api.internal.zzd) this.target).l0 >= 4) {
                    ((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg).i();
                }
                if (((com.google.android.gms.common.api.internal.zzd) this.target).l0 >= 5) {
                    Objects.requireNonNull((com.google.android.gms.common.api.internal.LifecycleCallback) this.firstArg);
                    return;
                }
                return;
            case 2:
                t3_2 referrer = ((r3_2) this.target).b;
                String packageName = ((r3_2) this.target).a;
                com.google.android.gms.internal.measurement.o0_2 referrerService = (com.google.android.gms.internal.measurement.o0_2) this.firstArg;
                ServiceConnection serviceConnection = (ServiceConnection) this.secondArg;
                referrer.a.a().j();
                // The request bundle carries only the package name taken from the r3_2.
                Bundle referrerRequest = new Bundle();
                referrerRequest.putString("package_name", packageName);
                try {
                    // A null response and an exception are both only logged; neither stops what
                    // follows.
                    if (referrerService.a(referrerRequest) == null) {
                        referrer.a.b().f.a("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    referrer.a.b().f.b("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                referrer.a.a().j();
                i4_2.j();
                throw null;
            case 3:
                ((q4_2) this.target).a.d();
                // Whether the conditional's c.H() is null decides between n() and q().
                if (((zzab) this.firstArg).c.H() == null) {
                    ((q4_2) this.target).a.n((zzab) this.firstArg, (zzp) this.secondArg);
                    return;
                } else {
                    ((q4_2) this.target).a.q((zzab) this.firstArg, (zzp) this.secondArg);
                    return;
                }
            case 4:
                q4_2 host = (q4_2) this.target;
                zzat event = (zzat) this.firstArg;
                zzp appInfo = (zzp) this.secondArg;
                Objects.requireNonNull(host);
                // Only "_cmp" events with a non-empty parameter bundle are checked for their
                // "_cis" origin.
                if ("_cmp".equals(event.a)) {
                    zzar eventParams = event.b;
                    if (!(eventParams == null || eventParams.a.size() == 0)) {
                        String origin = event.b.a.getString("_cis");
                        if ("referrer broadcast".equals(origin) || "referrer API".equals(origin)) {
                            host.a.b().z.b("Event has been filtered ", event.toString());
                            // A "_cmp" event whose "_cis" is "referrer broadcast" or "referrer
                            // API" is rebuilt as "_cmpx" with the same parameters and other
                            // fields; the original event is not changed.
                            event = new zzat("_cmpx", event.b, event.c, event.d_4);
                        }
                    }
                }
                fb_2.b();
                r2_2<Boolean> eesFlag = s2_2.s0;
                // If the s0 flag is off, or no EES config exists for the app id, the event is
                // logged as is.
                if (((q4_2) this.target).a.K().x(null, eesFlag)) {
                    b4_2 configStore = host.a.a;
                    w6_2.I(configStore);
                    if (configStore.q(appInfo.a)) {
                        host.a.b().B.b("EES config found for", appInfo.a);
                        b4_2 eesStore = host.a.a;
                        w6_2.I(eesStore);
                        String appId = appInfo.a;
                        fb_2.b();
                        com.google.android.gms.internal.measurement.t0_2 engine = null;
                        // The engine is looked up only when the flag is also on in the store's own
                        // context and the app id is non-empty; otherwise it stays null and the
                        // "not loaded" branch runs.
                        if (((i4_2) eesStore.a).g.x(null, eesFlag) && !TextUtils.isEmpty(appId)) {
                            engine = eesStore.w.b(appId);
                        }
                        if (engine != null) {
                            boolean applied = false;
                            try {
                                Map<String, Object> eventData = y6_2.K(event.b.H(), true);
                                // A null mapping keeps the event's own name for the engine.
                                String mappedName = u4_2.a(event.a);
                                String eventName = mappedName == null ? event.a : mappedName;
                                // A zzd exception is logged and leaves applied false, so the
                                // unmodified event is logged.
                                applied = engine.b(new com.google.android.gms.internal.measurement.b_2(eventName, event.d_4, eventData));
                            } catch (com.google.android.gms.internal.measurement.zzd e) {
                                host.a.b().f.c("EES error. appId, eventName", appInfo.b, event.a);
                            }
                            if (!applied) {
                                host.a.b().B.b("EES was not applied to event", event.a);
                                host.a.d();
                                host.a.i(event, appInfo);
                                return;
                            }
                            com.google.android.gms.internal.measurement.c_2 eventEdits = engine.c;
                            // If the engine's result c.b differs from its input c.a, the edited
                            // event is logged in place of the original.
                            if (!eventEdits.b.equals(eventEdits.a)) {
                                host.a.b().B.b("EES edited event", event.a);
                                zzat editedEvent = y6_2.C(engine.c.b);
                                host.a.d();
                                host.a.i(editedEvent, appInfo);
                            } else {
                                host.a.d();
                                host.a.i(event, appInfo);
                            }
                            // Events the engine created are logged after the main event, each with
                            // the same app info.
                            if (!engine.c.c.isEmpty()) {
                                for (com.google.android.gms.internal.measurement.b_2 createdEvent : engine.c.c) {
                                    host.a.b().B.b("EES logging created event", createdEvent.a);
                                    zzat created = y6_2.C(createdEvent);
                                    host.a.d();
                                    host.a.i(created, appInfo);
                                }
                                return;
                            }
                            return;
                        }
                        host.a.b().B.b("EES not loaded for", appInfo.a);
                        host.a.d();
                        host.a.i(event, appInfo);
                        return;
                    }
                    host.a.d();
                    host.a.i(event, appInfo);
                    return;
                }
                host.a.d();
                host.a.i(event, appInfo);
                return;
            case 5:
                ((q4_2) this.target).a.d();
                ((q4_2) this.target).a.j((zzat) this.firstArg, (String) this.secondArg);
                return;
            case 6:
                ((q4_2) this.target).a.d();
                // Whether the property's H() is null decides between o() and s().
                if (((zzkq) this.firstArg).H() == null) {
                    ((q4_2) this.target).a.o((zzkq) this.firstArg, (zzp) this.secondArg);
                    return;
                } else {
                    ((q4_2) this.target).a.s((zzkq) this.firstArg, (zzp) this.secondArg);
                    return;
                }
            case 7:
                // The whole job runs while holding the AtomicReference's monitor, and the finally
                // block notifies it on every outcome, so a thread waiting on that reference wakes
                // even on failure.
                synchronized ((AtomicReference) this.firstArg) {
                    try {
                        // With consent, the id is fetched from the remote service. Without
                        // consent, the cached ids and the reference are cleared to null.
                        if (((i4_2) ((c6_2) this.target).a).u().r().g()) {
                            v2_2 service = ((c6_2) this.target).d;
                            // If no service is connected, only an error is logged; the reference
                            // keeps its previous value.
                            if (service == null) {
                                ((i4_2) ((c6_2) this.target).a).b().f.a("Failed to get app instance id");
                            } else {
                                Objects.requireNonNull((zzp) this.secondArg, "null reference");
                                ((AtomicReference) this.firstArg).set(service.d0((zzp) this.secondArg));
                                String instanceId = (String) ((AtomicReference) this.firstArg).get();
                                // Only a non-null id is written to both caches; u() runs after
                                // every successful remote call.
                                if (instanceId != null) {
                                    ((i4_2) ((c6_2) this.target).a).w().g.set(instanceId);
                                    ((i4_2) ((c6_2) this.target).a).u().f.b(instanceId);
                                }
                                ((c6_2) this.target).u();
                            }
                        } else {
                            ((i4_2) ((c6_2) this.target).a).b().y.a("Analytics storage consent denied; will not get app instance id");
                            ((i4_2) ((c6_2) this.target).a).w().g.set(null);
                            ((i4_2) ((c6_2) this.target).a).u().f.b(null);
                            ((AtomicReference) this.firstArg).set(null);
                        }
                    } catch (RemoteException e) {
                        ((i4_2) ((c6_2) this.target).a).b().f.b("Failed to get app instance id", e);
                    } finally {
                        // Wake the thread waiting for the app instance id.
                        ((AtomicReference) this.firstArg).notify();
                    }
                }
                return;
            case 8:
                // Same steps as kind 7, but the id goes to the z0_2 receiver in the finally block.
                // It stays null when consent is denied, no service is connected or the remote call
                // throws.
                String appInstanceId = null;
                try {
                    if (((i4_2) ((c6_2) this.target).a).u().r().g()) {
                        v2_2 service = ((c6_2) this.target).d;
                        if (service == null) {
                            ((i4_2) ((c6_2) this.target).a).b().f.a("Failed to get app instance id");
                        } else {
                            Objects.requireNonNull((zzp) this.firstArg, "null reference");
                            appInstanceId = service.d0((zzp) this.firstArg);
                            if (appInstanceId != null) {
                                ((i4_2) ((c6_2) this.target).a).w().g.set(appInstanceId);
                                ((i4_2) ((c6_2) this.target).a).u().f.b(appInstanceId);
                            }
                            ((c6_2) this.target).u();
                        }
                    } else {
                        ((i4_2) ((c6_2) this.target).a).b().y.a("Analytics storage consent denied; will not get app instance id");
                        ((i4_2) ((c6_2) this.target).a).w().g.set(null);
                        ((i4_2) ((c6_2) this.target).a).u().f.b(null);
                    }
                } catch (RemoteException e) {
                    ((i4_2) ((c6_2) this.target).a).b().f.b("Failed to get app instance id", e);
                } finally {
                    ((i4_2) ((c6_2) this.target).a).B().J((com.google.android.gms.internal.measurement.z0_2) this.secondArg, appInstanceId);
                }
                return;
            case 9:
                c6_2 client = (c6_2) this.target;
                // Sends the default event parameters bundle together with the app info to the
                // remote service.
                v2_2 remoteService = client.d;
                if (remoteService == null) {
                    ((i4_2) client.a).b().f.a("Failed to send default event parameters to service");
                    return;
                }
                try {
                    // A null app info throws NullPointerException here, which the RemoteException
                    // handler does not catch.
                    Objects.requireNonNull((zzp) this.firstArg, "null reference");
                    remoteService.J((Bundle) this.secondArg, (zzp) this.firstArg);
                    return;
                } catch (RemoteException e) {
                    ((i4_2) ((c6_2) this.target).a).b().f.b("Failed to send default event parameters to service", e);
                    return;
                }
            case 10:
                verifyAndCopySplits();
                return;
            default:
                ((EnhancedIntentService) this.firstArg)._lambda$processIntent$0$EnhancedIntentService((Intent) this.secondArg, (rpc.RpcCallback) this.target);
                return;
        }
    }

    /**
     * Builds a kind 1 job that replays a lifecycle callback against a zzd's stage and saved state.
     */
    public TaskRunnable(com.google.android.gms.common.api.internal.zzd source, com.google.android.gms.common.api.internal.LifecycleCallback lifecycleCallback, String str) {
        this.target = source;
        this.firstArg = lifecycleCallback;
        this.secondArg = str;
        this.kind = 1;
    }

    /**
     * Builds a kind 2 job that asks the referrer service for data for the r3_2's package.
     */
    public TaskRunnable(r3_2 object, com.google.android.gms.internal.measurement.o0_2 referrerService, ServiceConnection serviceConnection) {
        this.target = object;
        this.firstArg = referrerService;
        this.secondArg = serviceConnection;
        this.kind = 2;
    }

    /**
     * Builds a kind 3 job for a conditional property.
     */
    public TaskRunnable(q4_2 host, zzab conditional, zzp appInfo) {
        this.target = host;
        this.firstArg = conditional;
        this.secondArg = appInfo;
        this.kind = 3;
    }

    /**
     * Builds a kind 4 job that logs an event, possibly passing it through the EES engine.
     */
    public TaskRunnable(q4_2 host, zzat event, zzp appInfo) {
        this.target = host;
        this.firstArg = event;
        this.secondArg = appInfo;
        this.kind = 4;
    }

    public TaskRunnable(q4_2 host, zzat event, String str) {
        this.target = host;
        this.firstArg = event;
        this.secondArg = str;
        this.kind = 5;
    }

    public TaskRunnable(q4_2 host, zzkq property, zzp appInfo) {
        this.target = host;
        this.firstArg = property;
        this.secondArg = appInfo;
        this.kind = 6;
    }

    /**
     * kind values do not follow the order of the constructors: this one sets 9, the next 8 and the
     * one after 7.
     */
    public TaskRunnable(c6_2 object, zzp appInfo, Bundle bundle) {
        this.target = object;
        this.firstArg = appInfo;
        this.secondArg = bundle;
        this.kind = 9;
    }

    public TaskRunnable(c6_2 object, zzp appInfo, com.google.android.gms.internal.measurement.z0_2 receiver) {
        this.target = object;
        this.firstArg = appInfo;
        this.secondArg = receiver;
        this.kind = 8;
    }

    public TaskRunnable(c6_2 object, AtomicReference atomicReference, zzp appInfo) {
        this.target = object;
        this.firstArg = atomicReference;
        this.secondArg = appInfo;
        this.kind = 7;
    }

    /**
     * Builds a kind 10 job that checks, copies and verifies splits for the given intents.
     */
    public TaskRunnable(com.google.android.play.core.internal.p_2 installer, List list, v1.SplitInstallCallback callback) {
        this.target = installer;
        this.firstArg = list;
        this.secondArg = callback;
        this.kind = 10;
    }

    /**
     * Unlike the others, this constructor puts its last argument, the RPC callback, into target
     * and the service into firstArg.
     */
    public TaskRunnable(EnhancedIntentService service, Intent intent, rpc.RpcCallback rpcCallback) {
        this.target = rpcCallback;
        this.firstArg = service;
        this.secondArg = intent;
        this.kind = 11;
    }
}

/*
 * Provides shared singleton callbacks whose integer tag a selects the behaviour inside methods
 * that several interfaces share, such as a(Object), g(boolean) and d(). The static fields cover
 * tags 0 to 5, 7, 8 and 12 to 16. The public constructor can create any other tag, for example 9
 * or 10, which only d() distinguishes. Methods without a tag check, such as the frame JSON parser,
 * the photo converter and the minimum SDK reader, behave the same for every instance. Instances
 * hold no mutable state, so one instance can serve many callers.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;

import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.share.model.SharePhoto;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import appevents.EventsSetup;
import basicformat.BasicExtractor;
import containerformat.FragmentExtractor;
import conversion.Converter;
import app.fensatix.FensaTixHandler;
import drm.DrmEventListener;
import encoding.DataEncoder;
import events.EventSettings;
import events.SettingsFetchCallback;
import extractors.Extractor;
import extractors.ExtractorFactory;
import functional.Mapping;
import immutable.ImmutableList;
import monitoring.Monitor;
import persistence.EventStore;
import reportjson.ReportJsonTransform;
import sdk.SdkConfig;
import sensors.SensorTracking;
import sqlite.Database;
import sqlite.Statement;
import streamformat.StreamExtractor;
import support.StoreEncoding;
import support.ValueConsumer;
import versions.LibraryVersion;

/**
 * Stateless callback; the field a tells which of the callback variants this instance serves.
 */
public final class c_2 implements FeatureManager.a_2, com.facebook.share.internal.d_2.a_2, EventStore.Function, LibraryVersion.VersionExtractor, ExtractorFactory, HlsPlaylistTracker.a_2, Converter, Mapping.Mapper, ReportJsonTransform.ObjectParser, ValueConsumer {
    /**
     * Tag read by d(), a(Object) and g(boolean); values not matched there fall to each method's
     * default branch.
     */
    public final int a;
    public static final c_2 b = new c_2(0);
    public static final c_2 c = new c_2(1);
    public static final c_2 d = new c_2(2);
    public static final c_2 e = new c_2(3);
    public static final c_2 f = new c_2(4);
    public static final c_2 g = new c_2(5);
    public static final c_2 h = new c_2(7);
    public static final c_2 w = new c_2(8);
    public static final c_2 x = new c_2(12);
    public static final c_2 y = new c_2(13);
    public static final c_2 z = new c_2(14);
    public static final c_2 A = new c_2(15);
    public static final c_2 B = new c_2(16);

    public c_2(int i) {
        this.a = i;
    }

    @Override
    public Extractor[] d() {
        int i = this.a;
        if (i == 9) {
            return new Extractor[]{new BasicExtractor()};
        }
        if (i == 10) {
            return new Extractor[]{new FragmentExtractor()};
        }
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        com.google.firebase.crashlytics.internal.model.q_2.b_2 builder = new com.google.firebase.crashlytics.internal.model.q_2.b_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames": {
                    ArrayList arrayList = new ArrayList<>();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        arrayList.add(ReportJsonTransform.parseFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    // The parsed frames are wrapped in an ImmutableList; an empty array yields an
                    // empty list.
                    builder.c = new ImmutableList<>(arrayList);
                    break;
                }
                case "name": {
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.a = nextString;
                    break;
                }
                case "importance":
                    builder.b = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // endObject must follow the loop, so the reader is left just after this object for the
        // caller.
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public Object a(Object obj) {
        // Tag 0 ignores the database and returns null, and tag 1 runs the statement's update. Tag
        // 7 always throws. Every other tag treats the argument as a g_2 and returns its o().
        switch (this.a) {
            case 0: {
                Database database = (Database) obj;
                return null;
            }
            case 1:
                return ((Statement) obj).executeUpdate();
            case 7: {
                Throwable cause = (Throwable) obj;
                StoreEncoding encoding = EventStore.ENCODING;
                // The incoming Throwable is kept as the cause, so the original failure stays
                // visible in the stack trace.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
            }
            default:
                return ((com.google.firebase.perf.v1.g_2) obj).o();
        }
    }

    @Override
    public void j(Object obj) {
        ((DrmEventListener) obj).onKeysLoaded();
    }

    @Override
    public String f(Object obj) {
        // ApplicationInfo has minSdkVersion only from API 24, so older devices and a null info
        // both give an empty string. For example, a minSdkVersion of 21 on API 30 yields "21".
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public void g(boolean enabled) {
        // Tags 2 and 3 act only when enabled is true. Every other tag copies the flag into
        // SensorTracking.enabled in both directions.
        switch (this.a) {
            case 2: {
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                if (enabled && !FensaTixHandler.isDisabled(EventSettings.class)) {
                    try {
                        FetchedAppSettingsManager fetchedAppSettingsManager = FetchedAppSettingsManager.a;
                        SettingsFetchCallback callback = new SettingsFetchCallback();
                        // The callback is added to the manager's list e before c() is called on
                        // it, so it is already registered when c() runs.
                        FetchedAppSettingsManager.e.add(callback);
                        FetchedAppSettingsManager.c();
                    } catch (Throwable t) {
                        // Failures are handed to FensaTixHandler.handle under EventSettings rather
                        // than thrown to the caller.
                        FensaTixHandler.handle(t, EventSettings.class);
                    }
                }
                return;
            }
            case 3:
                if (enabled) {
                    Monitor monitor = Monitor.INSTANCE;
                    if (!FensaTixHandler.isDisabled(Monitor.class)) {
                        try {
                            Monitor.enabled = true;
                            monitor.start();
                        } catch (Throwable t) {
                            // As above, the monitor's failure is routed to FensaTixHandler.handle
                            // under Monitor instead of propagating.
                            FensaTixHandler.handle(t, Monitor.class);
                        }
                    }
                }
                return;
            default: {
                EventsSetup eventsSetup = EventsSetup.INSTANCE;
                if (enabled) {
                    SensorTracking sensorTracking = SensorTracking.INSTANCE;
                    if (!FensaTixHandler.isDisabled(SensorTracking.class)) {
                        try {
                            SensorTracking.enabled.set(true);
                        } catch (Throwable t) {
                            FensaTixHandler.handle(t, SensorTracking.class);
                        }
                    }
                } else {
                    SensorTracking sensorTracking = SensorTracking.INSTANCE;
                    if (!FensaTixHandler.isDisabled(SensorTracking.class)) {
                        try {
                            SensorTracking.enabled.set(false);
                        } catch (Throwable t) {
                            FensaTixHandler.handle(t, SensorTracking.class);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public JSONObject h(SharePhoto sharePhoto) {
        // Only the photo's URI is used, and any bitmap is ignored. A URI for which g_2.H returns
        // false makes the conversion fail with the exception below; a passing one becomes a url
        // entry.
        Uri uri = sharePhoto.c;
        if (com.facebook.internal.g_2.H(uri)) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("url", String.valueOf(uri));
                return jSONObject;
            } catch (JSONException e) {
                throw new FacebookException("Unable to attach images", e);
            }
        } else {
            throw new FacebookException("Only web images may be used in OG objects shared via the web dialog");
        }
    }
}

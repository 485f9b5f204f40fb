/*
 * Provides shared singleton callbacks distinguished by the integer tag a, covering database calls,
 * cursor decoding, extractor creation, report JSON parsing, device-type detection and feature
 * toggles. Static instances exist for tags 0 to 5 and 9 to 12. The public constructor can create
 * others, such as 6 and 7, which only d() tells apart. Each method either switches on a or ignores
 * it, and no instance holds mutable state.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import containerformat.ContainerExtractor;
import app.fensatix.FensaTixHandler;
import deferred.Deferred;
import deferred.Provider;
import drm.DrmEventListener;
import encoding.DataEncoder;
import events.BackgroundTasks;
import extractors.Extractor;
import extractors.ExtractorFactory;
import functional.Mapping;
import persistence.EventStore;
import priority.PriorityMapping;
import providers.ProviderDefaults;
import reportjson.ReportJsonTransform;
import sdk.SdkConfig;
import sqlite.Database;
import sqlite.Statement;
import streamformat.PacketStreamExtractor;
import support.StoreEncoding;
import app.transport.TransportContext;
import transport.TransportContextImpl;
import versions.LibraryVersion;

/**
 * Stateless callback; the field a tells which of the callback variants this instance serves.
 */
public final class d_2 implements FeatureManager.a_2, EventStore.Function, LibraryVersion.VersionExtractor, ExtractorFactory, Mapping.Mapper, Deferred.Handler, ReportJsonTransform.ObjectParser {
    /**
     * Tag consulted by a(Object), d(), c(JsonReader) and g(boolean); each has a default branch for
     * unmatched values.
     */
    public final int a;
    public static final d_2 b = new d_2(0);
    public static final d_2 c = new d_2(1);
    public static final d_2 d = new d_2(2);
    public static final d_2 e = new d_2(3);
    public static final d_2 f = new d_2(4);
    public static final d_2 g = new d_2(5);
    public static final d_2 h = new d_2(9);
    public static final d_2 w = new d_2(10);
    public static final d_2 x = new d_2(11);
    public static final d_2 y = new d_2(12);

    public d_2(int i) {
        this.a = i;
    }

    @Override
    public Object a(Object obj) {
        // Tag 0 returns the database info and tag 1 runs the insert. Any other tag decodes a
        // cursor into a list of transport contexts.
        switch (this.a) {
            case 0:
                return ((Database) obj).getInfo();
            case 1:
                return ((Statement) obj).executeInsert();
            default: {
                Cursor cursor = (Cursor) obj;
                StoreEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList<>();
                // Columns: 1 = name, 2 = priority value, 3 = Base64-encoded extras
                while (cursor.moveToNext()) {
                    // Each row becomes a new context. Column 0 is not read, and an empty cursor
                    // gives an empty list.
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromInt(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array; flag 0
                    // is Base64.DEFAULT.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    ((TransportContextImpl.Builder) builder).extras = extras;
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
        }
    }

    @Override
    public void e(Provider provider) {
        // The provider is ignored; the method only reads the no-op handler constant.
        Deferred.Handler<Object> noopHandler = ProviderDefaults.NOOP_HANDLER;
    }

    @Override
    public Extractor[] d() {
        // Tag 6 yields the flv b_2 extractor and tag 7 a ContainerExtractor. All the static
        // instances fall to the default PacketStreamExtractor.
        int i = this.a;
        if (i == 6) {
            return new Extractor[]{new com.google.android.exoplayer2.extractor.flv.b_2()};
        }
        if (i == 7) {
            return new Extractor[]{new ContainerExtractor()};
        }
        return new Extractor[]{new PacketStreamExtractor()};
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        // Tag 11 delegates to ReportJsonTransform.parseItems. Every other tag parses one object
        // into the n_2 builder and skips unknown keys.
        if (this.a != 11) {
            DataEncoder encoder = ReportJsonTransform.ENCODER;
            com.google.firebase.crashlytics.internal.model.n_2.b_2 builder = new com.google.firebase.crashlytics.internal.model.n_2.b_2();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                Objects.requireNonNull(nextName);
                switch (nextName) {
                    case "name": {
                        String nextString = jsonReader.nextString();
                        Objects.requireNonNull(nextString, "Null name");
                        builder.c = nextString;
                        break;
                    }
                    case "size":
                        builder.b = jsonReader.nextLong();
                        break;
                    case "uuid": {
                        // Flag 2 is Base64.NO_WRAP. The decoded bytes are turned into text using
                        // CrashlyticsReport.a as the character set, so uuid is stored as a String.
                        byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                        builder.d = new String(bytes, CrashlyticsReport.a);
                        break;
                    }
                    case "baseAddress":
                        builder.a = jsonReader.nextLong();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return builder.a();
        }
        return ReportJsonTransform.parseItems(jsonReader);
    }

    @Override
    public String f(Object obj) {
        // Checks features in a fixed order: television, then watch, then automotive from API 23,
        // then embedded from API 26. The first match wins, so a device reporting both television
        // and watch gives "tv", and one reporting none gives an empty string.
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (i < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    @Override
    public void g(boolean enabled) {
        // Tag 2 can only set SdkConfig.featureEnabled to true and never clears it. Every other
        // tag, when enabled, passes BackgroundTasks.MODEL_LOADER to g_2.T unless ModelManager is
        // switched off in FensaTixHandler, and any Throwable goes to its handle method.
        if (this.a != 2) {
            if (enabled) {
                ModelManager modelManager = ModelManager.a;
                if (!FensaTixHandler.isDisabled(ModelManager.class)) {
                    try {
                        com.facebook.internal.g_2.T(BackgroundTasks.MODEL_LOADER);
                    } catch (Throwable t) {
                        FensaTixHandler.handle(t, ModelManager.class);
                    }
                }
            }
        } else {
            SdkConfig sdkConfig = SdkConfig.INSTANCE;
            if (enabled) {
                SdkConfig.featureEnabled = true;
            }
        }
    }

    @Override
    public void j(Object obj) {
        ((DrmEventListener) obj).onKeysRemoved();
    }
}

/*
 * A single callback class implements several callback interfaces, holding up to three captured
 * objects and a kind set by its constructor. Each method casts the captures to the types its
 * constructor took. With kind 3, a() writes one event into SQLite: a transport_contexts row when
 * needed, an events row, payload chunks in event_payloads when the payload is large, and
 * event_metadata rows. With any other kind, a() reads event rows from a cursor into a caller's
 * list. f() reacts to a completed review-info request, either for the feedback activity (kind 0)
 * or for the review helper (other kinds). then() decides from two config tasks whether to return
 * false or continue with a follow-up task, and d() makes two calls on a captured object.
 */
package com.elnenor.fitsosports.bookingDetail.view;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.clevertap.android.sdk.inbox.h_2;
import com.elnenor.uikit.data.action.APICallMultiActionResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import review.InAppReviewHelper;

import pe.k_2;

public final class BookingTaskCallback implements fk.a_2, qe.a_2.a_3, k_2.b_2, Continuation {
    // Selects which callback body runs, set by the constructor.
    public final int kind;
    /**
     * What these three hold depends on the constructor used. A method run on an instance built for
     * another purpose fails its casts with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public Object a(Object input) {
        int kindValue = kind;
        // One boxed zero is reused for the next_request_ms and num_attempts columns.
        Integer zero = 0;
        // Chunk sequence numbers start at 1.
        int sequence = 1;
        switch (kindValue) {
            case 3: {
                k_2 store = (k_2) first;
                le.k_2 context = (le.k_2) second;
                le.g_2 event = (le.g_2) third;
                SQLiteDatabase database = (SQLiteDatabase) input;
                ie.b_2 encoding = k_2.e;
                long pageCount = store.b().compileStatement("PRAGMA page_count").simpleQueryForLong();
                Long result;
                // The database size is page_size × page_count. For example, 4096 × 2500 =
                // 10,240,000 bytes. When that size reaches the limit from store.d.e(), nothing is
                // inserted and -1 is returned.
                if ((store.b().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount >= store.d.e() ? 1 : 0) != 0) {
                    result = -1L;
                } else {
                    // An existing context id is reused when store.c finds one. Otherwise a
                    // transport_contexts row is inserted, and extras are Base64-encoded with flag
                    // 0 only when present.
                    Long existingId = store.c(database, context);
                    long contextId;
                    if (existingId != null) {
                        contextId = existingId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", context.b());
                        values.put("priority", Integer.valueOf(se.a_2.a(context.d())));
                        values.put("next_request_ms", zero);
                        if (context.c() != null) {
                            values.put("extras", Base64.encodeToString(context.c(), 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    }
                    int maxSize = store.d.d();
                    byte[] payload = event.d().b;
                    boolean inline;
                    // A payload up to maxSize bytes is stored inline in the events row. A larger
                    // one is stored there as an empty blob and split into chunks below.
                    if (payload.length <= maxSize) {
                        inline = true;
                    } else {
                        inline = false;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", event.g());
                    values.put("timestamp_ms", Long.valueOf(event.e()));
                    values.put("uptime_ms", Long.valueOf(event.h()));
                    values.put("payload_encoding", event.d().a.a);
                    values.put("code", event.c());
                    values.put("num_attempts", zero);
                    values.put("inline", Boolean.valueOf(inline));
                    values.put("payload", inline ? payload : new byte[0]);
                    long eventId = database.insert("events", null, values);
                    if (!inline) {
                        // For example, a 2500-byte payload with maxSize 1000 gives 3 chunks
                        // covering bytes 0–1000, 1000–2000 and 2000–2500, numbered 1, 2 and 3.
                        int chunkCount = (int) Math.ceil((double) payload.length / maxSize);
                        for (; sequence <= chunkCount; sequence++) {
                            byte[] chunk = Arrays.copyOfRange(payload, (sequence - 1) * maxSize, Math.min(sequence * maxSize, payload.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(eventId));
                            chunkValues.put("sequence_num", Integer.valueOf(sequence));
                            chunkValues.put("bytes", chunk);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes its own row linked to the new event id.
                    for (Map.Entry entry : Collections.unmodifiableMap(event.b()).entrySet()) {
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(eventId));
                        metadataValues.put("name", (String)entry.getKey());
                        metadataValues.put("value", (String)entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    result = eventId;
                }
                return result;
            }
            default: {
                k_2 store = (k_2) first;
                List results = (List) second;
                le.k_2 context = (le.k_2) third;
                Cursor cursor = (Cursor) input;
                ie.b_2 encoding = k_2.e;
                Objects.requireNonNull(store);
                // A nonzero column 7 means the payload is inline in column 5. Otherwise this
                // event's event_payloads rows, ordered by sequence_num, are passed to k_2.k, and
                // its result becomes the payload. A null column 4 falls back to k_2.e.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    int inline = cursor.getInt(7) != 0 ? 1 : 0;
                    le.a_2.b_2 builder = new le.a_2.b_2();
                    builder.f = new HashMap<>();
                    builder.f(cursor.getString(1));
                    builder.e(cursor.getLong(2));
                    builder.g(cursor.getLong(3));
                    if (inline != 0) {
                        String encodingName;
                        builder.d(new le.f_2((encodingName = cursor.getString(4)) == null ? k_2.e : new ie.b_2(encodingName), cursor.getBlob(5)));
                    } else {
                        String encodingName;
                        builder.d(new le.f_2((encodingName = cursor.getString(4)) == null ? k_2.e : new ie.b_2(encodingName), (byte[]) k_2.k(store.b().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)},
                                null, null, "sequence_num"), androidx.room.f_2.h)));
                    }
                    // builder.b is set only when column 6 is not null.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6);
                    }
                    le.g_2 event = builder.b();
                    // Results reach the caller through this list, together with the row id and
                    // context. The method itself returns null.
                    results.add(new pe.b_2(id, context, event));
                }
                return null;
            }
        }
    }

    @Override
    public Object d() {
        // Calls the captured scheduler's two fields with the context and event, in this order.
        ne.a_2 scheduler = (ne.a_2) first;
        le.k_2 context = (le.k_2) second;
        le.g_2 event = (le.g_2) third;
        scheduler.d.O0(context, event);
        scheduler.a.a(context, 1);
        return null;
    }

    @Override
    public void f(fk.d_2 task) {
        switch (kind) {
            case 0: {
                BookingFeedbackActivity activity = (BookingFeedbackActivity) first;
                ReviewManager manager = (ReviewManager) second;
                APICallMultiActionResponse response = (APICallMultiActionResponse) third;
                BookingFeedbackActivity.Companion companion = BookingFeedbackActivity.companion;
                dk.g_2.m(activity, "this$0");
                dk.g_2.m(manager, "$rManager");
                dk.g_2.m(task, "task");
                // Nothing happens once the activity is finishing, so no review flow starts on a
                // closing screen.
                if (!activity.isFinishing()) {
                    // On success, the response is handed to the review flow's completion listener.
                    // On failure it is handled immediately.
                    if (task.i()) {
                        Object result = task.g();
                        dk.g_2.l(result, "task.result");
                        fk.d_2 flow = manager.launchReviewFlow(activity, (ReviewInfo) result);
                        dk.g_2.l(flow, "rManager.launchReviewFlow(this, reviewInfo)");
                        flow.a(new androidx.room.b_2(activity, response));
                    } else {
                        activity.handleActionResponse(response);
                    }
                }
                return;
            }
            default: {
                InAppReviewHelper helper = (InAppReviewHelper) first;
                ReviewManager manager = (ReviewManager) second;
                Activity activity = (Activity) third;
                dk.g_2.m(helper, "this$0");
                dk.g_2.m(manager, "$manager");
                dk.g_2.m(activity, "$activity");
                dk.g_2.m(task, "request");
                // When the request fails, the listener, if one is set, is still told the review
                // has finished.
                if (task.i()) {
                    fk.d_2 flow = manager.launchReviewFlow(activity, (ReviewInfo) task.g());
                    dk.g_2.l(flow, "manager.launchReviewFlow(activity, request.result)");
                    flow.a(new h_2(helper));
                } else {
                    InAppReviewHelper.Listener callback = helper.listener;
                    if (callback != null) {
                        callback.onReviewFinished();
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.a_2 config = (com.google.firebase.remoteconfig.a_2) first;
        Task currentTask = (Task) second;
        Task newTask = (Task) third;
        Objects.requireNonNull(config);
        Task result;
        // False is returned when the current task failed or has no result. False is also returned
        // when the new task succeeded and both configs have equal c fields. In every other case,
        // including a failed new task, the follow-up chain runs on config.b.
        if (currentTask.n() && currentTask.j() != null) {
            com.google.firebase.remoteconfig.internal.b_2 currentConfig = (com.google.firebase.remoteconfig.internal.b_2) currentTask.j();
            if (newTask.n()) {
                com.google.firebase.remoteconfig.internal.b_2 newConfig = (com.google.firebase.remoteconfig.internal.b_2) newTask.j();
                if ((newConfig != null && currentConfig.c.equals(newConfig.c) ? 0 : 1) == 0) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            result = config.d.c(currentConfig).g(config.b, new im.a_2(config, 1));
        } else {
            result = Tasks.forResult(Boolean.FALSE);
        }
        return result;
    }

    /**
     * Constructors set kinds 0 through 5. f() only distinguishes 0 from the rest, and a() only
     * distinguishes 3 from the rest.
     */
    public BookingTaskCallback(BookingFeedbackActivity activity, ReviewManager manager, APICallMultiActionResponse response) {
        kind = 0;
        first = activity;
        second = manager;
        third = response;
    }

    public BookingTaskCallback(com.google.firebase.remoteconfig.a_2 config, Task currentTask, Task newTask) {
        kind = 5;
        first = config;
        second = currentTask;
        third = newTask;
    }

    public BookingTaskCallback(ne.a_2 scheduler, le.k_2 context, le.g_2 event) {
        kind = 2;
        first = scheduler;
        second = context;
        third = event;
    }

    public BookingTaskCallback(InAppReviewHelper helper, ReviewManager manager, Activity activity) {
        kind = 1;
        first = helper;
        second = manager;
        third = activity;
    }

    public BookingTaskCallback(k_2 store, List results, le.k_2 context) {
        kind = 4;
        first = store;
        second = results;
        third = context;
    }

    public BookingTaskCallback(k_2 store, le.k_2 context, le.g_2 event) {
        kind = 3;
        first = store;
        second = context;
        third = event;
    }
}

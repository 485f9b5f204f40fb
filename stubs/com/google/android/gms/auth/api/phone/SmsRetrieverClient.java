// Stands in for Play services' SmsRetrieverClient (auth-api-phone).
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Only counts calls; starts no SMS listening.
 */
public class SmsRetrieverClient {
    public static volatile int startCount;

    SmsRetrieverClient(Context context) {
    }

    public Task<Void> startSmsRetriever() {
        startCount++;
        return Tasks.forResult(null);
    }
}

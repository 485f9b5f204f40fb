/*
 * Runs one of two tasks on call, chosen by the constructor used, and both return null. Kind 0
 * stores the result of a wrapped Callable in a ResultHolder, then counts down that holder's latch,
 * so a thread waiting on the latch can read result afterwards. Kind 1 writes the text form of the
 * second constructor argument as UTF-8 into a file opened through the first argument's storage.
 */
package app.ui.callbacks;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class SyncCallable implements Callable {

    // Selects which task this callable runs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public SyncCallable(com.google.firebase.remoteconfig.internal.a_2 rcFetch, com.google.firebase.remoteconfig.internal.b_2 content) {
        this.kind = 1;
        this.target = rcFetch;
        this.argument = content;
    }

    public SyncCallable(ResultHolder target, Callable callback) {
        this.kind = 0;
        this.target = target;
        this.argument = callback;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                ResultHolder resultHolder = (ResultHolder) target;
                Callable callback = (Callable) argument;
                dk.g_2.m(resultHolder, "this$0");
                dk.g_2.m(callback, "$callable");
                try {
                    // The countdown sits in finally, so the latch is released even when the
                    // callable throws. In that case result keeps its previous value and the
                    // exception propagates out of call.
                    resultHolder.result = callback.call();
                } finally {
                    CountDownLatch countDownLatch = resultHolder.latch;
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
                return null;
            }
            default: {
                com.google.firebase.remoteconfig.internal.a_2 rcFetch = (com.google.firebase.remoteconfig.internal.a_2) target;
                com.google.firebase.remoteconfig.internal.b_2 content = (com.google.firebase.remoteconfig.internal.b_2) argument;
                jm.e_2 storage = rcFetch.b;
                // Writes the content to the storage's file while holding its lock.
                synchronized (storage) {
                    // Mode 0 passed to openFileOutput opens the file for overwriting rather than
                    // appending, so the file holds only the latest write.
                    FileOutputStream openFileOutput = storage.a.openFileOutput(storage.b, 0);
                    try {
                        openFileOutput.write(content.toString().getBytes("UTF-8"));
                    } finally {
                        // close runs in finally, so the stream is released even if write throws.
                        openFileOutput.close();
                    }
                }
                return null;
            }
        }
    }
}

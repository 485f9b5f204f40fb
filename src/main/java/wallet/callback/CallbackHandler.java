/*
 * Receives wallet callback messages on the Looper it was given. For each message that carries a
 * reply Messenger, it builds a g5_2 task from the owning service, the decoded CallbackInput, that
 * messenger, the "message_task_tag" string and arg1. The task then runs on the service's executor.
 */
package wallet.callback;

import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.gms.measurement.internal.g5_2;
import com.google.android.gms.wallet.callback.CallbackInput;

import java.util.Objects;

public final class CallbackHandler extends li.a_2 {
    public final WalletCallbackService service;

    public CallbackHandler(WalletCallbackService walletCallbackService, Looper looper) {
        super(looper);
        this.service = walletCallbackService;
    }

    // Unpacks the callback input and hands it to the service's executor.
    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Messenger messenger = message.replyTo;
        // A message without replyTo is dropped before any of its data is read.
        if (messenger == null) {
            return;
        }
        byte[] byteArray = message.getData().getByteArray("extra_callback_input");
        // A missing input array or tag throws NullPointerException with "null reference", and no
        // task is queued.
        Objects.requireNonNull(byteArray, "null reference");
        CallbackInput callbackInput = ih.b_2.a(byteArray, CallbackInput.CREATOR);
        String string = message.getData().getString("message_task_tag");
        Objects.requireNonNull(string, "null reference");
        g5_2 task = new g5_2(this.service, callbackInput, messenger, string, message.arg1);
        // The executor is assigned only in WalletCallbackService.onCreate, so this step needs
        // onCreate to have run.
        this.service.executor.execute(task);
    }
}

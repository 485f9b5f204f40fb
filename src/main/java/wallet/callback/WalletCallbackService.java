/*
 * Base service for wallet callbacks: subclasses implement deliverCallback. The messenger wraps a
 * CallbackHandler on the main looper, and the executor runs the tasks that handler builds.
 */
package wallet.callback;

import android.app.Service;
import android.os.Looper;
import android.os.Messenger;

import com.google.android.gms.wallet.callback.CallbackInput;
import com.google.android.gms.wallet.callback.CallbackOutput;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WalletCallbackService extends Service {
    public ExecutorService executor;
    public Messenger messenger = new Messenger(new CallbackHandler(this, Looper.getMainLooper()));

    public abstract void deliverCallback(String tag, CallbackInput callbackInput, OutputCallback<CallbackOutput> callback);

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate replaces the messenger built at construction and creates the executor. The
        // executor is a cached thread pool that callers cannot reconfigure, and it does not exist
        // before this call.
        this.messenger = new Messenger(new CallbackHandler(this, Looper.getMainLooper()));
        this.executor = Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }
}

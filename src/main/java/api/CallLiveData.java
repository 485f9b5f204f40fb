/*
 * Exposes a Retrofit call as LiveData: the call is enqueued when an observer first becomes active,
 * and its outcome, the response or the failure, is posted wrapped in a PageLinks value.
 */
package api;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLiveData extends LiveData<PageLinks<Object>> {
    public final Call call;
    public final AtomicBoolean started = new AtomicBoolean(false);

    public CallLiveData(LiveDataCallAdapter liveDataCallAdapter, Call call) {
        this.call = call;
    }

    /**
     * Starts the call only the first time this is invoked.
     */
    @Override
    protected void onActive() {
        // onActive runs again each time observers return after all had left, and the atomic flag
        // makes sure the call is enqueued only once.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable throwable) {
                    postValue(new PageLinks<>(throwable));
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    postValue(new PageLinks<>(response));
                }
            });
        }
    }

}

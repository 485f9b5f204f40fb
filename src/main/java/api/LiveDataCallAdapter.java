/*
 * Retrofit call adapter that reports the stored type as the response type for body conversion, and
 * turns each call into a CallLiveData that runs it once it is observed.
 */
package api;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class LiveDataCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        return new CallLiveData(this, call);
    }
}

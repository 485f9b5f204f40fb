package api;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Returns a call adapter for interface methods that return {@code returnType}, or null if it
     * cannot be handled by this factory.
     *
     * @param returnType return type of the interface.
     * @param annotations annotations present on the interface.
     * @param retrofit Retrofit instance.
     */
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // only LiveData return types are handled here
        if(getRawType(returnType)!= LiveData.class){
            return null;
        }
        // type argument of the LiveData
        Type responseType=getParameterUpperBound(0,(ParameterizedType)returnType);
        //check if the livedata generic is resource or not
        if(getRawType(responseType)!= PageLinks.class){
            throw new IllegalArgumentException("type must be a resource");
        }

        //check resource<type>
        if(!(responseType instanceof  ParameterizedType)) {
            throw  new IllegalArgumentException("resource must be parameterized");
        }

        //resource type
        Type callType=getParameterUpperBound(0,(ParameterizedType)responseType);
        return new LiveDataCallAdapter<Object>(callType);


    }

}

// Backend stand-in: OkHttp interceptor that sends every request of AppGlobals.normalClient to the local backend server.
package backend;

import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Rewrites scheme, host and port of each request to the server's and keeps the path and query. */
public final class HostRewriteInterceptor implements Interceptor {
    static final String ORIGINAL_HOST = "X-Original-Host";

    private final String host;
    private final int port;

    public HostRewriteInterceptor(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (url.host().equals(host) && url.port() == port) return chain.proceed(request);
        HttpUrl local = url.newBuilder().scheme("http").host(host).port(port).build();
        return chain.proceed(request.newBuilder().url(local).header(ORIGINAL_HOST, url.host()).build());
    }
}

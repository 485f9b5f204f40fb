// Stands in for Play services auth-base's ProxyRequest: an HTTP request sent through Google's auth proxy.
package com.google.android.gms.auth.api.proxy;

import android.os.Bundle;

public class ProxyRequest {
    public final int versionCode;
    public final String url;
    public final int httpMethod;
    public final long timeoutMillis;
    public final byte[] body;
    public final Bundle headers;

    public ProxyRequest(int versionCode, String url, int httpMethod, long timeoutMillis, byte[] body, Bundle headers) {
        this.versionCode = versionCode;
        this.url = url;
        this.httpMethod = httpMethod;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.headers = headers;
    }
}

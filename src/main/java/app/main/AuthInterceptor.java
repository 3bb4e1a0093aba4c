/*
 * OkHttp interceptor that copies each outgoing request and adds two headers, Authorization and
 * sessionId, read from the static fields of ApiCallbacks as the request is sent.
 */
package app.main;

import app.api.ApiCallbacks;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthInterceptor implements Interceptor {

    public static final AuthInterceptor instance = new AuthInterceptor();

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();

        final Request.Builder builder = request.newBuilder();
        // The values are read on every request, so a change to ApiCallbacks.authToken or sessionId
        // applies to later requests without rebuilding the client.
        builder.addHeader("Authorization", ApiCallbacks.authToken);
        builder.addHeader("sessionId", ApiCallbacks.sessionId);

        return chain.proceed(builder.build());
    }
}

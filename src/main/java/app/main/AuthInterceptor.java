package app.main;

import app.session.ApiCallbacks;
import j7.b0_2;
import j7.u_2;
import j7.z_2;
import n7.f_2;

import java.io.IOException;

/**
 * Holds no state, so the one shared instance can serve every client.
 */
public final class AuthInterceptor implements u_2 {

    public static final AuthInterceptor instance = new AuthInterceptor();

    @Override
    public b0_2 a(final u_2.a_2 chain) throws IOException {
        final f_2 realChain = (f_2) chain;
        final z_2 request = realChain.e;

        final z_2.a_2 builder = new z_2.a_2(request);
        // The token and session id are read on every request, so new values apply to the next
        // call.
        builder.c.a("Authorization", ApiCallbacks.authToken);
        builder.c.a("sessionId", ApiCallbacks.sessionId);

        return realChain.a(builder.a());
    }
}

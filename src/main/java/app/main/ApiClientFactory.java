package app.main;

import j7.w_2;
import k5.k_2;
import k5.u_2;

public final class ApiClientFactory {

    public static ApiClientFactory instance;

    public static ApiClientFactory getInstance() {
        if (instance == null) {
            instance = new ApiClientFactory();
        }
        return instance;
    }

    /**
     * Each call builds a new client object. Every one of them is given the same shared
     * AuthInterceptor instance.
     */
    public k_2 buildClient() {
        final w_2.b_2 httpClient = new w_2.b_2();

        final AuthInterceptor interceptor = AuthInterceptor.instance;

        httpClient.d.add(interceptor);

        final w_2 client = new w_2(httpClient);

        return new u_2(client);
    }
}

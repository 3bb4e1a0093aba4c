/*
 * Builds a Picasso Downloader whose OkHttp client passes every image request through the shared
 * AuthInterceptor, so each load carries the Authorization and sessionId headers; the factory
 * itself is a lazily created singleton.
 */
package app.main;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;
import okhttp3.OkHttpClient;

public final class ApiClientFactory {

    public static ApiClientFactory instance;

    public static ApiClientFactory getInstance() {
        if (instance == null) {
            instance = new ApiClientFactory();
        }
        return instance;
    }

    /**
     * Each call builds a new OkHttpClient, so callers should keep the returned Downloader rather
     * than build one per image load.
     */
    public Downloader buildClient() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        final AuthInterceptor interceptor = AuthInterceptor.instance;

        httpClient.addInterceptor(interceptor);

        final OkHttpClient client = httpClient.build();

        return new OkHttp3Downloader(client);
    }
}

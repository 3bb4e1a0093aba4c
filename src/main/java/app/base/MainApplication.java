/*
 * Application subclass whose onCreate only runs ApiApplication's own setup.
 */
package app.base;

import com.lorsano.networklayer.ApiApplication;

public class MainApplication extends ApiApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

package app.main;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Calls shutdown() on request for both outcomes and changes no views.
 */
public final class ImageReleaseCallback implements Callback {

    public final Picasso request;

    public ImageReleaseCallback(Picasso request) {
        this.request = request;
    }

    @Override
    public void onSuccess() {
        request.shutdown();
    }

    @Override
    public void onError(Exception e) {
        request.shutdown();
    }
}

package app.main;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lorsano.utils.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Image callback for a profile picture; onSuccess() sets the dashboard background, onError()
 * swaps in the placeholder image.
 */
public final class PlaceholderImageCallback implements Callback {

    public final PorterShapeImageView imageView;
    public final Context context;
    public final Picasso request;

    public PlaceholderImageCallback(
            PorterShapeImageView imageView,
            Context context,
            Picasso request) {
        this.imageView = imageView;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void onSuccess() {
        // The background is set before shutdown() on request.
        imageView.
                setBackground(
                        ContextCompat
                                .getDrawable(
                                        context,
                                        R.drawable.background_item_profile_dashboard));
        request.shutdown();
    }

    @Override
    public final void onError(Exception e) {
        imageView.
                setBackground(
                        ContextCompat
                                .getDrawable(
                                        context,
                                        R.drawable.background_item_profile_dashboard));
        imageView.setBackground(null);
        // onError() ends with no background and the placeholder drawable in place of the image.
        imageView.setImageResource(R.drawable.wrapper_profile_placeholder);
        request.shutdown();
    }
}

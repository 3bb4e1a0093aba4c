package app.main;

import android.content.Context;

import com.lorsano.utils.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import k5.e_2;
import k5.v_2;

/**
 * Image callback for a profile picture; a() sets the dashboard background, b() swaps in the
 * placeholder image.
 */
public final class PlaceholderImageCallback implements e_2 {

    public final PorterShapeImageView imageView;
    public final Context context;
    public final v_2 request;

    public PlaceholderImageCallback(
            PorterShapeImageView imageView,
            Context context,
            v_2 request) {
        this.imageView = imageView;
        this.context = context;
        this.request = request;
    }

    @Override
    public final void a() {
        // The background is set before f() on request.
        imageView.
                setBackground(
                        w.a_2
                                .getDrawable(
                                        context,
                                        R.drawable.background_item_profile_dashboard));
        request.f();
    }

    @Override
    public final void b() {
        imageView.
                setBackground(
                        w.a_2
                                .getDrawable(
                                        context,
                                        R.drawable.background_item_profile_dashboard));
        imageView.setBackground(null);
        // b() ends with no background and the placeholder drawable in place of the image.
        imageView.setImageResource(R.drawable.wrapper_profile_placeholder);
        request.f();
    }
}

/*
 * Picasso callback that settles a CircularImageView and its initials label once a load ends, then
 * shuts down the loader it holds. ImageUtils.loadImageOrInitials, in its CircularImageView
 * overload, builds that loader for this one request. Shutting it down here therefore frees only
 * that loader.
 */
package app.main;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.siyamed.shapeimageview.CircularImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public final class CircularImageCallback implements Callback {
    public final CircularImageView imageView;
    public final AppCompatTextView label;
    public final Picasso request;
    public final String fallbackText;

    public CircularImageCallback(
            CircularImageView imageView,
            AppCompatTextView label,
            Picasso request,
            String fallbackText) {
        this.imageView = imageView;
        this.label = label;
        this.request = request;
        this.fallbackText = fallbackText;
    }

    @Override
    public final void onSuccess() {
        // onSuccess() shows the image and hides the initials label.
        imageView.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
        request.shutdown();
    }

    @Override
    public final void onError(Exception e) {
        // A null or empty fallbackText leaves both views as they were. Otherwise the image is
        // hidden and the label shows the initials that AppUtils derives from the text.
        if (!TextUtils.isEmpty(fallbackText)) {
            imageView.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);
            label.setText(AppUtils.getInstance().getInitials(fallbackText));
        }
        // shutdown() on request is called in both onSuccess() and onError().
        request.shutdown();
    }
}

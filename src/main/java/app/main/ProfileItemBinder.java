package app.main;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorsano.utils.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * On both outcomes the image view changes first, and only then is callback.shutdown() called, so the
 * callback always sees the updated view.
 */
public final class ProfileItemBinder implements Callback {

    public final AppCompatImageView imageView;
    public final Context context;
    public final Picasso callback;

    public ProfileItemBinder(AppCompatImageView imageView, Context context, Picasso callback) {
        this.imageView = imageView;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // This sets the background rather than the image source, so any image already set stays
        // drawn on top of it.
        imageView.setBackground(
                ContextCompat.getDrawable(context, R.drawable.background_item_profile_dashboard));
        callback.shutdown();
    }

    @Override
    public void onError(Exception e) {
        imageView.setImageResource(R.drawable.background_offers_grey);
        callback.shutdown();
    }
}

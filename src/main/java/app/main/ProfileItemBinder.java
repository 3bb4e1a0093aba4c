package app.main;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.lorsano.utils.R;

import k5.e_2;
import k5.v_2;

/**
 * On both outcomes the image view changes first, and only then is callback.f() called, so the
 * callback always sees the updated view.
 */
public final class ProfileItemBinder implements e_2 {

    public final AppCompatImageView imageView;
    public final Context context;
    public final v_2 callback;

    public ProfileItemBinder(AppCompatImageView imageView, Context context, v_2 callback) {
        this.imageView = imageView;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void a() {
        // This sets the background rather than the image source, so any image already set stays
        // drawn on top of it.
        imageView.setBackground(
                ContextCompat.getDrawable(context, R.drawable.background_item_profile_dashboard));
        callback.f();
    }

    @Override
    public void b() {
        imageView.setImageResource(R.drawable.background_offers_grey);
        callback.f();
    }
}

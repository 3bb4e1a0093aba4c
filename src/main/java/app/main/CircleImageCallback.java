package app.main;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import k5.e_2;
import k5.v_2;

/**
 * Image callback that shows either the loaded image or a label with the initials of fallbackText.
 */
public final class CircleImageCallback implements e_2 {
    public final CircleImageView imageView;
    public final AppCompatTextView label;
    public final v_2 request;
    public final String fallbackText;

    public CircleImageCallback(
            CircleImageView imageView,
            AppCompatTextView label,
            v_2 request,
            String fallbackText) {
        this.imageView = imageView;
        this.label = label;
        this.request = request;
        this.fallbackText = fallbackText;
    }

    @Override
    public final void a() {
        // a() shows the image and hides the initials label.
        imageView.setVisibility(View.VISIBLE);
        label.setVisibility(View.GONE);
        request.f();
    }

    @Override
    public final void b() {
        // With empty fallbackText the views are left as they were.
        if (!TextUtils.isEmpty(fallbackText)) {
            imageView.setVisibility(View.GONE);
            label.setVisibility(View.VISIBLE);
            label.setText(ValidationUtils.getInstance().getInitials(fallbackText));
        }
        // f() on request is called in both a() and b().
        request.f();
    }
}

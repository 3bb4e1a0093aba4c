/*
 * Holds typed, non-null references to one country row and its code and name texts, set once in the
 * constructor; the generated subclass passes in the views found in the inflated item layout.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CountryItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout countryRow;
    @NonNull
    public final AppCompatTextView countryCodeText;
    @NonNull
    public final AppCompatTextView countryNameText;
    public CountryItemBinding(Object _bindingComponent, View _root, RelativeLayout countryRow
        , AppCompatTextView countryCodeText
        , AppCompatTextView countryNameText
    ) {
        // The 0 means the item observes no fields.
        super(_bindingComponent, _root, 0);
        this.countryRow = countryRow;
        this.countryCodeText = countryCodeText;
        this.countryNameText = countryNameText;
    }

}

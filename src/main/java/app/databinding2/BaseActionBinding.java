/*
 * Abstract holder for one button and two text views, kept as public final fields once a subclass
 * has pulled them out of its layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActionBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public BaseActionBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // The 0 is the local observable field count, so no field listeners are set up for this
        // binding.
        super(obj, view, 0);
        this.actionButton = appCompatButton;
        this.primaryText = appCompatTextView;
        this.secondaryText = appCompatTextView2;
    }
}

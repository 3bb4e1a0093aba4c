/*
 * Declares a ViewDataBinding subtype that exposes one text view, payLaterText, and tells the base
 * class it observes no local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AmountBinding extends ViewDataBinding {

    public final AppCompatTextView payLaterText;

    public AmountBinding(Object _bindingComponent, View root, AppCompatTextView payLaterText) {
        super(_bindingComponent, root, 0);
        this.payLaterText = payLaterText;
    }
}

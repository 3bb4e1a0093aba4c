/*
 * Declares a ViewDataBinding subtype with a single version text view field, set in the
 * constructor, and no observed local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class VersionBinding extends ViewDataBinding {

    public final AppCompatTextView versionText;

    public VersionBinding(Object _bindingComponent, View root, AppCompatTextView versionText) {
        super(_bindingComponent, root, 0);
        this.versionText = versionText;
    }
}

/*
 * Declares a ViewDataBinding subtype that holds two button references, set once in the
 * constructor, and tells the base class to observe no local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public ButtonsBinding(Object _bindingComponent, View root, AppCompatButton firstButton, AppCompatButton secondButton) {
        super(_bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

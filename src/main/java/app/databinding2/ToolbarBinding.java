/*
 * Declares a ViewDataBinding subtype that exposes a title text view and a divider view, plus an
 * abstract bindTopic() hook for subclasses, with zero observed local fields passed to the base
 * class.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final AppCompatTextView topicTitle;

    public final View divider;

    public abstract void bindTopic();

    public ToolbarBinding(Object _bindingComponent, View root1, AppCompatTextView topicTitle, View divider) {
        super(_bindingComponent, root1, 0);
        this.topicTitle = topicTitle;
        this.divider = divider;
    }
}

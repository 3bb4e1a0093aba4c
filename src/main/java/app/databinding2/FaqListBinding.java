/*
 * Declares a ViewDataBinding subtype that exposes a RecyclerView and a text view, both stored in
 * final fields at construction, and observes no local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FaqListBinding extends ViewDataBinding {

    public final RecyclerView faqList;

    public final AppCompatTextView noRecordsText;

    public FaqListBinding(Object _bindingComponent, View root, RecyclerView faqList, AppCompatTextView noRecordsText) {
        super(_bindingComponent, root, 0);
        this.faqList = faqList;
        this.noRecordsText = noRecordsText;
    }
}

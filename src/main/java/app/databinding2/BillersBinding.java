/*
 * Declares a ViewDataBinding subtype that exposes a search edit text, two RecyclerViews and three
 * text views, all fixed at construction. The constructor passes zero observed local fields to the
 * base class and stores each view in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BillersBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;

    public final RecyclerView billersList;

    public final RecyclerView frequentBillersList;

    public final AppCompatTextView billersTitle;

    public final AppCompatTextView frequentBillersTitle;

    public final AppCompatTextView errorText;

    public BillersBinding(Object _bindingComponent, View root, AppCompatEditText searchInput, RecyclerView billersList, RecyclerView frequentBillersList, AppCompatTextView billersTitle, AppCompatTextView frequentBillersTitle, AppCompatTextView errorText) {
        // The 0 means the base class sets up no local field observers for this binding.
        super(_bindingComponent, root, 0);
        this.searchInput = searchInput;
        this.billersList = billersList;
        this.frequentBillersList = frequentBillersList;
        this.billersTitle = billersTitle;
        this.frequentBillersTitle = frequentBillersTitle;
        this.errorText = errorText;
    }
}

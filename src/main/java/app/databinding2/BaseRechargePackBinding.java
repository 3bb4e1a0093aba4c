/*
 * Abstract holder for a RecyclerView and a title text view, filled by RechargePackBinding2 from
 * slots 2 and 1 of its mapped layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRechargePackBinding extends ViewDataBinding {
    public final RecyclerView recycler;
    public final AppCompatTextView title;

    public BaseRechargePackBinding(Object obj, View view, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // Zero local observable fields, so no field listeners.
        super(obj, view, 0);
        this.recycler = recyclerView;
        this.title = appCompatTextView;
    }
}

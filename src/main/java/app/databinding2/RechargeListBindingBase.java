/*
 * Stores the final list and empty-text view references of a recharge list layout. A subclass
 * constructor supplies them, and the root is passed to ViewDataBinding with zero observable
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RechargeListBindingBase extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView rechargeRecyclerView;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView emptyText;

    public RechargeListBindingBase(@Nullable Object bindingComponent,
                                   @Nullable View root,
                                   @Nullable androidx.recyclerview.widget.RecyclerView rechargeRecyclerView,
                                   @Nullable androidx.appcompat.widget.AppCompatTextView emptyText) {
        // Neither view is checked for null, so a subclass that needs one must pass it.
        super(bindingComponent, root, 0);
        this.rechargeRecyclerView = rechargeRecyclerView;
        this.emptyText = emptyText;
    }
}

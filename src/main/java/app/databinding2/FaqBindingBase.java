/*
 * Keeps the final list and title view references for an FAQ layout and registers zero observable
 * fields with ViewDataBinding. It also declares onRebind, which every concrete subclass must
 * implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FaqBindingBase extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView faqRecyclerView;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public FaqBindingBase(@Nullable Object bindingComponent,
                          @Nullable View root,
                          @Nullable androidx.recyclerview.widget.RecyclerView faqRecyclerView,
                          @Nullable androidx.appcompat.widget.AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.faqRecyclerView = faqRecyclerView;
        this.titleText = titleText;
    }

    /**
     * Nothing in this class calls this hook, so when it runs depends on the subclass.
     */
    public abstract void onRebind();
}

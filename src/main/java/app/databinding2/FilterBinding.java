/*
 * Binds a filter layout with a title, a radio group and four radio buttons, and has no data to
 * bind. mapBindings fills a seven-slot array from viewIds. The constructor then passes the radio
 * buttons and the group to RadioSelectionBase, type-checks the title, and tags the root with this
 * binding. invalidateAll() and executeBindings() only set and clear the flag word, and no
 * variables or observed fields exist.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class FilterBinding extends RadioSelectionBase {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.radioGroup, 2);
        viewIds.put(R.id.radioButtonFailed, 3);
        viewIds.put(R.id.radioButtonPending, 4);
        viewIds.put(R.id.radioButtonComplete, 5);
        viewIds.put(R.id.radioButtonAll, 6);
    }

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: slot 0, read as a RelativeLayout, plus the ids mapped to 1 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        // Views are passed up in this order: failed (3), pending (4), all (6), complete (5), then
        // the group (2). The all button is cast to android.widget.RadioButton rather than the
        // AppCompat type, so the layout must declare a type that passes that cast.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatRadioButton) args[3]
                , (androidx.appcompat.widget.AppCompatRadioButton) args[4]
                , (android.widget.RadioButton) args[6]
                , (androidx.appcompat.widget.AppCompatRadioButton) args[5]
                , (android.widget.RadioGroup) args[2]
        );

        this.dirtyFlags = -1L;

        // views without a field are still type-checked
        android.widget.TextView tvTitle = (android.widget.TextView) args[1];

        ((android.widget.RelativeLayout) args[0]).setTag(null);
        // Tags the root with this binding so it can be retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 here, and executeBindings() clears it without binding anything.
            dirtyFlags = (1L << 0L);
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Concrete data binding that maps the layout's views into slots, clears their binding tags and
 * fills the label text when bindings run. A dirty-flag word, guarded by the object's lock, records
 * pending work: invalidateAll sets it and schedules a rebind, and executeBindings takes and clears
 * it before applying text.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.corelayer.R;

public final class AddBankBinding extends AddBankBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the word to 2.
     */
    public long dirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.ivBankLogo, 2);
    }

    public AddBankBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root, 1 is the tagged label and 2 is the view registered by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    private AddBankBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        AppCompatImageView bankLogo = (AppCompatImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.addBankLabel.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is the only bit invalidateAll sets, so the text is applied once after each
        // invalidation; a call that finds the flags already 0 does nothing.
        if ((flags & 2) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_add_new_bank_acc", this.addBankLabel);
        }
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

/*
 * Binds a layout with a bank list, a link-new-bank button and a title text, and fills the title
 * through a remote text key. The public constructor maps the view tree into a four-slot array and
 * passes the button, list and title to BaseBankLinkBinding. invalidateAll then marks bit 2 dirty
 * and requests a rebind, and executeBindings applies that bit once. Every read and write of
 * dirtyFlags takes the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class BankBalanceBinding extends BaseBankLinkBinding {
    /**
     * Maps layout view ids to slots in the bindings array. Slots 2 and 3 come from ids, slot 0 is
     * the root, and slot 1 is not listed here.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.rvBanksToCheckBalance, 2);
        viewIndexMap.put(R.id.btnLinkNewBank, 3);
    }

    public BankBalanceBinding(DataBindingComponent bindingComponent, View view) {
        // The mapping runs inside the this(...) argument because the superclass constructor needs
        // the views and must be the first call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap));
    }

    private BankBalanceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (AppCompatButton) bindings[3],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]);
        // Sets every bit, but invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        // Registers this binding on the root view so the library can find it from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under one lock means a concurrent invalidateAll is either seen
            // now or leaves bit 2 set for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, after invalidateAll the flags are 2, 2 & 2 is nonzero, and the title is
        // set; a second call finds 0 and skips.
        if ((flags & 2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("msg_no_bank", this.title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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

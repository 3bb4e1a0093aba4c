/*
 * Binds the bank-search layout to its views and fills their text from Firebase Remote Config. The
 * constructor gathers views with mapBindings, clears the tags it read and calls invalidateAll,
 * which sets dirty bit 0x2 and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and, if bit 0x2 was set, applies the search hint and the empty-list message.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class BankListBindingImpl extends BankListBinding  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        viewIdToIndex = _viewIdWorkSpace;
        // Only the list is found by id, into slot 3; mapBindings fills slots 0 to 2 (root, text
        // field, message) from the binding tags set in the layout.
        _viewIdWorkSpace.put(R.id.selectBankRecyclerView, 3);
    }

    public BankListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }
    private BankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[1]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.editText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyMessageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests; writing it here also replaces the
                // field's all-ones start value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock means an invalidateAll arriving during the view
            // updates keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.editText.setHint(FirebaseRemoteConfig.getInstance().getString("hnt_search_by_bank_name"));
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("msg_bank_not_found", this.emptyMessageText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a contact-info layout without any data. mapBindings places seven views listed by id into
 * an eight-slot array, and the constructor passes four of them to AbstractContactInfoBinding,
 * type-checks the rest, then tags the root with this binding. invalidateAll() sets a dirty bit and
 * requests a rebind, and executeBindings() only clears the flags. As a result, the flag word
 * serves hasPendingBindings() alone. No variables or observable fields exist.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class ContactInfoBinding extends AbstractContactInfoBinding {

    /**
     * Maps each layout view id to its slot in the args array. Slot 0 is not listed; the
     * constructor reads it as the ConstraintLayout whose tag it clears.
     */
    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.llMobileNo, 1);
        viewIds.put(R.id.ivPhone, 2);
        viewIds.put(R.id.tvMobileNumber, 3);
        viewIds.put(R.id.tvEnterEmailAddress, 4);
        viewIds.put(R.id.llEmail, 5);
        viewIds.put(R.id.ivEmail, 6);
        viewIds.put(R.id.tvEmail, 7);
    }

    public ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slots 0 through 7, where 7 is the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ContactInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots map to fields as follows: llFirst=5 (llEmail), llSecond=1 (llMobileNo), tvFirst=7
        // (tvEmail) and tvSecond=3 (tvMobileNumber). If a layout view has another type, the cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, (android.widget.LinearLayout) args[5]
                , (android.widget.LinearLayout) args[1]
                , (androidx.appcompat.widget.AppCompatTextView) args[7]
                , (androidx.appcompat.widget.AppCompatTextView) args[3]
        );

        this.dirtyFlags = -1L;

        // views without a field are still type-checked
        androidx.appcompat.widget.AppCompatImageView ivEmail = (androidx.appcompat.widget.AppCompatImageView) args[6];
        androidx.appcompat.widget.AppCompatImageView ivPhone = (androidx.appcompat.widget.AppCompatImageView) args[2];
        androidx.appcompat.widget.AppCompatTextView tvEnterEmailAddress = (androidx.appcompat.widget.AppCompatTextView) args[4];

        ((androidx.constraintlayout.widget.ConstraintLayout) args[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so the binding
        // can be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 set above with bit 0, so hasPendingBindings() stays true until the first
        // executeBindings().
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
            // executeBindings() binds nothing here, so this bit only makes hasPendingBindings() report pending work until executeBindings()
            // runs.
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

/*
 * Binds a layout with a title, a radio group and three radio buttons. The views are mapped into a
 * six-slot array, and only the radio group goes to the superclass. invalidateAll sets bit 1 and
 * requests a rebind. executeBindings only clears the flags, so a rebind applies no values; it just
 * ends the pending state that hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class ComplaintTypesBindingImpl extends ComplaintTypesBinding {

    /**
     * Index 0 has no id entry here. mapBindings fills it with the root container from its tag, and
     * the constructor later clears that tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.radioGroup, 2);
        viewIds.put(R.id.radioButtonComplaints, 3);
        viewIds.put(R.id.radioButtonEnquiry, 4);
        viewIds.put(R.id.radioButtonBanking, 5);
    }

    public long dirtyFlags = -1L;

    public ComplaintTypesBindingImpl(DataBindingComponent component, View root) {
        // Six slots cover indexes 0 to 5, and the id entries above fill slots 1 to 5.
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private ComplaintTypesBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // views[2] is the radioGroup id entry. If the layout declares another view type there,
        // this cast throws ClassCastException during construction.
        super(component, root, ((RadioGroup) views[2]));

        AppCompatRadioButton radioButtonBanking = ((AppCompatRadioButton) views[5]);
        AppCompatRadioButton radioButtonComplaints = ((AppCompatRadioButton) views[3]);
        AppCompatRadioButton radioButtonEnquiry = ((AppCompatRadioButton) views[4]);
        TextView tvTitle = ((TextView) views[1]);
        RelativeLayout container = ((RelativeLayout) views[0]);
        container.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes the data bindings portion of the binding
     */
    @Override
    public final void executeBindings() {
        // No view depends on the flags, so clearing them is the whole pass. hasPendingBindings
        // returns false afterwards until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 rather than bit 2, which makes no difference here: any nonzero value
            // marks bindings as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Binds the contact search screen and fills its texts from remote keys. The retry button and the
 * title get their text through RemoteTextHelper, and the search hint is read from Firebase Remote
 * Config. mapBindings resolves nine slots: slots 1 to 4 have no id here and come from the views'
 * binding tags, which the constructor clears afterwards, while slots 5 to 8 come from ids.
 * invalidateAll sets dirty bit 2 and requests a rebind. executeBindings then snapshots and clears
 * the flags under the lock and applies the texts only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.sendandrequestmoney.R;

public final class ContactSearchBinding extends ContactSearchBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids start at slot 5 because slots 1 to 4 are filled from binding tags and slot 0 is
        // the root.
        sparseIntArray.put(R.id.includeError, 5);
        sViewsWithIds.put(R.id.rvContact, 6);
        sViewsWithIds.put(R.id.llLoading, 7);
        sViewsWithIds.put(R.id.tvLoading, 8);
    }

    public ContactSearchBinding(DataBindingComponent bindingComponent, android.view.View view) {
        // Nine slots, for the root plus indices 1 to 8. The loading views in slots 7 and 8 are
        // found but not kept.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private ContactSearchBinding(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view,
                (AppCompatButton) bindings[4],
                (AppCompatEditText) bindings[2],
                (android.view.View) bindings[5],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[1]);
        // Starts fully dirty; invalidateAll at the end of the constructor replaces this with 2.
        this.mDirtyFlags = -1L;
        // The views from slots 1 to 4 and the root have their plain tags cleared once they have
        // been mapped.
        this.retryButton.setTag(null);
        this.searchInput.setTag(null);
        this.contactsContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // The keyed binding tag is set after the plain tags are cleared, and it is stored apart
        // from them.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so an invalidateAll arriving
            // during the texts below leaves a fresh pending bind rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 2, 2 & 2 is nonzero and the texts are
        // applied. A second bind with no invalidation reads 0, 0 & 2 is zero, and the block is
        // skipped.
        if ((j & 2) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_retry", this.retryButton);
            // The hint is looked up in the Remote Config singleton on each bind that passes the
            // bit test, so a later rebind reflects the value current at that time.
            this.searchInput.setHint(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_search_by_name_or_number"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_back", this.titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change can ever trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}

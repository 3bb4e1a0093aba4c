/*
 * Wires the showrooms layout into the parent's three fields and sets one text once. mapBindings
 * gathers four views: the root and the text view by tag, and the section and the list by id. The
 * constructor clears the tags of the root and text view, registers on the root and calls
 * invalidateAll. executeBindings takes and clears the bits under the lock; when 0x2 is set, it
 * passes the text view with the key err_no_showroooms to RemoteTextHelper.setRemoteText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorsano.payment.R;

public final class ShowroomsBindingImpl extends ShowroomsBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    SparseIntArray views = new SparseIntArray();
    views.put(R.id.llNearestShops, 2);
    views.put(R.id.rvAllShowrooms, 3);
    VIEWS_WITH_IDS = views;
  }

  public long dirtyFlags = -1;
  public ShowroomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
  }
  private ShowroomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the layout, the list and the text in that order, which maps to slots 2, 3
    // and 1.
    super(bindingComponent, root
        ,(LinearLayout) bindings[2]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[3]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.emptyShowroomsText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_showroooms", this.emptyShowroomsText);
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

/*
 * Binds the directions layout, whose only field is the directions button, and sets that button's
 * text once. mapBindings gathers five views, and the constructor casts them, clears the tags of
 * the button and root, registers on the root and calls invalidateAll. Here the dirty bit is 0x4
 * rather than 0x2. executeBindings tests that same bit before passing the button and the key
 * btn_directions to RemoteTextHelper.setRemoteText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsano.payment.R;

public final class DirectionsBindingImpl extends DirectionsBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    SparseIntArray views = new SparseIntArray();
    views.put(R.id.rlParent, 2);
    views.put(R.id.tvStoreName, 3);
    views.put(R.id.view, 4);
    VIEWS_WITH_IDS = views;
  }

  public long dirtyFlags = -1;
  public DirectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 is the button found by tag, and 2 to 4 are the
    // views listed in VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
  }
  private DirectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        ,(androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
    // views without a field are only cast, which checks their types
    RelativeLayout parentLayout = (RelativeLayout) bindings[2];
    AppCompatTextView storeNameText = (AppCompatTextView) bindings[3];
    View separatorView = (View) bindings[4];
    this.directionsButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This must stay equal to the mask tested in executeBindings, or the button text would
        // never be applied.
        dirtyFlags = 0x4L;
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
    if ((dirtyFlags & 0x4L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_directions", this.directionsButton);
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

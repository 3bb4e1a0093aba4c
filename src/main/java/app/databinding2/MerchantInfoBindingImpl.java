package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class MerchantInfoBindingImpl extends MerchantInfoBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Both labels have ids, so only the root layout at slot 0 gets its tag cleared.
    sViewsWithIds.put(R.id.tvMerchantName, 1);
    sViewsWithIds.put(R.id.tvMerchantNumber, 2);
  }

  public long dirtyFlags = -1L;

  public MerchantInfoBindingImpl(androidx.databinding.b_2 bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.L(bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private MerchantInfoBindingImpl(androidx.databinding.b_2 bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.merchantLayout.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    I();
  }

  @Override
  public final void I() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    M();
  }

  @Override
  public final boolean H() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setMerchant() {}

  @Override
  public final void E() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}

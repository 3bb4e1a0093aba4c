/*
 * Finds the views of the country-picker layout and fills in two texts by key: the search box's
 * hint and the no-results label. Only the list is found by its id; the root, the search box and
 * the label are found by their tags. The constructor ends with invalidateAll(), so the first pass
 * sees bit 2 and writes both texts. After that the texts change only when invalidateAll() runs
 * again.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CountryListBinding extends CountryListBaseBinding {

  /**
   * Only rvCountries is listed, at slot 3. Slots 0 to 2 are reached through their binding tags.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.rvCountries, 3);
  }

  public long dirtyFlags = -1;

  public CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots, because the highest index read below is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexById));
  }

  private CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list comes from the id-mapped slot 3, and its tag is left alone, while the tagged search
    // box and label have their tags cleared below.
    super(bindingComponent, root, (AppCompatEditText) bindings[1],
        (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
    this.searchEditText.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.noResultsText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 2) != 0) {
      // The hint, not the text, is set from Remote Config, so whatever the user types is not
      // overwritten on a rebind.
      this.searchEditText.setHint(FirebaseRemoteConfig.getInstance().getString("hnt_search_by_country_code_or_name"));
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_country_not_found", this.noResultsText);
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

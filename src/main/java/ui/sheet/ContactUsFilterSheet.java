/*
 * Bottom sheet that shows the contact-us category choices. onCreateView inflates the layout,
 * registers a SheetLayoutListener for layout passes on the root and attaches a
 * ContactFilterListener to the radio group, which reports the pick through the static callback.
 * Because the callback field is static, it is shared by every instance. It must be set before the
 * user picks an option.
 */
package ui.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.payment.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding2.ComplaintTypesBinding;
import app.filter.FilterCallback;
import bottomsheet.SheetLayoutListener;

public class ContactUsFilterSheet extends BottomSheetDialogFragment {
  public static FilterCallback callback;
  public ComplaintTypesBinding binding;

  @Override
  public final int getTheme() {
    return com.lorsano.utils.R.style.AppBottomSheetWithoutMargin;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    getArguments();
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    ComplaintTypesBinding complaintTypesBinding = (ComplaintTypesBinding) androidx.databinding.DataBindingUtil
        .inflate(layoutInflater, R.layout.bottom_sheet_contactus_filter, viewGroup, false);
    // The binding is kept in a field so that the radio group and root stay reachable after
    // inflation.
    this.binding = complaintTypesBinding;
    complaintTypesBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new SheetLayoutListener(this, 1));
    // No button is preselected here, so the first tap on any option fires the listener.
    this.binding.radioGroup.setOnCheckedChangeListener(new ContactFilterListener(this));
    return this.binding.getRoot();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }
}

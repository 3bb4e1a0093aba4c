/*
 * Bottom sheet offering transaction status filters that preselects the button matching the filter
 * passed in. onCreate reads the "selectedFilter" argument. onCreateView inflates the layout,
 * registers a SheetExpandListener to expand the sheet and checks one radio button. It then
 * attaches a TransactionFilterListener, which reports a new choice through the static callback.
 */
package ui.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.payment.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding2.RadioSelectionBase;
import app.filter.FilterCallback;

public class TransactionFilterSheet extends BottomSheetDialogFragment {
  public static FilterCallback callback;
  public RadioSelectionBase binding;
  public String selectedFilter;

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
    // Without arguments selectedFilter stays null, which onCreateView treats as empty text.
    if (getArguments() != null) {
      this.selectedFilter = getArguments().getString("selectedFilter");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    RadioSelectionBase radioSelectionBase = (RadioSelectionBase) androidx.databinding.DataBindingUtil
        .inflate(layoutInflater, R.layout.bottom_sheet_transaction_filter, viewGroup, false);
    this.binding = radioSelectionBase;
    radioSelectionBase.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new SheetExpandListener(this));
    // Empty text matches none of the cases below, so the default button gets checked.
    String str = this.selectedFilter == null ? "" : this.selectedFilter;
    // 65535 marks "no match" and leads the second switch to its default branch.
    char selectedIndex = 65535;
    // Each hash case is confirmed with equals, so another string with the same hash still counts
    // as no match.
    switch (str.hashCode()) {
      case 982065527:
        if (str.equals("Pending")) {
          selectedIndex = 0;
          break;
        }
        break;
      case 1259833018:
        if (str.equals("Successful")) {
          selectedIndex = 1;
          break;
        }
        break;
      case 2096857181:
        if (str.equals("Failed")) {
          selectedIndex = 2;
          break;
        }
        break;
    }
    // Pending checks radioTwo, Successful checks radioFour and Failed checks radioOne; anything
    // else checks radioThree. For example, "Failed" gives index 2, so radioOne is checked.
    switch (selectedIndex) {
      case 0:
        this.binding.radioTwo.setChecked(true);
        break;
      case 1:
        this.binding.radioFour.setChecked(true);
        break;
      case 2:
        this.binding.radioOne.setChecked(true);
        break;
      default:
        this.binding.radioThree.setChecked(true);
        break;
    }
    // The listener is attached only after the preselection, so that setChecked above does not fire
    // it and dismiss the sheet at once.
    this.binding.radioGroup.setOnCheckedChangeListener(new TransactionFilterListener(this));
    return this.binding.getRoot();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }
}

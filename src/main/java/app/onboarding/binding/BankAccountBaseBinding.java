/*
 * Gives code direct references to the views of a bank-account entry screen, so no lookup by id is
 * needed. A concrete subclass finds the views in an inflated layout and passes them to the one
 * constructor, which stores each in a public final field. Nothing here sets text or reacts to
 * input; binding texts and tracking pending work are left to the subclass.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

/**
 * Abstract because invalidateAll, executeBindings and the other ViewDataBinding hooks come from a
 * subclass such as BankAccountBinding.
 */
public abstract class BankAccountBaseBinding extends ViewDataBinding {

  public final AppCompatButton proceedButton;

  public final AppCompatCheckBox primaryAccountCheckBox;

  public final AppCompatEditText bankNumberEditText;

  public final CutCopyPasteEditText mobileNumberEditText;

  public final AppCompatEditText reEnterBankNumberEditText;

  public final PorterShapeImageView bankLogoImage;

  public final AppCompatTextView bankNameText;

  public final AppCompatTextView countryCodeText;

  public final AppCompatTextView accountTitleText;

  public final AppCompatTextView mobileTitleText;

  public final AppCompatTextView bankNumberErrorText;

  public final AppCompatTextView mobileNumberErrorText;

  public final AppCompatTextView reEnterBankNumberErrorText;

  public final AppCompatTextView secureInfoText;

  public final AppCompatTextView reEnterBankNumberLabelText;

  /**
   * Views are stored purely by argument position. Two same-typed neighbours swapped by a caller
   * would still compile and cross the fields; for example, bankNumberEditText and
   * reEnterBankNumberEditText are both AppCompatEditText.
   */
  public BankAccountBaseBinding(Object _bindingComponent, View _root, AppCompatButton proceedButton,
      AppCompatCheckBox primaryAccountCheckBox, AppCompatEditText bankNumberEditText,
      CutCopyPasteEditText mobileNumberEditText, AppCompatEditText reEnterBankNumberEditText,
      PorterShapeImageView bankLogoImage, AppCompatTextView bankNameText,
      AppCompatTextView countryCodeText, AppCompatTextView accountTitleText,
      AppCompatTextView mobileTitleText, AppCompatTextView bankNumberErrorText,
      AppCompatTextView mobileNumberErrorText, AppCompatTextView reEnterBankNumberErrorText,
      AppCompatTextView secureInfoText, AppCompatTextView reEnterBankNumberLabelText) {
    // The 0 tells ViewDataBinding there are no observable local fields, which is why a subclass
    // can answer every onFieldChange call with false.
    super(_bindingComponent, _root, 0);
    this.proceedButton = proceedButton;
    this.primaryAccountCheckBox = primaryAccountCheckBox;
    this.bankNumberEditText = bankNumberEditText;
    this.mobileNumberEditText = mobileNumberEditText;
    this.reEnterBankNumberEditText = reEnterBankNumberEditText;
    this.bankLogoImage = bankLogoImage;
    this.bankNameText = bankNameText;
    this.countryCodeText = countryCodeText;
    this.accountTitleText = accountTitleText;
    this.mobileTitleText = mobileTitleText;
    this.bankNumberErrorText = bankNumberErrorText;
    this.mobileNumberErrorText = mobileNumberErrorText;
    this.reEnterBankNumberErrorText = reEnterBankNumberErrorText;
    this.secureInfoText = secureInfoText;
    this.reEnterBankNumberLabelText = reEnterBankNumberLabelText;
  }
}

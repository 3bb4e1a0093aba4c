/*
 * Holds final references to the views of a registration form. These are a submit button, an
 * agreement check box, three plain edit fields and one CutCopyPasteEditText, a gender radio group
 * with two radio buttons, and twelve text views for headings, labels and a footer. A concrete
 * subclass resolves each view and hands all twenty-one to the constructor in declared order. The
 * order of the arguments, not their names, decides which field each view fills.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.utils.widget.CutCopyPasteEditText;

public abstract class AbstractRegistrationFormBinding extends ViewDataBinding {
  
  public final AppCompatButton submitButton;

  public final AppCompatCheckBox agreeCheckBox;

  public final AppCompatEditText nameEditText;

  public final AppCompatEditText addressEditText;

  /**
   * Typed as CutCopyPasteEditText rather than AppCompatEditText, so callers can reach that
   * widget's own methods without a cast.
   */
  public final CutCopyPasteEditText pasteEditText;

  public final AppCompatEditText idEditText;

  public final RadioButton maleRadioButton;

  public final RadioButton femaleRadioButton;

  public final RadioGroup genderRadioGroup;

  public final AppCompatTextView headingText;

  public final AppCompatTextView subheadingText;

  public final AppCompatTextView labelOneText;

  public final AppCompatTextView labelTwoText;

  public final AppCompatTextView labelThreeText;

  public final AppCompatTextView labelFourText;

  public final AppCompatTextView labelFiveText;

  public final AppCompatTextView labelSixText;

  public final AppCompatTextView labelSevenText;

  public final AppCompatTextView labelEightText;

  public final AppCompatTextView labelNineText;

  public final AppCompatTextView footerText;

  /**
   * Every argument is stored as given, with no null check, so a view passed as null only shows up
   * later where that field is used.
   */
  public AbstractRegistrationFormBinding(Object localFieldComponentComp, View rootComp, 
          AppCompatButton submitButtonComp,
           AppCompatCheckBox agreeCheckBoxComp,
           AppCompatEditText nameEditTextComp,
           AppCompatEditText addressEditTextComp,
           CutCopyPasteEditText pasteEditTextComp,
           AppCompatEditText idEditTextComp,
           RadioButton maleRadioButtonComp,
           RadioButton femaleRadioButtonComp,
           RadioGroup genderRadioGroupComp,
           AppCompatTextView headingTextComp,
           AppCompatTextView subheadingTextComp,
           AppCompatTextView labelOneTextComp,
           AppCompatTextView labelTwoTextComp,
           AppCompatTextView labelThreeTextComp,
           AppCompatTextView labelFourTextComp,
           AppCompatTextView labelFiveTextComp,
           AppCompatTextView labelSixTextComp,
           AppCompatTextView labelSevenTextComp,
           AppCompatTextView labelEightTextComp,
           AppCompatTextView labelNineTextComp,
           AppCompatTextView footerTextComp) {
      // Zero observable local fields, so the base class has no field listeners to register for
      // this form.
      super(localFieldComponentComp, rootComp, 0);
      this.submitButton = submitButtonComp;
      this.agreeCheckBox = agreeCheckBoxComp;
      this.nameEditText = nameEditTextComp;
      this.addressEditText = addressEditTextComp;
      this.pasteEditText = pasteEditTextComp;
      this.idEditText = idEditTextComp;
      this.maleRadioButton = maleRadioButtonComp;
      this.femaleRadioButton = femaleRadioButtonComp;
      this.genderRadioGroup = genderRadioGroupComp;
      this.headingText = headingTextComp;
      this.subheadingText = subheadingTextComp;
      this.labelOneText = labelOneTextComp;
      this.labelTwoText = labelTwoTextComp;
      this.labelThreeText = labelThreeTextComp;
      this.labelFourText = labelFourTextComp;
      this.labelFiveText = labelFiveTextComp;
      this.labelSixText = labelSixTextComp;
      this.labelSevenText = labelSevenTextComp;
      this.labelEightText = labelEightTextComp;
      this.labelNineText = labelNineTextComp;
      this.footerText = footerTextComp;
  }
}

/*
 * Holds final references to seventeen views of a recipient edit form: one save button, four
 * editable fields and twelve text views. The constructor only stores what it is given, so
 * whichever subclass maps the layout decides which view each field points to, purely by argument
 * position. The class adds no dirty tracking and sets no text; any rebinding belongs to the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.utils.widget.CutCopyPasteEditText;

public abstract class EditRecipientBinding extends ViewDataBinding {
  public final AppCompatButton btnSave;

  public final AppCompatEditText etName;

  /**
   * This is the only field typed as CutCopyPasteEditText rather than AppCompatEditText, so the
   * caller must pass a view of that class in this position.
   */
  public final CutCopyPasteEditText etNumber;

  /**
   * Typed as AppCompatEditText despite the lbl prefix, as is lblBankNumber, so both accept input
   * like the et fields.
   */
  public final AppCompatEditText lblBankNameEdit;

  public final AppCompatEditText lblBankNumber;

  public final AppCompatTextView lblTitle;

  public final AppCompatTextView tvAccountNumberLabel;

  public final AppCompatTextView tvBankNameEtLabel;

  public final AppCompatTextView tvBankNumberLabel;

  public final AppCompatTextView tvNameLabel;

  public final AppCompatTextView tvNoReEnterLabel;

  public final AppCompatTextView tvPayeeType;

  public final AppCompatTextView tvInvalidAccountNumber;

  public final AppCompatTextView tvInvalidName;

  public final AppCompatTextView tvInvalidNumber;

  public final AppCompatTextView tvInvalidUserBankName;

  public final AppCompatTextView tvReEnterError;

  /**
   * Takes seventeen views in a fixed positional order. Many neighbours share a type, so swapping
   * two AppCompatTextView or AppCompatEditText arguments still compiles but crosses the fields;
   * any change to the mapping must keep this order.
   */
  public EditRecipientBinding(Object _bindingComponent, View _root,
      AppCompatButton btnSave, AppCompatEditText etName, CutCopyPasteEditText etNumber,
      AppCompatEditText lblBankNameEdit, AppCompatEditText lblBankNumber,
      AppCompatTextView lblTitle, AppCompatTextView tvAccountNumberLabel,
      AppCompatTextView tvBankNameEtLabel, AppCompatTextView tvBankNumberLabel,
      AppCompatTextView tvNameLabel, AppCompatTextView tvNoReEnterLabel,
      AppCompatTextView tvPayeeType, AppCompatTextView tvInvalidAccountNumber,
      AppCompatTextView tvInvalidName, AppCompatTextView tvInvalidNumber,
      AppCompatTextView tvInvalidUserBankName, AppCompatTextView tvReEnterError) {
    // A local field count of zero means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.btnSave = btnSave;
    this.etName = etName;
    this.etNumber = etNumber;
    this.lblBankNameEdit = lblBankNameEdit;
    this.lblBankNumber = lblBankNumber;
    this.lblTitle = lblTitle;
    this.tvAccountNumberLabel = tvAccountNumberLabel;
    this.tvBankNameEtLabel = tvBankNameEtLabel;
    this.tvBankNumberLabel = tvBankNumberLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNoReEnterLabel = tvNoReEnterLabel;
    this.tvPayeeType = tvPayeeType;
    this.tvInvalidAccountNumber = tvInvalidAccountNumber;
    this.tvInvalidName = tvInvalidName;
    this.tvInvalidNumber = tvInvalidNumber;
    this.tvInvalidUserBankName = tvInvalidUserBankName;
    this.tvReEnterError = tvReEnterError;
  }
}

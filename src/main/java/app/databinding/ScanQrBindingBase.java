/*
 * Abstract holder for a QR scanning screen's ten widgets, including a DecoratedBarcodeView from
 * the ZXing Android Embedded library and a recent-transactions list. The constructor initializes
 * ViewDataBinding with no observable slots and stores each widget in a public final field. Binding
 * logic is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScanQrBindingBase extends ViewDataBinding {

  public final DecoratedBarcodeView barcodeScanner;
  public final AppCompatButton proceedButton;
  public final CutCopyPasteEditText mobileNumberInput;
  public final AppCompatImageView flashToggle;
  public final AppCompatImageView galleryButton;
  /**
   * In ScanAndSendBinding this receives slot 9, the layout's rlRecentTransaction view.
   */
  public final RelativeLayout bottomSheetLayout;
  public final RecyclerView recentTransactionsList;
  public final AppCompatTextView mobileNumberLabel;
  public final AppCompatTextView mobileNumberError;
  public final AppCompatTextView recentTransactionsLabel;
  
  
  /**
   * Fields are filled by argument position. Each is final and set once here, so reordering
   * parameters requires the same change in every subclass's super call.
   */
  public ScanQrBindingBase(  Object bindingComponent  ,   View root
  ,   DecoratedBarcodeView barcodeScanner
  ,   AppCompatButton proceedButton
  ,   CutCopyPasteEditText mobileNumberInput
  ,   AppCompatImageView flashToggle
  ,   AppCompatImageView galleryButton
  ,   RelativeLayout bottomSheetLayout
  ,   RecyclerView recentTransactionsList
  ,   AppCompatTextView mobileNumberLabel
  ,   AppCompatTextView mobileNumberError
  ,   AppCompatTextView recentTransactionsLabel
  ) {
    super(bindingComponent, root, 0);
    this.barcodeScanner = barcodeScanner;
    this.proceedButton = proceedButton;
    this.mobileNumberInput = mobileNumberInput;
    this.flashToggle = flashToggle;
    this.galleryButton = galleryButton;
    this.bottomSheetLayout = bottomSheetLayout;
    this.recentTransactionsList = recentTransactionsList;
    this.mobileNumberLabel = mobileNumberLabel;
    this.mobileNumberError = mobileNumberError;
    this.recentTransactionsLabel = recentTransactionsLabel;
  }
  
}

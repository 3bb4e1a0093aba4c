/*
 * Holds final references to twenty-four views of a transaction details screen for a subclass to
 * supply in positional order. They are a FrameLayout, a PorterShapeImageView, a CircularImageView,
 * two LinearLayouts, a RelativeLayout, seventeen text views and one plain View. The class stores
 * them and nothing more: TransactionDetailsBinding maps the layout, picks which slot goes into
 * which field and does all rebinding. Because every field is final and assigned only here, a
 * field's view is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class TransactionDetailsBaseBinding extends ViewDataBinding {
  public final FrameLayout frameLogo;

  /**
   * This is a PorterShapeImageView, while ivProfileImage is a CircularImageView, so the subclass
   * casts must produce exactly these classes or construction fails.
   */
  public final PorterShapeImageView ivBankLogo;

  public final CircularImageView ivProfileImage;

  public final LinearLayout llDetails;

  public final LinearLayout llPayAndShare;

  /**
   * TransactionDetailsBinding fills this field from array slot 0, the layout root.
   */
  public final RelativeLayout rlDetails;

  public final AppCompatTextView tvAccountNumber;

  public final AppCompatTextView tvAmount;

  public final AppCompatTextView tvBankName;

  public final AppCompatTextView tvContactSupport;

  public final AppCompatTextView tvDebitedFrom;

  public final AppCompatTextView tvMobileNumber;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvNameInitials;

  public final AppCompatTextView tvPaidTo;

  public final AppCompatTextView tvRemarks;

  public final AppCompatTextView tvRemarksLabel;

  public final AppCompatTextView tvShare;

  public final AppCompatTextView tvTransactionId;

  public final AppCompatTextView tvTransactionIdLabel;

  public final AppCompatTextView tvTransactionStatus;

  public final AppCompatTextView tvTransactionStatusLabel;

  public final AppCompatTextView tvUserBankError;

  /**
   * Typed as plain View, so it accepts any view class; TransactionDetailsBinding fills it from
   * slot 25.
   */
  public final View view1;

  /**
   * Takes twenty-four views in a fixed order. Long runs of AppCompatTextView parameters mean a
   * swapped argument still compiles but silently crosses two fields.
   */
  public TransactionDetailsBaseBinding(Object _bindingComponent, View _root,
      FrameLayout frameLogo, PorterShapeImageView ivBankLogo, CircularImageView ivProfileImage,
      LinearLayout llDetails, LinearLayout llPayAndShare, RelativeLayout rlDetails,
      AppCompatTextView tvAccountNumber, AppCompatTextView tvAmount, AppCompatTextView tvBankName,
      AppCompatTextView tvContactSupport, AppCompatTextView tvDebitedFrom,
      AppCompatTextView tvMobileNumber, AppCompatTextView tvName,
      AppCompatTextView tvNameInitials, AppCompatTextView tvPaidTo, AppCompatTextView tvRemarks,
      AppCompatTextView tvRemarksLabel, AppCompatTextView tvShare,
      AppCompatTextView tvTransactionId, AppCompatTextView tvTransactionIdLabel,
      AppCompatTextView tvTransactionStatus, AppCompatTextView tvTransactionStatusLabel,
      AppCompatTextView tvUserBankError, View view1) {
    // A local field count of zero means the subclass observes no fields.
    super(_bindingComponent, _root, 0);
    this.frameLogo = frameLogo;
    this.ivBankLogo = ivBankLogo;
    this.ivProfileImage = ivProfileImage;
    this.llDetails = llDetails;
    this.llPayAndShare = llPayAndShare;
    this.rlDetails = rlDetails;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvContactSupport = tvContactSupport;
    this.tvDebitedFrom = tvDebitedFrom;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvNameInitials = tvNameInitials;
    this.tvPaidTo = tvPaidTo;
    this.tvRemarks = tvRemarks;
    this.tvRemarksLabel = tvRemarksLabel;
    this.tvShare = tvShare;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
    this.tvTransactionStatus = tvTransactionStatus;
    this.tvTransactionStatusLabel = tvTransactionStatusLabel;
    this.tvUserBankError = tvUserBankError;
    this.view1 = view1;
  }
}

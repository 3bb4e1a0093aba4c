/*
 * Binds a document upload form: it locates the form's views, hands them to the base binding, and
 * fills the texts of the button, the terms check box and six other views from fixed keys.
 * Construction maps 39 view slots, clears tags and calls invalidateAll, which marks bit 0x2 dirty
 * and schedules a rebind. executeBindings then reads and clears the flags under a lock and applies
 * all eight texts together when that bit is set. Within this class, no variable or observed field
 * sets the bit, so only invalidateAll causes the texts to be applied again.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DocumentUploadBinding extends ProfileFormBaseBinding {
  // Views without a binding expression, keyed by id to their slot in the bindings array
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit flags of bindings still to be executed
  public long dirtyFlags = -1;

  static {
    // Ids fill slots 9 through 38. Together with slots 0 to 8, which are not listed here, they
    // make up the 39 slots passed to mapBindings.
    viewIdToIndex.put(R.id.llIndicator, 9);
    viewIdToIndex.put(R.id.rlUploadPassportPhoto, 10);
    viewIdToIndex.put(R.id.flUploadPassportPhoto, 11);
    viewIdToIndex.put(R.id.ivPassportOpenCameraOrGallery, 12);
    viewIdToIndex.put(R.id.rlPassportPhotoImageView, 13);
    viewIdToIndex.put(R.id.ivPassportSelectedImage, 14);
    viewIdToIndex.put(R.id.tvPassportPdfName, 15);
    viewIdToIndex.put(R.id.ivEditPassportImage, 16);
    viewIdToIndex.put(R.id.tvPassportError, 17);
    viewIdToIndex.put(R.id.etAddress, 18);
    viewIdToIndex.put(R.id.tvResidentialAddressError, 19);
    viewIdToIndex.put(R.id.llSpinnerNC, 20);
    viewIdToIndex.put(R.id.spDocumentType, 21);
    viewIdToIndex.put(R.id.rlUploadAddressProof, 22);
    viewIdToIndex.put(R.id.flUploadAddressProof, 23);
    viewIdToIndex.put(R.id.ivAddressProofOpenCameraOrGallery, 24);
    viewIdToIndex.put(R.id.rlAddressProofImageView, 25);
    viewIdToIndex.put(R.id.ivAddressProofSelectedImage, 26);
    viewIdToIndex.put(R.id.tvAddressProofPdfName, 27);
    viewIdToIndex.put(R.id.ivAddressProofEditImage, 28);
    viewIdToIndex.put(R.id.tvAddressProofError, 29);
    viewIdToIndex.put(R.id.rlUploadLeaseDocument, 30);
    viewIdToIndex.put(R.id.flUploadLeaseDocument, 31);
    viewIdToIndex.put(R.id.ivLeaseDocumentOpenCameraOrGallery, 32);
    viewIdToIndex.put(R.id.rlLeaseDocumentImageView, 33);
    viewIdToIndex.put(R.id.ivLeaseDocumentSelectedImage, 34);
    viewIdToIndex.put(R.id.tvLeaseDocumentPdfName, 35);
    viewIdToIndex.put(R.id.ivLeaseDocumentEditImage, 36);
    viewIdToIndex.put(R.id.tvLeaseDocumentError, 37);
    viewIdToIndex.put(R.id.tvPrivacyPolicy, 38);
  }

  public DocumentUploadBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root into an array of 39 entries, using viewIdToIndex
    // to place views by id. The private constructor then reads that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, viewIdToIndex));
  }
  /**
   * Each cast picks one slot of the bindings array, and its position in the argument list decides
   * which base field it fills. Slot numbers, argument order and viewIdToIndex must therefore stay
   * in step.
   */
  private DocumentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
    // Clears the tags of the root layout in slot 0 and of the eight views that receive texts,
    // before setRootTag attaches this binding to root.
    this.submitButton.setTag(null);
    this.termsCheckBox.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.hintText.setTag(null);
    this.captionText.setTag(null);
    this.detailText.setTag(null);
    this.helperText.setTag(null);
    this.noteText.setTag(null);
    this.footerText.setTag(null);
    // setRootTag stores this binding on root, so it can be looked up from the view later.
    setRootTag(root);
    // Must run last, once every field is assigned, because it schedules executeBindings, which
    // reads those fields.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Sets only bit 0x2, replacing the initial -1. The lock is the same one executeBindings takes,
    // so the write cannot land between its read and its clear.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings rather than running it here, so several
    // invalidations before the next frame lead to one pass.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending. After executeBindings clears the flags to 0, this
        // returns false until the next invalidateAll.
        if(dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    // Copies and clears the flags in one locked step. A flag set by invalidateAll after this point
    // is kept for the next pass instead of being erased.
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }

    // Example: after invalidateAll the flags are 0x2, 0x2 & 0x2 = 2, and all eight texts are set.
    // On a second call without invalidation the flags are 0, so the block is skipped.
    if ((dirtyFlagsLocal & 0x2L) != 0) {

                // Each call pairs a fixed key with one view and passes both to
                // RemoteTextHelper.setRemoteText.
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.submitButton);
                // Unlike the other views, the check box text is read straight from
                // FirebaseRemoteConfig under key lbl_accept_tc and applied through
                // TextViewBindingAdapter.setText.
                TextViewBindingAdapter.setText(this.termsCheckBox, FirebaseRemoteConfig.getInstance().getString("lbl_accept_tc"));
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_document_type", this.hintText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_residential_address", this.captionText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_upload_address_proof", this.detailText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("msg_proceed_with_passport_number", this.helperText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_upload_passport_photo", this.noteText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_upload_lease_agreement", this.footerText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value without storing either and reports true. Setting a variable
    // therefore marks nothing dirty.
    boolean variableSet = true;
    return variableSet;
  }
}

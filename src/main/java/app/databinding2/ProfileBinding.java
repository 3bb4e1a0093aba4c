/*
 * Binds the profile screen. The constructor collects 22 view slots, passes 17 of them to
 * ProfileBindingBase, clears the tags on the root and on the nine label views, registers itself on
 * the root and invalidates. invalidateAll sets bit 0x2 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then passes one text key per label to
 * RemoteTextHelper.setRemoteText. The icons, images, switch and the name, initials and number
 * texts are only exposed as fields; nothing here writes to them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding extends ProfileBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 10 to 21. Slots 1 to 9 are the nine labels, found through their
    // tags, and slot 0 is the scroll root.
    sViewsWithIds.put(R.id.ivLogout, 10);
    sViewsWithIds.put(R.id.rlInfo, 11);
    sViewsWithIds.put(R.id.rlProfileImage, 12);
    sViewsWithIds.put(R.id.frameNameInitials, 13);
    sViewsWithIds.put(R.id.ivProfileImage, 14);
    sViewsWithIds.put(R.id.tvNameInitials, 15);
    sViewsWithIds.put(R.id.ivUploadProfilePic, 16);
    sViewsWithIds.put(R.id.tvProfileName, 17);
    sViewsWithIds.put(R.id.tvMobileNumber, 18);
    sViewsWithIds.put(R.id.ivEdit, 19);
    sViewsWithIds.put(R.id.rlBiometrics, 20);
    sViewsWithIds.put(R.id.switchBiometric, 21);
  }

  public long dirtyFlags = -1;

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    // 22 is one more than the highest slot, 21.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match ProfileBindingBase's parameters. For example, slot 19 is the edit icon,
    // 10 the logout icon, 14 the profile image and 21 the biometric switch, while slots 1 to 9
    // fill the labels. A view of another class at any slot makes its cast throw here.
    super(bindingComponent, root, (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[10], (CircleImageView) bindings[14], (CircleImageView) bindings[16], (SwitchCompat) bindings[21], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5]);

    // Views the base class keeps no field for; cast only
    FrameLayout frameNameInitials = (FrameLayout) bindings[13];
    RelativeLayout biometricsLayout = (RelativeLayout) bindings[20];
    RelativeLayout infoLayout = (RelativeLayout) bindings[11];
    RelativeLayout profileImageLayout = (RelativeLayout) bindings[12];

    ((NestedScrollView) bindings[0]).setTag(null); 
    // These calls clear the tags that mapBindings read to locate the labels in slots 1 to 9.
    this.enableBiometricLabel.setTag(null); 
    this.changeMpinLabel.setTag(null); 
    this.deregisterLabel.setTag(null); 
    this.faqsLabel.setTag(null); 
    this.myBankAccountLabel.setTag(null); 
    this.myQrCodeLabel.setTag(null); 
    this.profileLabel.setTag(null); 
    this.contactSupportLabel.setTag(null); 
    this.transactionLimitLabel.setTag(null); 
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed in one locked step, so an invalidateAll that runs during the
    // label updates leaves 0x2 set for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only set by invalidateAll()
    if ((dirtyFlags & 0x2L) != 0) {
      // All nine keys share bit 0x2 and are applied together. For example, 0x2 & 0x2 = 2 sets all
      // of them, and a repeat call with 0 changes none.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enable_biometric", enableBiometricLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_change_mpin", changeMpinLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_deregister", deregisterLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_faqs", faqsLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_my_bank_account", myBankAccountLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_my_qr_code", myQrCodeLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_profile", profileLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_contact_support", contactSupportLabel);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_set_transaction_limit", transactionLimitLabel);
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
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

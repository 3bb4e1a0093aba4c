/*
 * Holds seventeen views of the profile screen as final fields for a generated binding: two icons,
 * two circular images, the biometric switch, nine labels, and texts for the mobile number, name
 * initials and profile name. The constructor assigns each field once from the argument of the same
 * name, so callers must pass views in parameter order. It passes 0 to ViewDataBinding, so no
 * observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBindingBase extends ViewDataBinding {
  public final AppCompatImageView editIcon;
  public final AppCompatImageView logoutIcon;
  /**
   * ProfileBinding fills this field from slot 14, which the layout maps to ivProfileImage.
   */
  public final CircleImageView profileImage;
  /**
   * Declared as CircleImageView. ProfileBinding casts slot 16 to this type, so the layout's view
   * at that slot must be one.
   */
  public final CircleImageView uploadPhotoIcon;
  public final SwitchCompat biometricSwitch;
  /**
   * This field and the other eight fields named with Label receive text keys in
   * ProfileBinding.executeBindings. The three fields named with Text do not.
   */
  public final AppCompatTextView enableBiometricLabel;
  public final AppCompatTextView changeMpinLabel;
  public final AppCompatTextView deregisterLabel;
  public final AppCompatTextView faqsLabel;
  public final AppCompatTextView mobileNumberText;
  public final AppCompatTextView myBankAccountLabel;
  public final AppCompatTextView myQrCodeLabel;
  public final AppCompatTextView nameInitialsText;
  public final AppCompatTextView profileLabel;
  public final AppCompatTextView profileNameText;
  public final AppCompatTextView contactSupportLabel;
  public final AppCompatTextView transactionLimitLabel;
  /**
   * Arguments are stored in the order they arrive. Swapping two views of the same type would still
   * compile but would expose the wrong view under each name.
   */
  public ProfileBindingBase(Object _bindingComponent, View _root,
      AppCompatImageView editIcon, AppCompatImageView logoutIcon, CircleImageView profileImage,
      CircleImageView uploadPhotoIcon, SwitchCompat biometricSwitch,
      AppCompatTextView enableBiometricLabel, AppCompatTextView changeMpinLabel,
      AppCompatTextView deregisterLabel, AppCompatTextView faqsLabel,
      AppCompatTextView mobileNumberText, AppCompatTextView myBankAccountLabel,
      AppCompatTextView myQrCodeLabel, AppCompatTextView nameInitialsText,
      AppCompatTextView profileLabel, AppCompatTextView profileNameText,
      AppCompatTextView contactSupportLabel, AppCompatTextView transactionLimitLabel) {
    super(_bindingComponent, _root, 0);
    this.editIcon = editIcon;
    this.logoutIcon = logoutIcon;
    this.profileImage = profileImage;
    this.uploadPhotoIcon = uploadPhotoIcon;
    this.biometricSwitch = biometricSwitch;
    this.enableBiometricLabel = enableBiometricLabel;
    this.changeMpinLabel = changeMpinLabel;
    this.deregisterLabel = deregisterLabel;
    this.faqsLabel = faqsLabel;
    this.mobileNumberText = mobileNumberText;
    this.myBankAccountLabel = myBankAccountLabel;
    this.myQrCodeLabel = myQrCodeLabel;
    this.nameInitialsText = nameInitialsText;
    this.profileLabel = profileLabel;
    this.profileNameText = profileNameText;
    this.contactSupportLabel = contactSupportLabel;
    this.transactionLimitLabel = transactionLimitLabel;
  }
}

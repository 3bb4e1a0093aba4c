/*
 * Holds final references to a registration form's inputs, labels, icons, containers and a bank
 * spinner, so code using the binding reads views as fields rather than searching the hierarchy.
 * The single constructor hands the binding component and root to ViewDataBinding, declaring no
 * observable fields. It then stores each view argument as given. A caller must pass views in
 * parameter order; since many parameters share a type, swapping two of them compiles but wires the
 * wrong view to a field.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RegistrationBindingBase extends ViewDataBinding {
    /**
     * Fields are final and set only in the constructor, so a binding's view references never
     * change for its lifetime.
     */
    public final AppCompatButton submitButton;
    public final AppCompatEditText fullNameInput;
    public final AppCompatCheckBox termsCheckBox;
    public final CircleImageView profileImage;
    public final AppCompatImageView cameraIcon;
    public final AppCompatImageView nationalityIcon;
    public final CircleImageView profileImageBorder;
    public final AppCompatImageView citizenshipIcon;
    public final AppCompatImageView emailIcon;
    public final RelativeLayout mobileContainer;
    public final RelativeLayout nicContainer;
    public final AppCompatSpinner bankSpinner;
    /**
     * From here on most fields share the AppCompatTextView type, so their position in the
     * constructor is the only thing tying each argument to its field.
     */
    public final AppCompatTextView nameErrorLabel;
    public final AppCompatTextView mobileLabel;
    public final AppCompatTextView emailLabel;
    public final AppCompatTextView citizenshipLabel;
    public final AppCompatTextView nicLabel;
    public final AppCompatTextView nicErrorLabel;
    public final AppCompatCheckedTextView termsCheckedText;
    public final AppCompatTextView termsLabel;
    public final AppCompatTextView passportLabel;
    public final AppCompatTextView idLabel;
    public final AppCompatTextView noteLabel;
    /**
     * Null arguments are stored as they are; nothing here checks that a view was found.
     */
    public RegistrationBindingBase(Object _bindingComponent, View _root,
          AppCompatButton submitButton,
          AppCompatEditText fullNameInput,
          AppCompatCheckBox termsCheckBox,
          CircleImageView profileImage,
          AppCompatImageView cameraIcon,
          AppCompatImageView nationalityIcon,
          CircleImageView profileImageBorder,
          AppCompatImageView citizenshipIcon,
          AppCompatImageView emailIcon,
          RelativeLayout mobileContainer,
          RelativeLayout nicContainer,
          AppCompatSpinner bankSpinner,
          AppCompatTextView nameErrorLabel,
          AppCompatTextView mobileLabel,
          AppCompatTextView emailLabel,
          AppCompatTextView citizenshipLabel,
          AppCompatTextView nicLabel,
          AppCompatTextView nicErrorLabel,
          AppCompatCheckedTextView termsCheckedText,
          AppCompatTextView termsLabel,
          AppCompatTextView passportLabel,
          AppCompatTextView idLabel,
          AppCompatTextView noteLabel) {

        // Passing 0 observable fields means ViewDataBinding allocates no local field observers for
        // this class.
        super(_bindingComponent, _root, 0);

        // These assignments run after super returns, so ViewDataBinding's constructor cannot see
        // these fields set.
        this.submitButton = submitButton;
        this.fullNameInput = fullNameInput;
        this.termsCheckBox = termsCheckBox;
        this.profileImage = profileImage;
        this.cameraIcon = cameraIcon;
        this.nationalityIcon = nationalityIcon;
        this.profileImageBorder = profileImageBorder;
        this.citizenshipIcon = citizenshipIcon;
        this.emailIcon = emailIcon;
        this.mobileContainer = mobileContainer;
        this.nicContainer = nicContainer;
        this.bankSpinner = bankSpinner;
        this.nameErrorLabel = nameErrorLabel;
        this.mobileLabel = mobileLabel;
        this.emailLabel = emailLabel;
        this.citizenshipLabel = citizenshipLabel;
        this.nicLabel = nicLabel;
        this.nicErrorLabel = nicErrorLabel;
        this.termsCheckedText = termsCheckedText;
        this.termsLabel = termsLabel;
        this.passportLabel = passportLabel;
        this.idLabel = idLabel;
        this.noteLabel = noteLabel;
    }
}

/*
 * Abstract base for the MPIN-setting layout. It holds ten final view references: a submit button,
 * two OtpView inputs, two image toggles and five labels. Subclasses pass them in through one
 * constructor, and the fields cannot change afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

/**
 * The fields are public and final; subclasses and callers read the views from them, and only the
 * constructor sets them.
 */
public abstract class SetMpinBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;

    /**
     * OtpView comes from the com.mukesh library; the two OtpView fields share a type, so only
     * argument order separates them.
     */
    public final OtpView mpinOtpView;

    public final OtpView confirmOtpView;

    /**
     * The two toggle fields are both AppCompatImageView and are told apart only by their parameter
     * position.
     */
    public final AppCompatImageView oldMpinToggle;

    public final AppCompatImageView newMpinToggle;

    public final AppCompatTextView forgotMpinLabel;

    public final AppCompatTextView mpinErrorLabel;

    public final AppCompatTextView newMpinLabel;

    public final AppCompatTextView noteLabel;

    public final AppCompatTextView oldMpinLabel;

    /**
     * Constructor initializing layout variables
     *
     * @param component Binding component
     * @param root      Root view of the layout
     */
    public SetMpinBinding(Object component, View root, AppCompatButton submitButton,
                          OtpView mpinOtpView, OtpView confirmOtpView, AppCompatImageView oldMpinToggle,
                          AppCompatImageView newMpinToggle, AppCompatTextView forgotMpinLabel,
                          AppCompatTextView mpinErrorLabel, AppCompatTextView newMpinLabel,
                          AppCompatTextView noteLabel, AppCompatTextView oldMpinLabel) {
        // Setup binding
        super(component, root, 0);

        // Each field is stored from the parameter of the same name. Same-typed parameters, such as
        // the two OtpViews or the five labels, compile in any order, so a subclass must keep the
        // order exactly.
        this.submitButton = submitButton;
        this.mpinOtpView = mpinOtpView;
        this.confirmOtpView = confirmOtpView;
        this.oldMpinToggle = oldMpinToggle;
        this.newMpinToggle = newMpinToggle;
        this.forgotMpinLabel = forgotMpinLabel;
        this.mpinErrorLabel = mpinErrorLabel;
        this.newMpinLabel = newMpinLabel;
        this.noteLabel = noteLabel;
        this.oldMpinLabel = oldMpinLabel;
    }
}

/*
 * Abstract binding base for a limit form. It stores a button, two edit fields and seven text views
 * as public finals, so callers reach them directly. Subclasses supply every view through the
 * constructor in the fixed parameter order, and the base keeps them as given. The zero passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LimitSettingBase extends ViewDataBinding {
    // views
    public final AppCompatButton btnSetLimit;
    public final AppCompatEditText etMinimumLimit;
    public final AppCompatEditText etMaximumLimit;
    public final AppCompatTextView tvAlertMessage;
    public final AppCompatTextView tvMinimumCurrency;
    public final AppCompatTextView tvMaximumLabel;
    public final AppCompatTextView tvMaximumCurrency;
    public final AppCompatTextView tvMaximumAmtError;
    public final AppCompatTextView tvMinimumAmtError;
    public final AppCompatTextView tvMinimumLabel;

    /**
     * Arguments are matched by position alone, so views of the same type passed in another order
     * land in other fields with no compile error.
     */
    public LimitSettingBase(Object component, View root, AppCompatButton btnSetLimit, AppCompatEditText etMinimumLimit, AppCompatEditText etMaximumLimit, AppCompatTextView tvAlertMessage, AppCompatTextView tvMinimumCurrency, AppCompatTextView tvMaximumLabel, AppCompatTextView tvMaximumCurrency, AppCompatTextView tvMaximumAmtError, AppCompatTextView tvMinimumAmtError, AppCompatTextView tvMinimumLabel) {
        super(component, root, 0);
        this.btnSetLimit = btnSetLimit;
        this.etMinimumLimit = etMinimumLimit;
        this.etMaximumLimit = etMaximumLimit;
        this.tvAlertMessage = tvAlertMessage;
        this.tvMinimumCurrency = tvMinimumCurrency;
        this.tvMaximumLabel = tvMaximumLabel;
        this.tvMaximumCurrency = tvMaximumCurrency;
        this.tvMaximumAmtError = tvMaximumAmtError;
        this.tvMinimumAmtError = tvMinimumAmtError;
        this.tvMinimumLabel = tvMinimumLabel;
    }
}

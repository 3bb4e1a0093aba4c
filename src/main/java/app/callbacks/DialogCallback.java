package app.callbacks;

/**
 * The screen behind the service-charge sheet. It is called when the user accepts the charge and
 * goes on with the payment.
 */
public interface DialogCallback {

    void onProceed();
}

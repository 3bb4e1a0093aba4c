package app.callbacks;

/**
 * An OTP screen waiting for the code through the SMS Retriever. MySMSBroadcastReceiver hands it
 * the code read from the message, or tells it that the retriever's wait timed out.
 */
public interface SmsListener {

    void onSmsReceived(String otp);

    void onSmsTimeout();
}

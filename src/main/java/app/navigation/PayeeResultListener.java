/*
 * Callback contract for the three outcomes of a payee flow: success, retry, cancel.
 */
package app.navigation;

public interface PayeeResultListener {

    void onSuccess();

    void onRetry();

    void onCancel();
}

package app.listener;

/**
 * Taps on a BankAccountAdapter row. Each gets the row's position.
 */
public interface BankAccountListener {

    void onImagePress(int position);

    void onNamePress(int position);

    void onMakePrimaryPress(int position);
}

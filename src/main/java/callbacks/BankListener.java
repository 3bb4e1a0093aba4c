package callbacks;

/**
 * The screen behind LinkBankDialog, which offers to link a bank now or later.
 */
public interface BankListener {

    void onRefresh();

    void onDismissed();
}

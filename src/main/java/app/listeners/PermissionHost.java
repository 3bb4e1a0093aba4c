package app.listeners;

import android.os.Bundle;

/**
 * The screen that opened the bank list sheet. It gets the chosen bank under "bankModel".
 */
public interface PermissionHost {

    void onBankSelected(Bundle bundle);
}

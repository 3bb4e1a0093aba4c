package app.listeners;

import android.content.Intent;

import com.lorsano.payment.MainActivity;
import com.lorsano.payment.SplashActivity;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;

import app.deeplink.DeepLink;
import app.model4.TransactionList;

import java.util.Objects;

/**
 * kind 0 expects a SplashActivity and a String destination.
 * kind 2 expects a ContactDetailsFragment and the TransactionList just shown.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.first = arg1;
        this.second = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // SplashActivity
                SplashActivity screen = (SplashActivity) this.first;
                String navigateTo = (String) this.second;
                int index = SplashActivity.DEFAULT_INDEX;
                Objects.requireNonNull(screen);
                Intent intent = new Intent(screen, MainActivity.class);
                intent.putExtra("navigateTo", navigateTo);
                // Forwards any deepLink extra from the splash intent. finish afterwards keeps back
                // navigation from returning to the splash screen.
                intent.putExtra("deepLink", (DeepLink) screen.getIntent().getParcelableExtra("deepLink"));
                screen.startActivity(intent);
                screen.finish();
                return;
            case 2: // ContactDetailsFragment
                ContactDetailsFragment details = (ContactDetailsFragment) this.first;
                TransactionList list = (TransactionList) this.second;
                // The first page is shown oldest first, so the latest transaction is the last row.
                details.binding.detailsList.scrollToPosition(list.getTransactionLists().size() - 1);
                return;
        }
    }
}

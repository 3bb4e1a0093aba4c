/*
 * Tests per-transaction limits end to end: MainActivity runs under Robolectric against the
 * BackendCase backend, and each test then checks both the screens and the bank's customer record.
 * The first test shows a customer whose limits fall outside the bank's range being held on home by
 * the gate. It then sets new limits on the screen reached from the profile tab and sends money
 * within them. The other tests cover the screen's own checks, a refusal from the bank after its
 * range changed, and how typed values are stored. Both helpers idle the main looper after each
 * tap, so pending fragment work finishes before the shown screen is read.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import actions.BankAccountConfirmSheet;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.network.BackendCase;
import app.sendmoney.otp.MpinFragment;
import app.session.SessionManager;
import app.transaction.SetTransactionLimitFragment;
import backend.Bank;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The customer's limits per transaction, set on their screen from the profile: the transaction gate then lets the money jobs through, within the limits. */
public class TransactionLimitTest extends BackendCase {

    @Test
    public void limitsSetFromTheProfileOpenTheGateAndKeepTheTransferWithinThem() {
        // documents verified and an account linked, but a floor below the bank's
        Bank.Customer customer = gatePassed("57101800");
        // The floor of 5 is under the bank's minimum of 10, which the second test reads. The
        // maximum of 500 lies inside the range, so the gate is expected to close because of the
        // floor alone.
        customer.minLimit = new BigDecimal("5");
        customer.maxLimit = new BigDecimal("500");
        MainActivity main = loggedInHome(customer);
        // With the gate closed, the tap on send money leaves home on screen and the gate's message
        // shows in a dialog, which its negative button then dismisses.
        assertTrue(sendMoney(main) instanceof HomeFragment);
        assertEquals(rc("msg_set_correct_transaction_limit"), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // the profile's transaction limit: the customer's limits, set anew
        SetTransactionLimitFragment limits = limits(main);
        // The boxes open with the customer's own limits, written without decimals, so the stored 5
        // shows as "5".
        assertEquals("5", limits.binding.etMinimumLimit.getText().toString());
        assertEquals("500", limits.binding.etMaximumLimit.getText().toString());
        limits.binding.etMinimumLimit.setText("100");
        limits.binding.etMaximumLimit.setText("1000");
        limits.binding.btnSetLimit.performClick();
        await(() -> message().length() > 0);
        // The bank answers with both limits at two decimals. The next checks use
        // BigDecimal.equals, which also compares scale, so "100.00" matches where new
        // BigDecimal("100") would not.
        assertEquals("Your limits per transaction are now 100.00 to 1000.00.", message());
        assertEquals(new BigDecimal("100.00"), customer.minLimit);
        assertEquals(new BigDecimal("1000.00"), customer.maxLimit);

        // send money opens now, and keeps the amount within the new limits
        SendMoneyFragment send = (SendMoneyFragment) sendMoney(main);
        send.binding.mobileInput.setText("57100002");
        send.binding.amountInput.setText("1500");
        send.binding.extraInput.setText("Lunch");
        send.binding.nextButton.performClick();
        // 1500 is above the new maximum, so the title shows the exceed message filled with 100 and
        // 1000, and the amount of 150 that follows passes.
        assertEquals(String.format(rc("err_amount_exceed"), "100", "1000"), send.binding.titleText.getText().toString());
        send.binding.amountInput.setText("150");
        send.binding.nextButton.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment") != null);
        ((BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment")).binding.yesButton.performClick();
        await(() -> shown(main) instanceof MpinFragment);
        // compareTo ignores scale, so 150 matches however many decimals the bank stored. Index 0
        // expects this transfer to be the ledger's first entry.
        assertEquals(0, new BigDecimal("150").compareTo(backend.bank.ledger.get(0).amount));
    }

    @Test
    public void theScreenKeepsBothLimitsFilledOrderedAndWithinTheBanksRange() {
        // This customer has no limits of their own, so the boxes open with the bank's range and
        // the button starts enabled.
        SetTransactionLimitFragment limits = limits(allSet("57101801"));
        // no limits of the customer's own yet: the bank's range
        assertEquals("10", limits.binding.etMinimumLimit.getText().toString());
        assertEquals("50000", limits.binding.etMaximumLimit.getText().toString());
        assertTrue(limits.binding.btnSetLimit.isEnabled());

        // The message writes the range grouped, as 50,000, while the box shows 50000. An empty
        // value and any value outside 10 to 50,000 give this same message.
        String range = String.format(rc("err_set_limit_amt_exceed"), "10", "50,000");
        limits.binding.etMinimumLimit.setText("");
        assertEquals(range, limits.binding.tvMinimumAmtError.getText().toString());
        assertFalse(limits.binding.btnSetLimit.isEnabled());
        limits.binding.etMinimumLimit.setText("9.99");
        assertEquals(range, limits.binding.tvMinimumAmtError.getText().toString());
        limits.binding.etMinimumLimit.setText("100");
        limits.binding.etMaximumLimit.setText("50000.01");
        assertEquals(range, limits.binding.tvMaximumAmtError.getText().toString());
        // Equal limits count as out of order: a minimum of 100 with a maximum of 100 puts the
        // min-above-max message under the minimum box and disables the button.
        limits.binding.etMaximumLimit.setText("100");
        assertEquals(rc("err_msg_minamnt_greaterthan_maxamnt"), limits.binding.tvMinimumAmtError.getText().toString());
        assertFalse(limits.binding.btnSetLimit.isEnabled());

        // a tap all the same sends nothing
        limits.binding.btnSetLimit.performClick();
        // performClick calls the listener even on a disabled view, so the empty message and the
        // still-null minimum show that the screen's own handler sent nothing.
        ShadowLooper.idleMainLooper();
        assertEquals("", message());
        assertNull(backend.bank.customerByMobile("57101801").minLimit);
    }

    @Test
    public void limitsOutsideTheBanksNewRangeAreRefusedWithTheBanksMessage() {
        SetTransactionLimitFragment limits = limits(allSet("57101802"));
        // the bank raised its floor after the app had its range
        backend.bank.settings().addProperty("amountMinLimit", "20");
        limits.binding.etMinimumLimit.setText("10");
        limits.binding.etMaximumLimit.setText("1000");
        limits.binding.btnSetLimit.performClick();
        await(() -> message().length() > 0);
        assertEquals("The limits must lie between 20 and 50000, with the maximum above the minimum.", message());
        // The refusal leaves both the bank's record and the profile held by SessionManager with no
        // minimum.
        assertNull(backend.bank.customerByMobile("57101802").minLimit);
        assertNull(SessionManager.getInstance().customerProfile.getPerTransactionMinLimit());
    }

    @Test
    public void theLimitsTypedInTheirOwnBoxesAreSetAsTyped() {
        // The boxes are set through the views with ids etMinimumLimit and etMaxLimit, found from
        // the root rather than through the binding fields. Both values come back stored at two
        // decimals.
        SetTransactionLimitFragment limits = limits(allSet("57102301"));
        ((TextView) limits.binding.getRoot().findViewById(R.id.etMinimumLimit)).setText("100");
        ((TextView) limits.binding.getRoot().findViewById(R.id.etMaxLimit)).setText("1000");
        limits.binding.btnSetLimit.performClick();
        await(() -> message().length() > 0);
        assertEquals(new BigDecimal("100.00"), backend.bank.customerByMobile("57102301").minLimit);
        assertEquals(new BigDecimal("1000.00"), backend.bank.customerByMobile("57102301").maxLimit);
    }

    // Home's send money, behind the gate; returns the screen shown then
    private static Fragment sendMoney(MainActivity main) {
        // Going through the home tab first lets this helper start from any tab. The screen shown
        // after the tap tells whether the gate let it through.
        main.binding.bottomNav.findViewById(R.id.menu_home).performClick();
        ShadowLooper.idleMainLooper();
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    // The profile tab's transaction limit
    private static SetTransactionLimitFragment limits(MainActivity main) {
        // If any screen other than the limits screen shows after these taps, the cast below throws
        // a ClassCastException.
        main.binding.bottomNav.findViewById(R.id.menu_profile).performClick();
        ShadowLooper.idleMainLooper();
        ((ProfileFragment) shown(main)).binding.transactionLimitLabel.performClick();
        ShadowLooper.idleMainLooper();
        return (SetTransactionLimitFragment) shown(main);
    }
}

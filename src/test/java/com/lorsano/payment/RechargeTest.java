package com.lorsano.payment;

import static org.junit.Assert.assertEquals;

import actions.BankAccountConfirmSheet;
import android.view.View;
import android.widget.ListView;
import app.billdetails.BillPaymentSuccessFragment;
import app.bottomsheet.RechargeBottomSheet;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.sendmoney.otp.MpinFragment;
import com.skydoves.powermenu.PowerMenuItem;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import recharge.ConfirmTransferFragment;
import recharge.RechargeFragment;
import recharge.RechargePacksFragment;

/**
 * J21, prepaid and airbox recharge from Home's recharge menu: the number checked (GetMobileNoType), a pack picked,
 * the order saved (SaveCustomerRecharge), paid from the linked account with the MPIN, the recharge receipt.
 */
public class RechargeTest extends BackendCase {

    // Ravi Sookun's account at bank 1 (MUR 15000), linked to each test's customer; the operator's account
    private static final String FROM = "1000000004";
    private static final String OPERATOR = "30009001";

    @Test
    public void aPrepaidNumberIsRechargedWithAPackAndTheMpin() {
        MainActivity main = allSet("57101600");
        RechargeFragment recharge = recharge(main, "lbl_mobile_prepaid");
        recharge.binding.copyPasteEditText.setText("57100005");
        // the first pack on the screen: Combo 150
        assertEquals("Combo 150", recharge.binding.valueThirteenText.getText().toString());
        recharge.binding.sectionSixLayout.performClick();
        ConfirmTransferFragment confirm = confirm(main);
        assertEquals("57100005", confirm.binding.mobileNumberText.getText().toString());
        MpinFragment mpin = (MpinFragment) pay(main, confirm);
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof BillPaymentSuccessFragment);
        BillPaymentSuccessFragment receipt = (BillPaymentSuccessFragment) shown(main);
        assertEquals(rc("lbl_mobile_recharge_success"), receipt.binding.successMessage.getText().toString());
        assertEquals("Combo 150", receipt.binding.rechargeValue.getText().toString());
        assertEquals("57100005", receipt.binding.mobileNoValue.getText().toString());
        assertEquals(new BigDecimal("14850"), balance(FROM));
        assertEquals(new BigDecimal("150"), balance(OPERATOR));
    }

    @Test
    public void anAirboxNumberIsRechargedWithAPackFromTheAirboxList() {
        MainActivity main = allSet("57101601");
        RechargeFragment recharge = recharge(main, "lbl_airbox_prepaid");
        // no airtime for airbox: the dashboard shows packs alone
        assertEquals(View.GONE, recharge.binding.sectionTwoLayout.getVisibility());
        recharge.binding.copyPasteEditText.setText("57300001");
        // view all: GetRechargeList's airbox packs in one list
        recharge.binding.noteText.performClick();
        await(() -> shown(main) instanceof RechargePacksFragment);
        RechargePacksFragment packs = (RechargePacksFragment) shown(main);
        await(() -> packs.airboxAdapter.getItemCount() == 3);
        tap(packs.binding.recyclerView, 1);
        ConfirmTransferFragment confirm = (ConfirmTransferFragment) shown(main);
        MpinFragment mpin = (MpinFragment) pay(main, confirm);
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof BillPaymentSuccessFragment);
        assertEquals("Airbox recharge", ((BillPaymentSuccessFragment) shown(main)).binding.rechargeValue.getText().toString());
        assertEquals(new BigDecimal("14101"), balance(FROM));
        assertEquals(new BigDecimal("899"), balance(OPERATOR));
    }

    // The row with this label tapped in Home's recharge menu: the recharge screen, its dashboard packs loaded
    private static RechargeFragment recharge(MainActivity main, String label) {
        HomeFragment home = (HomeFragment) shown(main);
        home.binding.sectionSixLayout.performClick();
        ShadowLooper.idleMainLooper();
        ListView rows = home.powerMenu.getMenuListView();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            if (row instanceof PowerMenuItem && rc(label).contentEquals(((PowerMenuItem) row).getTitle())) {
                rows.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        RechargeFragment recharge = (RechargeFragment) shown(main);
        await(() -> recharge.packs != null);
        return recharge;
    }

    // The number accepted, the sheet naming the pack continued: the confirm screen
    private static ConfirmTransferFragment confirm(MainActivity main) {
        sheet(main).binding.secondButton.performClick();
        ShadowLooper.idleMainLooper();
        return (ConfirmTransferFragment) shown(main);
    }

    private static RechargeBottomSheet sheet(MainActivity main) {
        await(() -> main.getSupportFragmentManager().findFragmentByTag("RechargeBottomSheetFragment") != null);
        ShadowLooper.idleMainLooper();
        return (RechargeBottomSheet) main.getSupportFragmentManager().findFragmentByTag("RechargeBottomSheetFragment");
    }

    // Proceed, the linked account confirmed: the order saved and FTStep1's authorisation screen, or a refusal's dialog
    private static androidx.fragment.app.Fragment pay(MainActivity main, ConfirmTransferFragment confirm) {
        confirm.binding.proceedButton.performClick();
        ShadowLooper.idleMainLooper();
        ((BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment")).binding.yesButton.performClick();
        await(() -> shown(main) != confirm || message().length() > 0);
        return shown(main);
    }

    private BigDecimal balance(String accountNumber) {
        return backend.bank.accountByNumber(accountNumber).balance.setScale(0);
    }
}

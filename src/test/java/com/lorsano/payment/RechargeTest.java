package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import actions.BankAccountConfirmSheet;
import android.view.View;
import android.widget.TextView;
import app.billdetails.BillPaymentSuccessFragment;
import app.bottomsheet.RechargeBottomSheet;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.sendmoney.otp.MpinFragment;
import backend.Txn;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import recharge.ConfirmTransferFragment;
import recharge.RechargeFragment;
import recharge.RechargePacksFragment;

/**
 * Prepaid and airbox recharge from Home's recharge menu: the number checked (GetMobileNoType), a pack picked,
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
        // its card, holding its texts, has a size to be tapped
        ShadowLooper.idleMainLooper();
        View card = recharge.binding.sectionSixLayout;
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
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

    @Test
    public void aTypedAmountFindsThePackOfThatPriceOrIsAirtime() {
        MainActivity main = allSet("57101602");
        RechargeFragment recharge = recharge(main, "lbl_mobile_prepaid");
        recharge.binding.copyPasteEditText.setText("57100005");
        // Data 1 GB's price: GetAvailablePacks names it on the sheet, which is cancelled
        recharge.binding.amountInputEditText.setText("75");
        recharge.binding.actionButton.performClick();
        RechargeBottomSheet sheet = sheet(main);
        assertEquals("Data 1 GB", ((TextView) sheet.getView().findViewById(R.id.tvMsgPack)).getText().toString());
        sheet.binding.firstButton.performClick();
        ShadowLooper.idleMainLooper();
        // no pack's price: airtime of that amount, confirmed at once, which the operator accepts
        recharge.binding.amountInputEditText.setText("120");
        recharge.binding.actionButton.performClick();
        await(() -> shown(main) instanceof ConfirmTransferFragment);
        assertEquals("MUR 120", ((ConfirmTransferFragment) shown(main)).binding.amountText.getText().toString());
        assertTrue(pay(main, (ConfirmTransferFragment) shown(main)) instanceof MpinFragment);
        Txn order = backend.bank.ledger.get(backend.bank.ledger.size() - 1);
        assertEquals("RCG", order.typeCode);
        assertEquals(0, new BigDecimal("120").compareTo(order.amount));
    }

    @Test
    public void theTabsListThePacksOfTheirKind() {
        MainActivity main = allSet("57101603");
        RechargeFragment recharge = recharge(main, "lbl_mobile_prepaid");
        recharge.binding.copyPasteEditText.setText("57100005");
        recharge.binding.noteText.performClick();
        await(() -> shown(main) instanceof RechargePacksFragment);
        RechargePacksFragment packs = (RechargePacksFragment) shown(main);
        await(() -> packs.comboPacksFragment.adapter != null && packs.comboPacksFragment.adapter.getItemCount() == 2);
        await(() -> packs.rechargeDataFragment.adapter.getItemCount() == 2 && packs.addOnPacksFragment.adapter.getItemCount() == 1);
        packs.binding.viewPager.setCurrentItem(3);
        await(() -> packs.voicePacksFragment.adapter != null && packs.voicePacksFragment.adapter.getItemCount() == 1);
        // a data pack tapped: Data 10 GB confirmed at its price
        packs.binding.viewPager.setCurrentItem(1);
        tap(packs.rechargeDataFragment.binding.rechargePackList, 1);
        ConfirmTransferFragment confirm = (ConfirmTransferFragment) shown(main);
        assertEquals("MUR 399", confirm.binding.amountText.getText().toString());
    }

    @Test
    public void numbersThatAreNotTheOperatorsPrepaidOfTheChosenTypeAreRefused() {
        MainActivity main = allSet("57101604");
        RechargeFragment recharge = recharge(main, "lbl_mobile_prepaid");
        // empty, too short: refused on the screen
        recharge.binding.sectionOneLayout.performClick();
        assertEquals(rc("err_prepaid_no"), recharge.binding.valueNineText.getText().toString());
        recharge.binding.copyPasteEditText.setText("5710000");
        recharge.binding.sectionOneLayout.performClick();
        assertEquals(rc("err_prepaid_no"), recharge.binding.valueNineText.getText().toString());
        // another operator's, a postpaid, an airbox number: GetMobileNoType's answer refused; an unknown number
        for (String number : new String[]{"54100001", "57200001", "57300001"}) {
            assertEquals(rc("err_prepaid_no"), refused(recharge, number));
        }
        assertEquals(rc("err_lorsano_no"), refused(recharge, "59000001"));
        // an amount below the bank's least
        recharge.binding.copyPasteEditText.setText("57100005");
        recharge.binding.amountInputEditText.setText("5");
        recharge.binding.actionButton.performClick();
        assertEquals(String.format(rc("err_amount_exceed"), "10", "50,000"), recharge.binding.valueFiveText.getText().toString());
        assertSame(recharge, shown(main));
        // a prepaid number is no airbox
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("err_airbox_no"), refused(recharge(main, "lbl_airbox_prepaid"), "57100005"));
        assertTrue(shown(main) instanceof RechargeFragment);
    }

    @Test
    public void aWithdrawnPackOrNoOperatorAccountStopsThePayment() {
        // the operator's account missing from the customer's profile
        backend.bank.seed.remove("paymentsLorsanoAccount");
        MainActivity main = allSet("57101605");
        RechargeFragment recharge = recharge(main, "lbl_mobile_prepaid");
        recharge.binding.copyPasteEditText.setText("57100005");
        // Rs 50 airtime withdrawn since the dashboard showed it: SaveCustomerRecharge's NOTFND
        backend.bank.list("paymentsProducts").remove(0);
        recharge.binding.sectionOneLayout.performClick();
        pay(main, confirm(main));
        assertEquals("This pack is not available.", message());
        ShadowDialog.getLatestDialog().dismiss();
        // Rs 100 airtime saved, but no account to pay: err_lorsano_acc, nothing paid
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        recharge.binding.sectionFourLayout.performClick();
        pay(main, confirm(main));
        assertEquals(rc("err_lorsano_acc"), message());
        assertTrue(backend.bank.ledger.isEmpty());
    }

    // The number typed and view all tapped: the error under the number once GetMobileNoType answers
    private static String refused(RechargeFragment recharge, String number) {
        recharge.binding.copyPasteEditText.setText(number);
        recharge.binding.noteText.performClick();
        await(() -> recharge.binding.valueNineText.length() > 0);
        return recharge.binding.valueNineText.getText().toString();
    }

    // The row with this label tapped in Home's recharge menu: the recharge screen, its dashboard packs loaded
    private static RechargeFragment recharge(MainActivity main, String label) {
        homeMenu(main, ((HomeFragment) shown(main)).binding.sectionSixLayout, label);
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

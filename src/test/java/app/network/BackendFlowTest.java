package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.ApiCallbacks;
import app.model2.BillPayment;
import app.model2.BillerRequest;
import app.model2.Creditor;
import app.model2.EmptyParcelModel;
import app.model2.LongIdHolder;
import app.model2.MoneyRequest;
import app.model2.PayeeValidation;
import app.model2.PaymentTransaction;
import app.model4.AuthToken;
import app.model4.Beneficiary;
import app.model4.BillFieldLists;
import app.model4.BillerResponse2;
import app.model4.BillerTransactionId;
import app.model4.CustomerProfile;
import app.model4.PayeeListResponse;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Money, payees, bills and requests between customers, against the backend stand-in. */
public class BackendFlowTest extends BackendCase {

    @Test
    public void addsListsAndDeletesAPayeeOnce() {
        loggedIn("57100013", "2580");
        Beneficiary kevin = new Beneficiary();
        kevin.setName("Kevin Li");
        kevin.setMobileNo("57100002");
        kevin.setAccountNo("1000000002");
        kevin.setBankId(1);
        app.model2.Beneficiary confirm = new app.model2.Beneficiary();
        confirm.setPayeeDetailsModel(kevin);
        ok(confirm, "CustomerAPI/Beneficiaries/ConfirmBeneficiary", AuthToken.class, ApiCallbacks.authToken);
        PayeeValidation add = new PayeeValidation();
        add.setPayeeDetails(kevin);
        add.setPreValidationModel(mpinCheck("2580"));
        Beneficiary added = ok(add, "CustomerAPI/Beneficiaries/AddBeneficiary", Beneficiary.class, ApiCallbacks.authToken);

        PayeeListResponse payees = ok(new EmptyParcelModel(), "CustomerAPI/Beneficiaries/BeneficiaryList", PayeeListResponse.class, ApiCallbacks.authToken);
        assertEquals("1000000002", payees.getAllPayeeList().get(0).getAccountNo());
        assertEquals("DUPREC", status(confirm, "CustomerAPI/Beneficiaries/ConfirmBeneficiary", AuthToken.class, ApiCallbacks.authToken));

        LongIdHolder id = new LongIdHolder();
        id.setId(added.getBeneficiaryId());
        ok(id, "CustomerAPI/Beneficiaries/DeleteBeneficiary", Object.class, ApiCallbacks.authToken);
        payees = ok(new EmptyParcelModel(), "CustomerAPI/Beneficiaries/BeneficiaryList", PayeeListResponse.class, ApiCallbacks.authToken);
        assertTrue(payees.getAllPayeeList().isEmpty());
    }

    @Test
    public void paysTheOldestOutstandingBill() {
        loggedIn("57100001", "1357");
        BillPayment lookup = new BillPayment();
        lookup.setBillerId(1L);
        lookup.setFieldIds("11");
        lookup.setFieldvalue("40000001");
        BillFieldLists bills = ok(lookup, "CustomerAPI/Biller/GetOutStandingBill", BillerResponse2.class, ApiCallbacks.authToken).getResponse().getBillDetails();
        assertEquals(2, bills.getPeriods().size());

        BillerRequest order = new BillerRequest();
        order.setBillerId(1L);
        order.setFieldIds("11");
        order.setFieldvalue("40000001");
        order.setAmount(List.of(bills.getDueAmounts().get(0)));
        order.setPeriod(List.of(bills.getPeriods().get(0)));
        BillerTransactionId saved = ok(order, "CustomerAPI/Biller/SaveBillerPayment", BillerTransactionId.class, ApiCallbacks.authToken);
        PaymentTransaction payment = new PaymentTransaction();
        payment.setBillerTransactionId(saved.getBillerTransationId());
        payment.setTransactionAmount(new BigDecimal(bills.getDueAmounts().get(0)));
        payment.setCurrencyMur();
        Creditor biller = new Creditor();
        biller.setCreditorAccountNumber("1000009001");
        biller.setCreditorBankId(1L);
        payment.setCreditorInformation(biller);
        transfer(payment, "PTB", "1357", "1000000001", null);

        bills = ok(lookup, "CustomerAPI/Biller/GetOutStandingBill", BillerResponse2.class, ApiCallbacks.authToken).getResponse().getBillDetails();
        assertEquals(List.of("2026-02-28"), bills.getPeriods());
    }

    @Test
    public void aMoneyRequestIsPaidFromThePayersDevice() {
        CustomerProfile kevin = loggedIn("57100002", "7391");
        onDevice("7c6b5a4938271605");
        loggedIn("57100001", "1357");
        app.model4.MoneyRequest asked = ask("57100002", "200", "1357");

        // the payer's device sees the request and pays it
        backTo("5f0c2a9e71d3b846", kevin);
        String kevinToken = ApiCallbacks.authToken;
        assertEquals(1, ok(new EmptyParcelModel(), "CustomerAPI/RequestMoney/GetLastMoneyRequests", ArrayList.class, kevinToken).size());
        PaymentTransaction payment = new PaymentTransaction();
        payment.setTransactionAmount(new BigDecimal("200"));
        payment.setCurrencyMur();
        Creditor asha = new Creditor();
        asha.setCreditorMobileNo("57100001");
        payment.setCreditorInformation(asha);
        transfer(payment, "PTC", "7391", "1000000002", asked.getRequestMoneyCustomerId());
        assertTrue(ok(new EmptyParcelModel(), "CustomerAPI/RequestMoney/GetLastMoneyRequests", ArrayList.class, kevinToken).isEmpty());
        assertEquals(0, new BigDecimal("25200").compareTo(backend.bank.accountByNumber("1000000001").balance));
    }

}

package app.network;

import static org.junit.Assert.assertEquals;

import app.api.ApiCallbacks;
import app.model2.BillPayment;
import app.model2.BillerRequest;
import app.model2.Creditor;
import app.model2.PaymentTransaction;
import app.model4.BillFieldLists;
import app.model4.BillerResponse2;
import app.model4.BillerTransactionId;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;

/** A bill paid against the backend stand-in. */
public class BackendFlowTest extends BackendCase {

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

}

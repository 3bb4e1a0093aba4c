package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ApiCallbacks;
import app.model2.BankAccount;
import app.model2.Creditor;
import app.model2.CreditorPageRequest;
import app.model2.CustomerAccount;
import app.model2.CustomerBankAccount;
import app.model2.DateRangeFilter;
import app.model2.Debitor;
import app.model2.EmptyParcelModel;
import app.model2.ExposedIdModel;
import app.model2.IdFlagModel;
import app.model2.IdHolder;
import app.model2.ItemIdRequest;
import app.model2.LongIdHolder;
import app.model2.LongIdModel;
import app.model2.MoneyRequest;
import app.model2.PaymentTransaction;
import app.model2.PreValidatedAccount;
import app.model2.TransferRequestModel;
import app.model2.ValidationRequest;
import app.model4.CountModel;
import app.model4.CustomerProfile;
import app.model4.DataWrapper;
import app.model4.MessageModel;
import app.model4.Option;
import app.model4.PushMessage;
import app.model4.PushMessageList;
import app.model4.RefCodeTokenResponse;
import app.model4.TransactionDetails;
import app.model4.TransactionItem;
import app.model4.TransactionList;
import app.model4.TransactionModel;
import app.model4.ValidationResult;
import app.presenter.BankAccountListTypeToken;
import app.presenter.BanksTypeToken;
import app.presenter.MoneyRequestTypeToken;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/** The history, money requests, the push inbox and the customer's accounts, against the backend stand-in. */
public class MoneyBackendTest extends BackendCase {

    private static final String KEVINS_DEVICE = "5f0c2a9e71d3b846";
    private static final String ASHAS_DEVICE = "7c6b5a4938271605";
    private static final String FT1 = "CustomerAPI/FundTransfers/FTStep1";
    private static final String FT2 = "CustomerAPI/FundTransfers/FTStep2";

    @Test
    public void historySplitsCreditedFromDebitedAndFiltersByStatusDatesAndPage() {
        loggedIn("57100002", "7391");
        transfer(payment("100", "57100001", "1000000002"), "PTC", "7391", "1000000002", null);
        onDevice(ASHAS_DEVICE);
        loggedIn("57100001", "1357");
        transfer(payment("150", "57100002", "1000000001"), "PTC", "1357", "1000000001", null);

        // the range that the My Money tabs open with: a month back until now
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        DateRangeFilter filter = new DateRangeFilter();
        filter.setPageNo(1);
        filter.setStatus("ALL");
        filter.setToDate(format.format(day.getTime()));
        day.add(Calendar.MONTH, -1);
        filter.setFromDate(format.format(day.getTime()));
        TransactionItem credited = history("GetTransactionsListForCredited", filter).getTransactionLists().get(0);
        assertEquals("Receiver", credited.getUserType());
        assertEquals("Kevin Li", credited.getName());
        List<TransactionItem> debited = history("GetTransactionsListForDebited", filter).getTransactionLists();
        assertEquals(1, debited.size());
        assertEquals("Sender", debited.get(0).getUserType());
        assertEquals("150.00", debited.get(0).getTransactionAmount());
        TransactionList all = history("GetTransactionsList", filter);
        assertEquals(2, all.getTransactionLists().size());
        assertEquals(2, all.getRowCount().intValue());

        filter.setPageNo(2);
        assertTrue(history("GetTransactionsList", filter).getTransactionLists().isEmpty());
        filter.setPageNo(1);
        filter.setStatus("FAILED");
        assertTrue(history("GetTransactionsList", filter).getTransactionLists().isEmpty());
        filter.setStatus("SUCCESS");
        day.add(Calendar.MONTH, 1);
        day.add(Calendar.DAY_OF_MONTH, -1);
        filter.setToDate(format.format(day.getTime()));
        assertTrue(history("GetTransactionsList", filter).getTransactionLists().isEmpty());
    }

    @Test
    public void aRequestIsCancelledByTheRequesterAndAnotherLeftForLaterThenDeclinedByThePayer() {
        CustomerProfile kevin = kevinThenAsha();
        app.model4.MoneyRequest dinner = ask("57100002", "200", "1357");
        app.model4.MoneyRequest taxi = ask("57100002", "300", "1357");
        // Asha's history with Kevin opens with her open requests, the newest first
        CreditorPageRequest withKevin = new CreditorPageRequest();
        withKevin.setPageNo(1);
        withKevin.setCreditorId(String.valueOf(kevin.getCustomerAccounts().get(0).getCustomerAccountId()));
        List<TransactionItem> items = ok(withKevin, "CustomerAPI/TransactionHistory/GetTransactionsListForCustomers", TransactionList.class, ApiCallbacks.authToken).getTransactionLists();
        assertEquals(2, items.size());
        assertEquals(taxi.getRequestMoneyCustomerId(), items.get(0).getTransactionId());
        assertEquals("Sender", items.get(0).getUserType());
        assertEquals("Request", items.get(0).getTransactionType());
        IdFlagModel cancel = new IdFlagModel();
        cancel.setId(items.get(0).getTransactionId());
        ok(cancel, "CustomerAPI/RequestMoney/CancelMoneyRequest", DataWrapper.class, ApiCallbacks.authToken);

        backTo(KEVINS_DEVICE, kevin);
        List<TransactionModel> open = requests();
        assertEquals(1, open.size());
        assertEquals(dinner.getRequestMoneyCustomerId(), open.get(0).getTransactionId());
        assertFalse(open.get(0).getIsPayLater());
        LongIdHolder later = new LongIdHolder();
        later.setId(open.get(0).getTransactionId());
        ok(later, "CustomerAPI/RequestMoney/SetMoneyRequestPayLaterFlag", DataWrapper.class, ApiCallbacks.authToken);
        assertTrue(requests().get(0).getIsPayLater());
        IdFlagModel decline = new IdFlagModel();
        decline.setId(open.get(0).getTransactionId());
        ok(decline, "CustomerAPI/RequestMoney/DeclineMoneyRequest", DataWrapper.class, ApiCallbacks.authToken);
        assertTrue(requests().isEmpty());
    }

    @Test
    public void requestsGoToOtherRegisteredCustomersAndADeclinedOneCanNeitherBePaidNorCancelled() {
        CustomerProfile kevin = kevinThenAsha();
        TransferRequestModel toSelf = new TransferRequestModel();
        toSelf.setToMobileNo("57100001");
        toSelf.setAmount(new BigDecimal("50"));
        toSelf.setCurrencyMur();
        assertEquals("INVREQ", status(toSelf, "CustomerAPI/RequestMoney/RequestMoneyStep1", app.model4.MoneyRequest.class, ApiCallbacks.authToken));
        toSelf.setToMobileNo("57100099");
        assertEquals("NOTFND", status(toSelf, "CustomerAPI/RequestMoney/RequestMoneyStep1", app.model4.MoneyRequest.class, ApiCallbacks.authToken));
        String ashasToken = ApiCallbacks.authToken;
        app.model4.MoneyRequest asked = ask("57100002", "200", "1357");

        backTo(KEVINS_DEVICE, kevin);
        IdFlagModel decline = new IdFlagModel();
        decline.setId(asked.getRequestMoneyCustomerId());
        ok(decline, "CustomerAPI/RequestMoney/DeclineMoneyRequest", DataWrapper.class, ApiCallbacks.authToken);
        ValidationResult validated = ok(payment("200", "57100001", "1000000002"), FT1, ValidationResult.class, ApiCallbacks.authToken);
        MoneyRequest pay = new MoneyRequest();
        pay.setTransactionNumber(validated.getTransactionNumber());
        pay.setTypeCode("PTC");
        pay.setRequestMoneyCustomerId(asked.getRequestMoneyCustomerId());
        pay.setPreValidationModel(mpinCheck("7391"));
        assertEquals("INVREQ", status(pay, FT2, TransactionDetails.class, ApiCallbacks.authToken));
        assertEquals(0, new BigDecimal("25000").compareTo(backend.bank.accountByNumber("1000000001").balance));

        onDevice(ASHAS_DEVICE);
        assertEquals("INVREQ", status(decline, "CustomerAPI/RequestMoney/CancelMoneyRequest", DataWrapper.class, ashasToken));
    }

    @Test
    public void aRequestsPushIsCountedReadAndRemovedInThePayersInbox() {
        CustomerProfile kevin = kevinThenAsha();
        ask("57100002", "200", "1357");
        backTo(KEVINS_DEVICE, kevin);
        assertEquals(1, ok(new EmptyParcelModel(), "CustomerAPI/PushMessage/GetUnReadPushMessageCount", CountModel.class, ApiCallbacks.authToken).getCount().intValue());
        PushMessage push = pushes().get(0);
        assertEquals("requestmoney", push.getDeeplinkType());
        assertEquals("57100001", push.getMobileNumber());
        assertFalse(push.getIsRead());

        IdHolder read = new IdHolder();
        read.setId(push.getPushMessageId());
        ok(read, "CustomerAPI/PushMessage/SetReadPushMessage", MessageModel.class, ApiCallbacks.authToken);
        assertEquals(0, ok(new EmptyParcelModel(), "CustomerAPI/PushMessage/GetUnReadPushMessageCount", CountModel.class, ApiCallbacks.authToken).getCount().intValue());
        assertTrue(pushes().get(0).getIsRead());
        ExposedIdModel remove = new ExposedIdModel();
        remove.setId(push.getPushMessageId());
        ok(remove, "CustomerAPI/PushMessage/RemovePushMessage", MessageModel.class, ApiCallbacks.authToken);
        assertTrue(pushes().isEmpty());
        assertEquals("NOTFND", status(remove, "CustomerAPI/PushMessage/RemovePushMessage", MessageModel.class, ApiCallbacks.authToken));
    }

    @Test
    public void aSecondLinkedAccountIsMadePrimaryAndTheFirstTakesOverWhenItIsRemoved() {
        loggedIn("57100001", "1357");
        ItemIdRequest group = new ItemIdRequest();
        group.setId(1);
        Option harbour = as(ok(group, "CustomerAPI/Data/BanksList", ArrayList.class, ApiCallbacks.authToken), new BanksTypeToken()).get(1);
        assertEquals("Harbour Savings Bank", harbour.getText());
        BankAccount account = new BankAccount();
        account.setBankId(Integer.parseInt(harbour.getValue()));
        account.setAccountNumber("200000000001");
        account.setMobileNo("57100001");
        RefCodeTokenResponse sent = ok(account, "CustomerAPI/CustomerAccount/ConfirmCustomerAccount", RefCodeTokenResponse.class, ApiCallbacks.authToken);
        PreValidatedAccount link = new PreValidatedAccount();
        CustomerAccount linked = new CustomerAccount();
        linked.setBankId(2);
        linked.setAccountNumber("200000000001");
        linked.setMobileNo("57100001");
        link.setCustomerAccount(linked);
        ValidationRequest otp = new ValidationRequest();
        otp.setValidationType("OTP");
        otp.setRefCode(sent.getRefCode());
        otp.setOtpNumber(otpFor(sent.getRefCode()));
        link.setPreValidationModel(otp);
        app.model4.BankAccount second = as(ok(link, "CustomerAPI/CustomerAccount/AddCustomerAccount", ArrayList.class, ApiCallbacks.authToken), new BankAccountListTypeToken()).get(1);
        assertFalse(second.isDefault());

        CustomerBankAccount primary = new CustomerBankAccount();
        primary.setCustomerAccountId(second.getCustomerAccountId());
        primary.setBankId(second.getBankId());
        primary.markAsDefault();
        List<app.model4.BankAccount> accounts = as(ok(primary, "CustomerAPI/CustomerAccount/SetDefaultCustomerAccount", ArrayList.class, ApiCallbacks.authToken), new BankAccountListTypeToken());
        assertFalse(accounts.get(0).isDefault());
        assertTrue(accounts.get(1).isDefault());
        LongIdModel remove = new LongIdModel();
        remove.setId(second.getCustomerAccountId());
        accounts = as(ok(remove, "CustomerAPI/CustomerAccount/DeleteCustomerAccount", ArrayList.class, ApiCallbacks.authToken), new BankAccountListTypeToken());
        assertEquals(1, accounts.size());
        assertEquals("1000000001", accounts.get(0).getAccountNumber());
        assertTrue(accounts.get(0).isDefault());
        assertEquals("INVACC", status(remove, "CustomerAPI/CustomerAccount/DeleteCustomerAccount", ArrayList.class, ApiCallbacks.authToken));
    }

    // A payment to a customer's mobile from an account at bank 1, as PayingToDetailsFragment builds it
    private static PaymentTransaction payment(String amount, String mobileNo, String fromAccount) {
        PaymentTransaction payment = new PaymentTransaction();
        payment.setTransactionTypeCode("PTC");
        payment.setTransactionAmount(new BigDecimal(amount));
        payment.setCurrencyMur();
        Creditor creditor = new Creditor();
        creditor.setCreditorMobileNo(mobileNo);
        payment.setCreditorInformation(creditor);
        Debitor debitor = new Debitor();
        debitor.setDebitorAccountNumber(fromAccount);
        debitor.setDebitorBankId(1L);
        payment.setDebtorInformation(debitor);
        return payment;
    }

    private TransactionList history(String action, DateRangeFilter filter) {
        return ok(filter, "CustomerAPI/TransactionHistory/" + action, TransactionList.class, ApiCallbacks.authToken);
    }

    // The payer's open requests as MoneyRequestHandler reads them
    private List<TransactionModel> requests() {
        return as(ok(new EmptyParcelModel(), "CustomerAPI/RequestMoney/GetLastMoneyRequests", ArrayList.class, ApiCallbacks.authToken), new MoneyRequestTypeToken());
    }

    private List<PushMessage> pushes() {
        return ok(new EmptyParcelModel(), "CustomerAPI/PushMessage/GetPushMessageList", PushMessageList.class, ApiCallbacks.authToken).getPushMessageList();
    }

    // Kevin logs in on his device, then Asha on hers, which stays the current one; returns Kevin's profile
    private CustomerProfile kevinThenAsha() {
        CustomerProfile kevin = loggedIn("57100002", "7391");
        onDevice(ASHAS_DEVICE);
        loggedIn("57100001", "1357");
        return kevin;
    }
}

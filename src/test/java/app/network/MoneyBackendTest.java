package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ApiCallbacks;
import app.model2.BankAccount;
import app.model2.CustomerAccount;
import app.model2.CustomerBankAccount;
import app.model2.ItemIdRequest;
import app.model2.LongIdModel;
import app.model2.PreValidatedAccount;
import app.model2.ValidationRequest;
import app.model4.Option;
import app.model4.RefCodeTokenResponse;
import app.presenter.BankAccountListTypeToken;
import app.presenter.BanksTypeToken;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The customer's linked accounts against the backend stand-in. */
public class MoneyBackendTest extends BackendCase {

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
}

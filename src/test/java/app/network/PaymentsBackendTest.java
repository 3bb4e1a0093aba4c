package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiCallbacks;
import app.model2.BillPayment;
import app.model2.BillerFavorite2;
import app.model2.BillerFavoriteModel;
import app.model2.BillerRequest;
import app.model2.Creditor;
import app.model2.CustomerFilterModel;
import app.model2.PaymentTransaction;
import app.model2.ProductRequest;
import app.model2.StringIdHolder;
import app.model3.ParcelableIdHolder;
import app.model4.BillerFavorite;
import app.model4.BillerResponse2;
import app.model4.BillerResponse;
import app.model4.BillerTransactionId;
import app.model4.CustomerProfile;
import app.model4.LorsanoAccount;
import app.model4.MessageModel;
import app.model4.Product;
import app.model4.Purchase;
import app.model4.ServicePacks;
import app.model4.SimInfo;
import app.presenter.BillerListTypeToken;
import app.presenter.FavBillerToken;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Favourite billers (J20) and prepaid recharge (J21) against the backend stand-in. */
public class PaymentsBackendTest extends BackendCase {

    @Test
    public void keepsRenamesAndRemovesAFavouriteBiller() {
        CustomerProfile profile = loggedIn("57100001", "1357");
        BillerFavorite added = ok(favourite(profile, "Home power"), "CustomerAPI/Biller/AddFavBiller", BillerFavorite.class, ApiCallbacks.authToken);
        CustomerFilterModel filter = new CustomerFilterModel();
        filter.setCustomerId(profile.getCustomerId());
        filter.selectAll();
        List<?> list = ok(filter, "CustomerAPI/Biller/GetFavBillersList", ArrayList.class, ApiCallbacks.authToken);
        assertEquals("Home power", as(list, new BillerListTypeToken()).get(0).getAliasName());

        BillerFavorite2 update = new BillerFavorite2();
        update.setCustomerId(profile.getCustomerId());
        update.setBillerId(1L);
        update.setCustomerBillerFavoriteId(added.getCustomerBillerFavoriteId());
        update.setAliasName("Flat power");
        update.setFieldIds("11");
        update.setFieldvalue("40000002");
        update.markEnabled();
        ok(update, "CustomerAPI/Biller/UpdateFavBiller", BillerFavorite2.class, ApiCallbacks.authToken);
        list = ok(filter, "CustomerAPI/Biller/GetFavBillersList", ArrayList.class, ApiCallbacks.authToken);
        assertEquals("Flat power", as(list, new BillerListTypeToken()).get(0).getAliasName());
        BillerFavoriteModel saved = new BillerFavoriteModel();
        saved.setCustomerBillerFavoriteId(added.getCustomerBillerFavoriteId());
        list = ok(saved, "CustomerAPI/Biller/GetFavBillerDetails", ArrayList.class, ApiCallbacks.authToken);
        assertEquals("40000002", as(list, new FavBillerToken()).get(0).getFieldValue());

        ok(saved, "CustomerAPI/Biller/DeleteFavBiller", MessageModel.class, ApiCallbacks.authToken);
        assertTrue(ok(filter, "CustomerAPI/Biller/GetFavBillersList", ArrayList.class, ApiCallbacks.authToken).isEmpty());
    }

    @Test
    public void refusesADuplicateFavouriteAndABillAlreadyPaid() {
        CustomerProfile profile = loggedIn("57100001", "1357");
        ok(favourite(profile, "Home power"), "CustomerAPI/Biller/AddFavBiller", BillerFavorite.class, ApiCallbacks.authToken);
        assertEquals("DUPREC", status(favourite(profile, "Power again"), "CustomerAPI/Biller/AddFavBiller", BillerFavorite.class, ApiCallbacks.authToken));

        // account 40000002 has paid all its bills: any amount may be paid ahead, but no bill again
        BillPayment lookup = new BillPayment();
        lookup.setBillerId(1L);
        lookup.setFieldIds("11");
        lookup.setFieldvalue("40000002");
        BillerResponse res = ok(lookup, "CustomerAPI/Biller/GetOutStandingBill", BillerResponse2.class, ApiCallbacks.authToken).getResponse();
        assertEquals("100000005", res.getStatusCode());
        assertNull(res.getBillDetails());
        BillerRequest order = new BillerRequest();
        order.setBillerId(1L);
        order.setFieldIds("11");
        order.setFieldvalue("40000002");
        order.setAmount(List.of("1250.00"));
        order.setPeriod(List.of("2026-01-31"));
        assertEquals("NOTFND", status(order, "CustomerAPI/Biller/SaveBillerPayment", BillerTransactionId.class, ApiCallbacks.authToken));
        order.setPeriod(List.of());
        ok(order, "CustomerAPI/Biller/SaveBillerPayment", BillerTransactionId.class, ApiCallbacks.authToken);
    }

    @Test
    public void rechargesAPrepaidNumberWithAPack() {
        CustomerProfile profile = loggedIn("57100001", "1357");
        StringIdHolder number = new StringIdHolder();
        number.setId("57100005");
        SimInfo sim = ok(number, "CustomerAPI/Recharge/GetMobileNoType", SimInfo.class, ApiCallbacks.authToken);
        assertEquals("yes", sim.getIsLorsano());
        assertFalse(sim.getIsAirbox());
        ParcelableIdHolder type = new ParcelableIdHolder();
        type.setId("PREPAID");
        Product pack = ok(type, "CustomerAPI/Recharge/GetDashboardPacks", ServicePacks.class, ApiCallbacks.authToken).getPacks().get(0);

        ProductRequest order = new ProductRequest();
        order.setIsAirbox(false);
        order.setIsAirtime(false);
        order.setProductId(pack.getProductId());
        order.setAmount(String.valueOf(pack.getPrice()));
        Purchase purchase = ok(order, "CustomerAPI/Recharge/SaveCustomerRecharge", Purchase.class, ApiCallbacks.authToken);
        // as ResponseRouter2 builds it for request code 63
        PaymentTransaction payment = new PaymentTransaction();
        payment.setInstantPayment();
        payment.setTransactionAmount(BigDecimal.valueOf(pack.getPrice()));
        payment.setCurrencyMur();
        payment.setMurAmount(BigDecimal.valueOf(pack.getPrice()));
        payment.setRechargeId(purchase.getId());
        LorsanoAccount operator = profile.getLorsanoAccount();
        Creditor creditor = new Creditor();
        creditor.setCreditorName(operator.getAccountName());
        creditor.setCreditorId(operator.getLorsanoAccountId());
        creditor.setCreditorAccountNumber(operator.getAccountNumber());
        creditor.setCreditorRemarks("Mobile Recharge");
        creditor.setDefaultCurrency();
        creditor.setCreditorMobileNo("57100005");
        creditor.setCreditorType("Recharge");
        payment.setCreditorInformation(creditor);
        transfer(payment, "RCG", "1357", "1000000001", null);
        assertEquals(0, BigDecimal.valueOf(pack.getPrice()).compareTo(backend.bank.accountByNumber(operator.getAccountNumber()).balance));
    }

    @Test
    public void rechargeRefusesOtherNumbersAndPacks() {
        loggedIn("57100001", "1357");
        StringIdHolder number = new StringIdHolder();
        number.setId("54100001");
        assertEquals("no", ok(number, "CustomerAPI/Recharge/GetMobileNoType", SimInfo.class, ApiCallbacks.authToken).getIsLorsano());
        number.setId("57300001");
        assertTrue(ok(number, "CustomerAPI/Recharge/GetMobileNoType", SimInfo.class, ApiCallbacks.authToken).getIsAirbox());
        number.setId("59000001");
        assertEquals("404", status(number, "CustomerAPI/Recharge/GetMobileNoType", SimInfo.class, ApiCallbacks.authToken));

        ProductRequest order = new ProductRequest();
        order.setIsAirbox(true);
        order.setIsAirtime(false);
        order.setProductId(201L);
        order.setAmount("150.0");
        assertEquals("NOTFND", status(order, "CustomerAPI/Recharge/SaveCustomerRecharge", Purchase.class, ApiCallbacks.authToken));
        order.setIsAirbox(false);
        order.setAmount("100.0");
        assertEquals("REQFLD", status(order, "CustomerAPI/Recharge/SaveCustomerRecharge", Purchase.class, ApiCallbacks.authToken));
    }

    // AddFavBiller as AddToFavouriteFragment builds it for the first biller's account 40000001
    private app.model2.BillerFavorite favourite(CustomerProfile profile, String alias) {
        app.model2.BillerFavorite f = new app.model2.BillerFavorite();
        f.setCustomerId(profile.getCustomerId());
        f.setBillerId(1L);
        f.setCustomerBillerFavoriteId(0L);
        f.setAliasName(alias);
        f.setFieldIds("11");
        f.setFieldValue("40000001");
        f.disable();
        return f;
    }
}

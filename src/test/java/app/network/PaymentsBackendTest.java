package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.ApiCallbacks;
import app.model2.BillPayment;
import app.model2.BillerFavorite2;
import app.model2.BillerFavoriteModel;
import app.model2.BillerRequest;
import app.model2.CustomerFilterModel;
import app.model4.BillerFavorite;
import app.model4.BillerResponse2;
import app.model4.BillerResponse;
import app.model4.BillerTransactionId;
import app.model4.CustomerProfile;
import app.model4.MessageModel;
import app.presenter.BillerListTypeToken;
import app.presenter.FavBillerToken;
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

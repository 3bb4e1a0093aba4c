package app.network;

import static org.junit.Assert.assertEquals;

import app.api.ApiCallbacks;
import app.model2.AmountLimits;
import app.model2.Creditor;
import app.model2.Debitor;
import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.model2.NameRequest;
import app.model2.PaymentTransaction;
import app.model2.ProfileImage;
import app.model4.CustomerProfile;
import app.model4.DataWrapper;
import app.model4.FileReference;
import app.model4.MessageModel;
import app.model4.ValidationResult;
import java.math.BigDecimal;
import java.util.Base64;
import org.junit.Test;

/** The customer's own data against the backend stand-in: profile and limits. */
public class ProfileBackendTest extends BackendCase {

    @Test
    public void editsTheNameAndPhotoAndDeregisters() {
        CustomerProfile profile = loggedIn("57100026", "2580");
        NameRequest name = new NameRequest();
        name.setName("Priya Doorgakant");
        ok(name, "CustomerAPI/Registrations/UpdateProfileData", MessageModel.class, ApiCallbacks.authToken);
        ProfileImage image = new ProfileImage();
        String photo = saved("1767225600000.jpg");
        image.setProfileImagePath(photo);
        ok(image, "CustomerAPI/Registrations/UpdateProfileImage", DataWrapper.class, ApiCallbacks.authToken);

        CustomerProfile next = (CustomerProfile) login(profile, "2580");
        assertEquals("Priya Doorgakant", next.getName());
        assertEquals("Customer\\" + photo, next.getProfileImagePath());
        ok(new EmptyParcelModel(), "CustomerAPI/Login/DoDeregister", DataWrapper.class, next.getTokenDataModel().getToken());
        assertEquals("DEVDEREG", status(login(profile, "2580"), null));
    }

    @Test
    public void transfersKeepWithinTheCustomersLimits() {
        loggedIn("57100001", "1357");
        ok(limits("100", "500"), "CustomerAPI/Registrations/SetCustomerTransactionLimit", MessageModel.class, ApiCallbacks.authToken);
        PaymentTransaction payment = new PaymentTransaction();
        payment.setTransactionTypeCode("PTC");
        payment.setCurrencyMur();
        Debitor debitor = new Debitor();
        debitor.setDebitorAccountNumber("1000000001");
        debitor.setDebitorBankId(1L);
        payment.setDebtorInformation(debitor);
        Creditor kevin = new Creditor();
        kevin.setCreditorMobileNo("57100002");
        payment.setCreditorInformation(kevin);
        payment.setTransactionAmount(new BigDecimal("500.01"));
        assertEquals("TXNLMT", status(payment, "CustomerAPI/FundTransfers/FTStep1", ValidationResult.class, ApiCallbacks.authToken));
        payment.setTransactionAmount(new BigDecimal("99.99"));
        assertEquals("TXNLMT", status(payment, "CustomerAPI/FundTransfers/FTStep1", ValidationResult.class, ApiCallbacks.authToken));
        payment.setTransactionAmount(new BigDecimal("500.00"));
        transfer(payment, "PTC", "1357", "1000000001", null);
    }

    @Test
    public void limitsOutsideTheBanksRangeAreRefused() {
        loggedIn("57100027", "2580");
        assertEquals("INVLMT", status(limits("9.99", "500"), "CustomerAPI/Registrations/SetCustomerTransactionLimit", MessageModel.class, ApiCallbacks.authToken));
        assertEquals("INVLMT", status(limits("100", "50000.01"), "CustomerAPI/Registrations/SetCustomerTransactionLimit", MessageModel.class, ApiCallbacks.authToken));
        assertEquals("INVLMT", status(limits("500", "500"), "CustomerAPI/Registrations/SetCustomerTransactionLimit", MessageModel.class, ApiCallbacks.authToken));
    }

    // SaveFile with a photo or PDF in base64; returns the name that the documents and the profile then give
    private String saved(String fileName) {
        FileInfo file = new FileInfo();
        file.setFileName(fileName);
        file.setFileString(Base64.getEncoder().encodeToString(("content of " + fileName).getBytes()));
        file.setAllowedFileId(1);
        return ok(file, "CustomerAPI/FileHandling/SaveFile", FileReference.class, ApiCallbacks.authToken).getFileName();
    }

    private static AmountLimits limits(String min, String max) {
        AmountLimits limits = new AmountLimits();
        limits.setMinAmount(new BigDecimal(min).setScale(2));
        limits.setMaxAmount(new BigDecimal(max).setScale(2));
        return limits;
    }
}

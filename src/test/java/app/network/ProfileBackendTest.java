package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ApiCallbacks;
import app.model2.AccountInfo;
import app.model2.AmountLimits;
import app.model2.Creditor;
import app.model2.Debitor;
import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.model2.MpinChangeRequest;
import app.model2.NameRequest;
import app.model2.OtpVerification;
import app.model2.PaymentTransaction;
import app.model2.PinSetRequest;
import app.model2.PinWrapper;
import app.model2.ProfileImage;
import app.model2.StringIdRequest;
import app.model4.CustomerModel;
import app.model4.CustomerProfile;
import app.model4.DataWrapper;
import app.model4.FileReference;
import app.model4.MessageModel;
import app.model4.RefCodeTokenInfo;
import app.model4.ValidationResult;
import app.response.EmptyResponse;
import app.session.SessionManager;
import java.math.BigDecimal;
import java.util.Base64;
import org.junit.Test;

/** The customer's own data against the backend stand-in: MPIN reset and change, profile and limits. */
public class ProfileBackendTest extends BackendCase {

    @Test
    public void resetsAForgottenMpinWithTheLinkedAccountAndTheOtp() {
        CustomerProfile asha = register("57100001", "1357");
        // "Forgot MPIN" on the login screen: LaunchDetails with the device token opens the session
        CustomerProfile launched = launch(asha.getDeviceToken()).getCustData().getLoginData();
        SessionManager.getInstance().setTokenData(launched.getTokenDataModel());
        AccountInfo account = new AccountInfo();
        account.setAccountNumber("1000000001");
        account.setCustomerAccountId(String.valueOf(launched.getCustomerAccounts().get(0).getCustomerAccountId()));
        RefCodeTokenInfo sent = ok(account, "CustomerAPI/Registrations/ForgotMPINWithBank", RefCodeTokenInfo.class, ApiCallbacks.authToken);
        OtpVerification otp = new OtpVerification();
        otp.setRefCode(sent.getRefCode());
        otp.setOtpNumber(otpFor(sent.getRefCode()));
        ok(otp, "CustomerAPI/Registrations/ValidateOTP", EmptyResponse.class, ApiCallbacks.authToken);
        PinSetRequest set = new PinSetRequest();
        set.setMPIN(pin("8642"));
        set.setConfirmMPIN(pin("8642"));
        ok(set, "CustomerAPI/Registrations/SetMPIN", EmptyResponse.class, ApiCallbacks.authToken);

        assertEquals("INVPIN", status(login(asha, "1357"), null));
        assertTrue(login(asha, "8642") instanceof CustomerProfile);
    }

    @Test
    public void aResetNeedsTheAccountItsOtpAndAHardMpin() {
        CustomerProfile profile = register("57100020", "2580");
        SessionManager.getInstance().setTokenData(launch(profile.getDeviceToken()).getCustData().getLoginData().getTokenDataModel());
        AccountInfo account = new AccountInfo();
        account.setAccountNumber("1000000002");
        assertEquals("INVACC", status(account, "CustomerAPI/Registrations/ForgotMPINWithBank", RefCodeTokenInfo.class, ApiCallbacks.authToken));
        PinSetRequest set = new PinSetRequest();
        set.setMPIN(pin("3691"));
        set.setConfirmMPIN(pin("3691"));
        assertEquals("ACCERR", status(set, "CustomerAPI/Registrations/SetMPIN", EmptyResponse.class, ApiCallbacks.authToken));

        // no linked account: ForgotMPIN sends the OTP straight away
        RefCodeTokenInfo sent = ok(new EmptyParcelModel(), "CustomerAPI/Registrations/ForgotMPIN", RefCodeTokenInfo.class, ApiCallbacks.authToken);
        OtpVerification otp = new OtpVerification();
        otp.setRefCode(sent.getRefCode());
        otp.setOtpNumber(otpFor(sent.getRefCode()).equals("000000") ? "111111" : "000000");
        assertEquals("OTPINV", status(otp, "CustomerAPI/Registrations/ValidateOTP", EmptyResponse.class, ApiCallbacks.authToken));
        assertEquals("ACCERR", status(set, "CustomerAPI/Registrations/SetMPIN", EmptyResponse.class, ApiCallbacks.authToken));
        otp.setOtpNumber(otpFor(sent.getRefCode()));
        ok(otp, "CustomerAPI/Registrations/ValidateOTP", EmptyResponse.class, ApiCallbacks.authToken);
        set.setMPIN(pin("1111"));
        set.setConfirmMPIN(pin("1111"));
        assertEquals("INSPIN", status(set, "CustomerAPI/Registrations/SetMPIN", EmptyResponse.class, ApiCallbacks.authToken));
    }

    @Test
    public void changesTheMpin() {
        CustomerProfile profile = loggedIn("57100021", "2580");
        ok(change("2580", "3691"), "CustomerAPI/Registrations/ChangeMPIN", EmptyResponse.class, ApiCallbacks.authToken);
        assertEquals("INVPIN", status(login(profile, "2580"), null));
        assertTrue(login(profile, "3691") instanceof CustomerProfile);
    }

    @Test
    public void aNewMpinMustFollowTheRightOldOneDifferAndBeHardToGuess() {
        loggedIn("57100022", "2580");
        assertEquals("INCPIN", status(change("2581", "3691"), "CustomerAPI/Registrations/ChangeMPIN", EmptyResponse.class, ApiCallbacks.authToken));
        assertEquals("DUPPIN", status(change("2580", "2580"), "CustomerAPI/Registrations/ChangeMPIN", EmptyResponse.class, ApiCallbacks.authToken));
        assertEquals("INSPIN", status(change("2580", "1234"), "CustomerAPI/Registrations/ChangeMPIN", EmptyResponse.class, ApiCallbacks.authToken));
    }

    @Test
    public void anExpiredMpinIsChangedAtLaunch() {
        CustomerProfile profile = register("57100023", "2580");
        backend.bank.customerByMobile("57100023").mpinSetAt -= 91 * 86400000L;
        CustomerProfile launched = launch(profile.getDeviceToken()).getCustData().getLoginData();
        assertTrue(launched.getMpinExpired());
        SessionManager.getInstance().setTokenData(launched.getTokenDataModel());
        ok(change("2580", "3691"), "CustomerAPI/Registrations/ChangeMPINForExpirePIN", EmptyResponse.class, ApiCallbacks.authToken);
        assertFalse(((CustomerProfile) login(profile, "3691")).getMpinExpired());
    }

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

    @Test
    public void findsWhetherAMobileBelongsToACustomer() {
        loggedIn("57100028", "2580");
        StringIdRequest mobile = new StringIdRequest();
        mobile.setId("57100002");
        CustomerModel kevin = ok(mobile, "CustomerAPI/Registrations/CheckLorsanoCustomer", CustomerModel.class, ApiCallbacks.authToken);
        assertTrue(kevin.getIsLorsanoCustomer());
        assertEquals("Kevin Li", kevin.getName());
        assertEquals("1000000002", kevin.getCustomerAccountModel().getAccountNumber());
        mobile.setId("57100039");
        assertFalse(ok(mobile, "CustomerAPI/Registrations/CheckLorsanoCustomer", CustomerModel.class, ApiCallbacks.authToken).getIsLorsanoCustomer());
    }

    // As ChangeMpinFragment sends it: the new MPIN in both the new and the confirm slot
    private PinWrapper change(String oldMpin, String newMpin) {
        MpinChangeRequest pins = new MpinChangeRequest();
        pins.setOldMPIN(pin(oldMpin));
        pins.setNewMPIN(pin(newMpin));
        pins.setConfirmNewMPIN(pin(newMpin));
        PinWrapper wrapper = new PinWrapper();
        wrapper.setMPIN(pins);
        return wrapper;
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

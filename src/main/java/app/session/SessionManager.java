package app.session;

import app.api.ApiCallbacks;
import app.model4.AppConfig;
import app.model4.AuthToken;
import app.model4.BillerField;
import app.model4.BillerModel;
import app.model4.CryptoKeys;
import app.model4.CustomerProfile;
import app.model4.Language;
import java.util.List;

/**
 * The in-memory session of the process: the customer profile, the settings and gateway keys of the
 * launch details, the OTP reference and token of the flow in progress, and the login flags. Screens
 * read and write the fields directly; nothing here is persisted.
 */
public final class SessionManager {

    private static SessionManager instance;

    public CustomerProfile customerProfile;
    public AppConfig appSettings;
    public CryptoKeys encryptionKeys;
    public List<Language> languages;

    public String refCode;
    public String otpToken;
    public String cardHash;
    public String registrationId;
    public String referralCode;

    public List<BillerField> billerFields;
    public BillerModel selectedBillerModel;

    public boolean loggedIn;
    public Boolean isMpinCreated;
    public Boolean kycSubmitted;
    public Boolean deviceRegistered;

    private Integer otpExpiry;
    private String phoneNumber;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * True when a profile is loaded and it has at least one linked bank account.
     */
    public boolean hasAccounts() {
        return customerProfile != null && customerProfile.getCustomerAccounts() != null
                && !customerProfile.getCustomerAccounts().isEmpty();
    }

    /**
     * The token and session id go to the network layer, which sends them with each request until
     * clearSession blanks them.
     */
    public void setTokenData(AuthToken tokenData) {
        ApiCallbacks.authToken = tokenData.getToken();
        ApiCallbacks.sessionId = tokenData.getSessionId();
    }

    public void setOtpExpiry(Integer otpExpiry) {
        this.otpExpiry = otpExpiry;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}

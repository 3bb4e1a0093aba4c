/*
 * Maps each analytics event, parameter and value to the snake_case string that is actually logged.
 * Callers read that string through value() rather than name(), so a constant's Java name could
 * change without changing what is sent.
 */
package analytics;

/**
 * Names of the analytics events the screens log through CoreFragment.logAnalyticsEvent, and of the
 * parameters and values they carry.
 */
public enum AnalyticsKey {
    APP_LOGIN("app_login"),
    APP_LOGIN_METHOD("app_login_method"),
    APP_LOGIN_WITH_MPIN("app_login_with_mpin"),
    APP_LOGIN_WITH_BIOMETRIC("app_login_with_biometric"),
    APP_VERSION("app_version"),
    DEVICE_OS("device_os"),
    PAY_TO_CONTACT_START("pay_to_contact_start"),
    PAY_TO_CONTACT_SUCCESS("pay_to_contact_success"),
    PAY_TO_CONTACT_FAILED("pay_to_contact_failed"),
    PAY_TO_NONBLINK_CONTACT("pay_to_nonblink_contact"),
    PAY_TO_NONBLINK_CONTACT_SUCCESS("pay_to_nonblink_contact_success"),
    PAY_TO_NONBLINK_CONTACT_FAILED("pay_to_nonblink_contact_failed"),
    REGISTRATION_START("registration_start"),
    REGISTRATION_KYC_STARTED("registration_kyc_started"),
    REGISTRATION_BANK_LINK_STARTED("registration_bank_link_started"),
    REGISTRATION_BANK_LINK_SUCCESS("registration_bank_link_success"),
    REGISTRATION_SUCCESS("registration_success"),
    RETRY_CLICKED("retry_clicked");

    /**
     * Each string is fixed for its constant when the enum loads; for example,
     * APP_LOGIN_WITH_MPIN.value() gives "app_login_with_mpin".
     */
    private final String value;

    AnalyticsKey(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

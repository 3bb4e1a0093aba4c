/*
 * Holds app configuration values that Gson reads from the JSON keys in the @SerializedName
 * annotations, and passes them between Android components as a Parcelable. Most values stay
 * Strings, including number-like ones such as the amount limits, session timeout and OTP timer, so
 * callers must parse them. The Parcel constructor and writeToParcel must handle the same fields in
 * the same order with matching read and write calls. CREATOR hands each incoming Parcel to that
 * constructor.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AppConfig implements Parcelable {
    /**
     * Boxed Boolean, so a missing JSON key stays null. writeValue and readValue carry that null
     * through a Parcel, and getIsAccNoString turns it into false.
     */
    @SerializedName("isAccNoString") private Boolean isAccNoString = null;
    @SerializedName("currentServerDate") private String currentServerDate;
    /**
     * Primitive field, so a missing key leaves false. It is parcelled as one byte: 1 for true, 0
     * for false.
     */
    @SerializedName("enableSSLPinning") private boolean enableSSLPinning = false;
    @SerializedName("keys") private String keys;
    @SerializedName("appShareLink") private String appShareLink;
    @SerializedName("fcmToken") private String fcmToken;
    @SerializedName("dmsLink") private String dmsLink;
    @SerializedName("contactUsNumber") private String contactUsNumber;
    /**
     * Both limits are kept as the raw text received, and nothing in this class checks that they
     * are numbers.
     */
    @SerializedName("amountMaxLimit") private String amountMaxLimit;
    @SerializedName("amountMinLimit") private String amountMinLimit;
    @SerializedName("languageId") private String languageId;
    @SerializedName("mobileSessionTimeout") private String mobileSessionTimeout;
    @SerializedName("otpTimer") private String otpTimer;
    @SerializedName("contactUsEmail") private String contactUsEmail;
    @SerializedName("baseUrl") private String baseUrl;
    @SerializedName("environment") private String environment;
    /**
     * Sent back as the request header's "l" value; "1" is used when it is empty.
     */
    @SerializedName("displayLabel") private String displayLabel;

    public final Boolean getIsAccNoString() {
        // Null maps to false, so callers never get null. For example, JSON without "isAccNoString"
        // yields false.
        return isAccNoString != null ? isAccNoString : false;
    }

    public final String getAmountMaxLimit() {
        return amountMaxLimit;
    }

    public final String getAmountMinLimit() {
        return amountMinLimit;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getContactUsEmail() {
        return contactUsEmail;
    }

    public final String getContactUsNumber() {
        return contactUsNumber;
    }

    public final String getCurrentServerDate() {
        return currentServerDate;
    }

    public final String getDisplayLabel() {
        return displayLabel;
    }

    public final String getDmsLink() {
        return dmsLink;
    }

    /**
     * Returns the raw value of the "keys" JSON field unchanged, and nothing here decodes it.
     */
    public final String getEncryptedGatewayKeys() {
        return keys;
    }

    public final String getEnvironment() {
        return environment;
    }

    public final String getLanguageId() {
        return languageId;
    }

    public final String getMobileSessionTimeout() {
        return mobileSessionTimeout;
    }

    public final String getOtpTimer() {
        return otpTimer;
    }

    public final boolean isEnableSSLPinning() {
        return enableSSLPinning;
    }

    /**
     * Each read must line up with the matching write in writeToParcel. Moving, adding or removing
     * one read without changing the write shifts every later value into the wrong field.
     */
    public AppConfig(Parcel in) {
        currentServerDate = in.readString();
        // Any non-zero byte reads back as true.
        enableSSLPinning = in.readByte() != 0;
        keys = in.readString();
        appShareLink = in.readString();
        fcmToken = in.readString();
        dmsLink = in.readString();
        amountMaxLimit = in.readString();
        amountMinLimit = in.readString();
        contactUsNumber = in.readString();
        // Pairs with writeValue in writeToParcel, which writes a type tag before the value, so a
        // null Boolean comes back as null instead of shifting the stream.
        isAccNoString = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        contactUsEmail = in.readString();
        languageId = in.readString();
        mobileSessionTimeout = in.readString();
        otpTimer = in.readString();
        baseUrl = in.readString();
        environment = in.readString();
        displayLabel = in.readString();
    }

    /**
     * No-arg constructor for building instances without a Parcel, such as by Gson. Every field
     * keeps its declared default until it is filled.
     */
    public AppConfig() {
    }

    public static final Creator<AppConfig> CREATOR = new Creator<app.model4.AppConfig>() {
        @Override
        public final app.model4.AppConfig createFromParcel(Parcel in) {
            return new app.model4.AppConfig(in);
        }

        @Override
        public final app.model4.AppConfig[] newArray(int size) {
            return new app.model4.AppConfig[size];
        }
    };

    @Override
    public final int describeContents() {
        // The content holds no file descriptors, so 0 is returned.
        return 0;
    }

    /**
     * There are 17 values in this order: date, pinning byte, keys, share link, token, DMS link,
     * max, min, contact number, isAccNoString, email, language, session timeout, OTP timer, base
     * URL, environment, display label.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentServerDate);
        dest.writeByte((byte) (enableSSLPinning ? 0x01 : 0x00));
        dest.writeString(keys);
        dest.writeString(appShareLink);
        dest.writeString(fcmToken);
        dest.writeString(dmsLink);
        dest.writeString(amountMaxLimit);
        dest.writeString(amountMinLimit);
        dest.writeString(contactUsNumber);
        dest.writeValue(isAccNoString);
        dest.writeString(contactUsEmail);
        dest.writeString(languageId);
        dest.writeString(mobileSessionTimeout);
        dest.writeString(otpTimer);
        dest.writeString(baseUrl);
        dest.writeString(environment);
        dest.writeString(displayLabel);
    }
}

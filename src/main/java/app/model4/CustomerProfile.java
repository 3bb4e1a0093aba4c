/*
 * Holds the signed-in customer's profile as Gson reads it from JSON, including contact details, an
 * AuthToken, login and verification flags, per-transaction limits, a list of BankAccount entries
 * and a LorsanoAccount. The Boolean flags are boxed so that absent keys stay null, and four of
 * their getters turn null into false. The object crosses Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same twenty-two fields in the same
 * order, using typed-list calls for the account list and writeValue and readValue for everything
 * else. A few setters let the name, image path, limits, verification flag and account list change
 * after loading.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CustomerProfile implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CustomerProfile> CREATOR = new Parcelable.Creator() {

        @Override
        public CustomerProfile createFromParcel(Parcel in) {
            return new CustomerProfile(in);
        }

        @Override
        public CustomerProfile[] newArray(int size) {
            return (new CustomerProfile[size]);
        }

    };

    /**
     * Primitive int, so a missing "customerId" key leaves it 0 rather than null.
     */
    @SerializedName("customerId")
    private int customerId;
    @SerializedName("name")
    private String name;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("emailId")
    private String emailId;
    /**
     * Parcelled through writeValue, which for a Parcelable writes its class name followed by its
     * own writeToParcel output, so the AuthToken layout is nested inside this one.
     */
    @SerializedName("authToken")
    private AuthToken tokenDataModel;
    @SerializedName("isMPINExpired")
    private Boolean isMPINExpired;
    @SerializedName("isFirstLogin")
    private Boolean isFirstLogin;
    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("fpDeviceToken")
    private String fpDeviceToken;
    @SerializedName("profileImagePath")
    private String profileImagePath;
    @SerializedName("referralCode")
    private String referralCode;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("isBirthday")
    private Boolean isBirthday;
    @SerializedName("isFPLogin")
    private Boolean isFPLogin;
    @SerializedName("isDocumentVerified")
    private Boolean isDocumentVerified;
    @SerializedName("lorsanoKYCStatus")
    private Boolean lorsanoKYCStatus;
    @SerializedName("requestId")
    private String requestId;
    /**
     * Limits are kept as the strings the server sends; this class does no numeric parsing.
     */
    @SerializedName("perTransactionMaxLimit")
    private String perTransactionMaxLimit;
    @SerializedName("perTransactionMinLimit")
    private String perTransactionMinLimit;
    /**
     * Unlike the other fields, this list is parcelled with writeTypedList, so the element type is
     * fixed to BankAccount rather than recorded for each element.
     */
    @SerializedName("customerAccounts")
    private List<BankAccount> customerAccountModelList;
    @SerializedName("lorsanoAccount")
    private LorsanoAccount lorsanoAccountModel;
    @SerializedName("isReferralCodeUsed")
    private Boolean isReferralCodeUsed;

    /**
     * Reads back in the exact order of writeToParcel. Each value is cast to the type its writer
     * put there, so reordering one side alone makes the casts throw ClassCastException or fills
     * the wrong fields.
     */
    public CustomerProfile(Parcel in) {
        // writeToParcel boxes customerId into an Integer, and this cast unboxes it again. The
        // value is never null because it was written from an int.
        customerId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        mobileNo = (String) in.readValue(String.class.getClassLoader());
        emailId = (String) in.readValue(String.class.getClassLoader());
        tokenDataModel = (AuthToken) in.readValue(AuthToken.class.getClassLoader());
        isMPINExpired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFirstLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        deviceToken = (String) in.readValue(String.class.getClassLoader());
        fpDeviceToken = (String) in.readValue(String.class.getClassLoader());
        profileImagePath = (String) in.readValue(String.class.getClassLoader());
        referralCode = (String) in.readValue(String.class.getClassLoader());
        nickName = (String) in.readValue(String.class.getClassLoader());
        isBirthday = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFPLogin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDocumentVerified = (Boolean) in.readValue(Boolean.class.getClassLoader());
        lorsanoKYCStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        requestId = (String) in.readValue(String.class.getClassLoader());
        perTransactionMaxLimit = (String) in.readValue(String.class.getClassLoader());
        perTransactionMinLimit = (String) in.readValue(String.class.getClassLoader());
        // Pairs with writeTypedList: each element is rebuilt through BankAccount.CREATOR, and a
        // null list written there reads back as null.
        customerAccountModelList = in.createTypedArrayList(BankAccount.CREATOR);
        lorsanoAccountModel = (LorsanoAccount) in.readValue(LorsanoAccount.class.getClassLoader());
        isReferralCodeUsed = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public List<BankAccount> getCustomerAccounts() {
        return customerAccountModelList;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Null-to-false getter: a profile parsed without "isDocumentVerified" reports false, so a
     * caller testing it in an if does not hit a NullPointerException on unboxing.
     */
    public Boolean getDocumentVerified() {
        if (isDocumentVerified != null)
            return isDocumentVerified;
        else return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LorsanoAccount getLorsanoAccount() {
        return lorsanoAccountModel;
    }

    /**
     * Same null-to-false rule as getDocumentVerified.
     */
    public Boolean getLorsanoKycStatus() {
        if (lorsanoKYCStatus != null) return lorsanoKYCStatus;
        return false;
    }

    public Boolean getFirstLogin() {
        if (isFirstLogin != null) return isFirstLogin;
        return false;
    }

    public String getFpDeviceToken() {
        return fpDeviceToken;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getPerTransactionMaxLimit() {
        return perTransactionMaxLimit;
    }

    public String getPerTransactionMinLimit() {
        return perTransactionMinLimit;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Boolean getReferralCodeUsed() {
        if (isReferralCodeUsed != null)
            return isReferralCodeUsed;
        else
            return false;
    }

    public String getRequestId() {
        return requestId;
    }

    public AuthToken getTokenDataModel() {
        return tokenDataModel;
    }

    /**
     * Returns false both when the server sent false and when the key was absent, so callers cannot
     * tell those two cases apart.
     */
    public Boolean getMpinExpired() {
        if (isMPINExpired != null) {
            return isMPINExpired;
        } else {
            return false;
        }
    }

    public void setCustomerAccounts(List<BankAccount> customerAccountModelList) {
        this.customerAccountModelList = customerAccountModelList;
    }

    /**
     * Accepts null, which getDocumentVerified then reports as false.
     */
    public void setDocumentVerified(Boolean isDocumentVerified) {
        this.isDocumentVerified = isDocumentVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerTransactionMaxLimit(String perTransactionMaxLimit) {
        this.perTransactionMaxLimit = perTransactionMaxLimit;
    }

    public void setPerTransactionMinLimit(String perTransactionMinLimit) {
        this.perTransactionMinLimit = perTransactionMinLimit;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerId);
        dest.writeValue(name);
        dest.writeValue(mobileNo);
        dest.writeValue(emailId);
        dest.writeValue(tokenDataModel);
        dest.writeValue(isMPINExpired);
        dest.writeValue(isFirstLogin);
        dest.writeValue(deviceToken);
        dest.writeValue(fpDeviceToken);
        dest.writeValue(profileImagePath);
        dest.writeValue(referralCode);
        dest.writeValue(nickName);
        dest.writeValue(isBirthday);
        dest.writeValue(isFPLogin);
        dest.writeValue(isDocumentVerified);
        dest.writeValue(lorsanoKYCStatus);
        dest.writeValue(requestId);
        dest.writeValue(perTransactionMaxLimit);
        dest.writeValue(perTransactionMinLimit);
        // writeTypedList stores only each element's own fields, not its class, so every entry must
        // be a BankAccount for BankAccount.CREATOR in the constructor to read it back.
        dest.writeTypedList(customerAccountModelList);
        dest.writeValue(lorsanoAccountModel);
        dest.writeValue(isReferralCodeUsed);
    }

}

/*
 * Models a beneficiary record that Gson decodes from the listed JSON keys. Getters cover most
 * fields, and setters for name, account number, bank, mobile number and profile image let the app
 * fill one in itself. As a Parcelable, each of its fourteen fields is written with
 * Parcel.writeValue and read back with readValue in the same order. Because of this, nullable
 * boxed fields such as customerId and isDisabled keep a null across the round trip.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Beneficiary implements Parcelable {

    @SerializedName("beneficiaryId")
    private long beneficiaryId;
    @SerializedName("customerId")
    private Integer customerId;
    @SerializedName("bankId")
    private long bankId;
    @SerializedName("name")
    private String name;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("accountNo")
    private String accountNo;
    /**
     * recentlyUsed is kept as the raw JSON string, and nothing in this class parses it.
     */
    @SerializedName("recentlyUsed")
    private String recentlyUsed;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("profileImagePath")
    private String profileImagePath;
    @SerializedName("isDisabled")
    private Boolean isDisabled;
    @SerializedName("crd")
    private String crd;
    @SerializedName("crdBy")
    private Integer crdBy;
    @SerializedName("lmd")
    private String lmd;
    @SerializedName("lmdBy")
    private Integer lmdBy;
    public static final Creator<Beneficiary> CREATOR = new Creator() {


        public Beneficiary createFromParcel(Parcel in) {
            return new Beneficiary(in);
        }

        public Beneficiary[] newArray(int size) {
            return (new Beneficiary[size]);
        }

    };

    public Beneficiary(Parcel in) {
        // writeValue boxes the primitive long into a Long, so readValue returns a Long here that
        // the cast unboxes. A primitive is never written as null, so this read never meets a null.
        this.beneficiaryId = ((long) in.readValue((Long.class.getClassLoader())));
        this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.bankId = ((long) in.readValue((Long.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.nickName = ((String) in.readValue((String.class.getClassLoader())));
        this.accountNo = ((String) in.readValue((String.class.getClassLoader())));
        this.recentlyUsed = ((String) in.readValue((String.class.getClassLoader())));
        this.mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        this.profileImagePath = ((String) in.readValue((String.class.getClassLoader())));
        this.isDisabled = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.crd = ((String) in.readValue((String.class.getClassLoader())));
        this.crdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lmd = ((String) in.readValue((String.class.getClassLoader())));
        this.lmdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * The no-arg constructor leaves every field null or 0, for Gson or for code that fills the
     * object through the setters.
     */
    public Beneficiary() {
    }

    public String getAccountNo() {
        return accountNo;
    }

    public long getBankId() {
        return bankId;
    }

    public long getBeneficiaryId() {
        return beneficiaryId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the boxed value unchanged, so it yields null when the JSON had no isDisabled key.
     * Callers testing it in a condition must handle that null.
     */
    public Boolean isDisabled() {
        return isDisabled;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getRecentlyUsed() {
        return recentlyUsed;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, which is why a null reads back as
        // null. The order below must stay identical to the constructor's reads.
        dest.writeValue(beneficiaryId);
        dest.writeValue(customerId);
        dest.writeValue(bankId);
        dest.writeValue(name);
        dest.writeValue(nickName);
        dest.writeValue(accountNo);
        dest.writeValue(recentlyUsed);
        dest.writeValue(mobileNo);
        dest.writeValue(profileImagePath);
        dest.writeValue(isDisabled);
        dest.writeValue(crd);
        dest.writeValue(crdBy);
        dest.writeValue(lmd);
        dest.writeValue(lmdBy);
    }
}

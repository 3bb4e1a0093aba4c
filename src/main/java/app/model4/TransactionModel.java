/*
 * Describes one transaction record decoded from JSON: ids and numbers, a date, the amount and
 * currency as text, status flags, type codes, a QR code and a push message id. For both the
 * sending and receiving side it also holds the account, mobile number, bank id, bank name and logo
 * path. All twenty-six fields go into a Parcel as tagged values in declaration order and come back
 * in that same order through the Parcel constructor. Date and amount stay Strings, so any parsing
 * or formatting is left to callers. getIsPayLater is the only getter that substitutes a default.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionModel implements Parcelable {

    /**
     * Numeric ids use boxed Long so that keys absent from the JSON remain null instead of zero.
     */
    @SerializedName("transactionId")
    @Expose
    private Long transactionId;
    @SerializedName("transactionNumber")
    @Expose
    private String transactionNumber;
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Gson accepts either a JSON string or a JSON number for this String field and keeps the
     * number's literal text, so 12.50 in the JSON becomes "12.50" here.
     */
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("currencyType")
    @Expose
    private String currencyType;
    @SerializedName("fromAccountNo")
    @Expose
    private String fromAccountNo;
    @SerializedName("toAccountNo")
    @Expose
    private String toAccountNo;
    @SerializedName("fromMobileNo")
    @Expose
    private String fromMobileNo;
    @SerializedName("toMobileNo")
    @Expose
    private String toMobileNo;
    @SerializedName("fromBankId")
    @Expose
    private Long fromBankId;
    @SerializedName("toBankId")
    @Expose
    private Long toBankId;
    @SerializedName("fromBankName")
    @Expose
    private String fromBankName;
    @SerializedName("toBankName")
    @Expose
    private String toBankName;
    @SerializedName("fromBankLogoPath")
    @Expose
    private String fromBankLogoPath;
    @SerializedName("toBankLogoPath")
    @Expose
    private String toBankLogoPath;
    @SerializedName("transactionTypeCode")
    @Expose
    private String transactionTypeCode;
    @SerializedName("profileImagePath")
    @Expose
    private String profileImagePath;
    /**
     * This flag is a Boolean rather than a boolean, so an absent key leaves null; unlike
     * isPayLater it has no defaulting getter.
     */
    @SerializedName("transactionStatus")
    @Expose
    private Boolean transactionStatus;
    @SerializedName("transactionMessage")
    @Expose
    private String transactionMessage;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("qrCode")
    @Expose
    private String qrCode;
    /**
     * This flag is read through getIsPayLater, which reports false when the key was missing.
     */
    @SerializedName("isPayLater")
    @Expose
    private Boolean isPayLater;
    @SerializedName("pushMessageId")
    @Expose
    private Long pushMessageId;

    public TransactionModel() {
    }

    public String getFromAccountNo() {
        return fromAccountNo;
    }

    public Long getFromBankId() {
        return fromBankId;
    }

    public String getFromBankName() {
        return fromBankName;
    }

    public String getFromMobileNo() {
        return fromMobileNo;
    }

    /**
     * Reads twenty-six values in the exact order writeToParcel writes them. Each cast must match
     * the field's type; a Long read into a String field would throw ClassCastException.
     */
    public TransactionModel(Parcel in) {
        transactionId = (Long) in.readValue(Long.class.getClassLoader());
        transactionNumber = (String) in.readValue(String.class.getClassLoader());
        transactionDate = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        remark = (String) in.readValue(String.class.getClassLoader());
        transactionAmount = (String) in.readValue(String.class.getClassLoader());
        currencyType = (String) in.readValue(String.class.getClassLoader());
        fromAccountNo = (String) in.readValue(String.class.getClassLoader());
        toAccountNo = (String) in.readValue(String.class.getClassLoader());
        fromMobileNo = (String) in.readValue(String.class.getClassLoader());
        toMobileNo = (String) in.readValue(String.class.getClassLoader());
        fromBankId = (Long) in.readValue(Long.class.getClassLoader());
        toBankId = (Long) in.readValue(Long.class.getClassLoader());
        fromBankName = (String) in.readValue(String.class.getClassLoader());
        toBankName = (String) in.readValue(String.class.getClassLoader());
        fromBankLogoPath = (String) in.readValue(String.class.getClassLoader());
        toBankLogoPath = (String) in.readValue(String.class.getClassLoader());
        transactionTypeCode = (String) in.readValue(String.class.getClassLoader());
        profileImagePath = (String) in.readValue(String.class.getClassLoader());
        // Boolean flags come back as Boolean or null, so a null written for a missing status stays
        // null after the round trip.
        transactionStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        transactionMessage = (String) in.readValue(String.class.getClassLoader());
        transactionType = (String) in.readValue(String.class.getClassLoader());
        userType = (String) in.readValue(String.class.getClassLoader());
        qrCode = (String) in.readValue(String.class.getClassLoader());
        isPayLater = (Boolean) in.readValue(Boolean.class.getClassLoader());
        pushMessageId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionId);
        dest.writeValue(transactionNumber);
        dest.writeValue(transactionDate);
        dest.writeValue(name);
        dest.writeValue(remark);
        dest.writeValue(transactionAmount);
        dest.writeValue(currencyType);
        dest.writeValue(fromAccountNo);
        dest.writeValue(toAccountNo);
        dest.writeValue(fromMobileNo);
        dest.writeValue(toMobileNo);
        dest.writeValue(fromBankId);
        dest.writeValue(toBankId);
        dest.writeValue(fromBankName);
        dest.writeValue(toBankName);
        dest.writeValue(fromBankLogoPath);
        dest.writeValue(toBankLogoPath);
        dest.writeValue(transactionTypeCode);
        dest.writeValue(profileImagePath);
        dest.writeValue(transactionStatus);
        dest.writeValue(transactionMessage);
        dest.writeValue(transactionType);
        dest.writeValue(userType);
        dest.writeValue(qrCode);
        dest.writeValue(isPayLater);
        dest.writeValue(pushMessageId);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the object; newArray lets a Parcel
     * build typed arrays of it.
     */
    public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
        @Override
        public TransactionModel createFromParcel(Parcel in) {
            return new TransactionModel(in);
        }

        @Override
        public TransactionModel[] newArray(int size) {
            return new TransactionModel[size];
        }
    };

    public String getName() {
        return name;
    }

    /**
     * Substitutes false for a missing flag without storing it, so the field and its parcelled
     * value remain null.
     */
    public Boolean getIsPayLater() {
        if (isPayLater == null)
            return false;
        return isPayLater;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public Long getPushMessageId() {
        return pushMessageId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * Returns the boxed id, which may be null; unboxing it into a long without a check would throw
     * NullPointerException.
     */
    public Long getTransactionId() {
        return transactionId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }
}

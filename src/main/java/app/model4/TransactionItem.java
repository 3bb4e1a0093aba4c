/*
 * Carries one transaction record as Gson reads it, with ids, amounts and dates as strings, sending
 * and receiving account, bank and mobile details, and a status flag and message. Parcelling writes
 * thirty of the fields with writeValue in one fixed sequence. The private Parcel constructor,
 * reachable only through CREATOR, reads them back in that same sequence. Apart from getters there
 * is one setter, for transactionMessage.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TransactionItem implements Parcelable {

    /**
     * Unlike the other creators in this package, this one is typed, so createFromParcel and
     * newArray return TransactionItem without an unchecked conversion.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TransactionItem> CREATOR = new Parcelable.Creator<TransactionItem>() {

        @Override
        public TransactionItem createFromParcel(Parcel in) {
            return new TransactionItem(in);
        }

        @Override
        public TransactionItem[] newArray(int size) {
            return (new TransactionItem[size]);
        }

    };

    /**
     * Gson uses this no-argument constructor when it builds an item from JSON; every field starts
     * null and viewType starts at 0.
     */
    public TransactionItem() {
    }

    /**
     * Private, so rebuilding from a parcel goes through CREATOR. Its read order puts name and
     * remark before transactionAmount, unlike the field declarations, and it has to stay identical
     * to writeToParcel.
     */
    private TransactionItem(Parcel in) {
        // One loader serves every readValue here because the values are only String, Long and
        // Boolean, which readValue decodes from their type tags without needing a class loader.
        ClassLoader loader = TransactionItem.class.getClassLoader();
        transactionId = (Long) in.readValue(loader);
        transactionNumber = (String) in.readValue(loader);
        transactionDate = (String) in.readValue(loader);
        name = (String) in.readValue(loader);
        remark = (String) in.readValue(loader);
        transactionAmount = (String) in.readValue(loader);
        currencyType = (String) in.readValue(loader);
        fromAccountNo = (String) in.readValue(loader);
        toMobileNo = (String) in.readValue(loader);
        bankName = (String) in.readValue(loader);
        bankLogoPath = (String) in.readValue(loader);
        transactionTypeCode = (String) in.readValue(loader);
        // Boxed Boolean written with writeValue, so null survives the round trip as well as true
        // and false.
        transactionStatus = (Boolean) in.readValue(loader);
        transactionMessage = (String) in.readValue(loader);
        transactionType = (String) in.readValue(loader);
        userType = (String) in.readValue(loader);
        bankId = (Long) in.readValue(loader);
        fromBankId = (Long) in.readValue(loader);
        accountNo = (String) in.readValue(loader);
        mobileNo = (String) in.readValue(loader);
        profileImagePath = (String) in.readValue(loader);
        creditorId = (Long) in.readValue(loader);
        creditorType = (String) in.readValue(loader);
        toAccountNo = (String) in.readValue(loader);
        debitorId = (Long) in.readValue(loader);
        debitorType = (String) in.readValue(loader);
        fromBankName = (String) in.readValue(loader);
        toBankName = (String) in.readValue(loader);
        fromBankLogoPath = (String) in.readValue(loader);
        toBankLogoPath = (String) in.readValue(loader);
    }

    /**
     * The fields are declared after the constructor, which Java allows; their declaration order
     * has no effect on the parcel layout.
     */
    @SerializedName("transactionId")
    private Long transactionId;
    @SerializedName("transactionNumber")
    private String transactionNumber;
    @SerializedName("transactionDate")
    private String transactionDate;
    /**
     * The amount is kept as the server's string; no rounding or parsing happens here.
     */
    @SerializedName("transactionAmount")
    private String transactionAmount;
    @SerializedName("currencyType")
    private String currencyType;
    @SerializedName("name")
    private String name;
    @SerializedName("remark")
    private String remark;
    @SerializedName("fromAccountNo")
    private String fromAccountNo;
    @SerializedName("toMobileNo")
    private String toMobileNo;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankLogoPath")
    private String bankLogoPath;
    @SerializedName("transactionTypeCode")
    private String transactionTypeCode;
    @SerializedName("transactionStatus")
    private Boolean transactionStatus;
    @SerializedName("transactionMessage")
    private String transactionMessage;
    @SerializedName("transactionType")
    private String transactionType;
    @SerializedName("userType")
    private String userType;
    @SerializedName("bankId")
    private Long bankId;
    @SerializedName("fromBankId")
    private Long fromBankId;
    @SerializedName("accountNo")
    private String accountNo;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("profileImagePath")
    private String profileImagePath;
    @SerializedName("creditorId")
    private Long creditorId;
    @SerializedName("creditorType")
    private String creditorType;
    @SerializedName("toAccountNo")
    private String toAccountNo;
    @SerializedName("debitorId")
    private Long debitorId;
    @SerializedName("debitorType")
    private String debitorType;
    @SerializedName("fromBankName")
    private String fromBankName;
    @SerializedName("toBankName")
    private String toBankName;
    @SerializedName("fromBankLogoPath")
    private String fromBankLogoPath;
    @SerializedName("toBankLogoPath")
    private String toBankLogoPath;
    /**
     * qrCode and toBankId below are read from JSON but are not part of writeToParcel, so an item
     * rebuilt from a parcel has both null.
     */
    @SerializedName("qrCode")
    private String qrCode;
    @SerializedName("toBankId")
    private Long toBankId;

    public int viewType;

    /**
     * The only setter, letting a caller replace the message on an item it already holds.
     */
    public void setTransactionMessage(String transactionMessage) {
        this.transactionMessage = transactionMessage;
    }

    public Long getBankId() {
        return bankId;
    }

    public Long getCreditorId() {
        return creditorId;
    }

    public String getCreditorType() {
        return creditorType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getDebitorId() {
        return debitorId;
    }

    public String getFromAccountNo() {
        return fromAccountNo;
    }

    public String getFromBankLogoPath() {
        return fromBankLogoPath;
    }

    public String getFromBankName() {
        return fromBankName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getToAccountNo() {
        return toAccountNo;
    }

    public Long getToBankId() {
        return toBankId;
    }

    public String getToBankLogoPath() {
        return toBankLogoPath;
    }

    public String getToBankName() {
        return toBankName;
    }

    public String getToMobileNo() {
        return toMobileNo;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    /**
     * The flags argument, named uiOptions here, is not consulted. Each value is written with a
     * type tag so nulls survive. Adding a field means appending it here and at the same point in
     * the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int uiOptions) {
        dest.writeValue(transactionId);
        dest.writeValue(transactionNumber);
        dest.writeValue(transactionDate);
        dest.writeValue(name);
        dest.writeValue(remark);
        dest.writeValue(transactionAmount);
        dest.writeValue(currencyType);
        dest.writeValue(fromAccountNo);
        dest.writeValue(toMobileNo);
        dest.writeValue(bankName);
        dest.writeValue(bankLogoPath);
        dest.writeValue(transactionTypeCode);
        dest.writeValue(transactionStatus);
        dest.writeValue(transactionMessage);
        dest.writeValue(transactionType);
        dest.writeValue(userType);
        dest.writeValue(bankId);
        dest.writeValue(fromBankId);
        dest.writeValue(accountNo);
        dest.writeValue(mobileNo);
        dest.writeValue(profileImagePath);
        dest.writeValue(creditorId);
        dest.writeValue(creditorType);
        dest.writeValue(toAccountNo);
        dest.writeValue(debitorId);
        dest.writeValue(debitorType);
        dest.writeValue(fromBankName);
        dest.writeValue(toBankName);
        dest.writeValue(fromBankLogoPath);
        dest.writeValue(toBankLogoPath);
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public String getUserType() {
        return userType;
    }

}

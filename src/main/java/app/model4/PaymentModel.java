/*
 * Holds the details of a payment taken from JSON: creditor name, bank and account, mobile and
 * email, a QR code, tip or convenience settings, a target id and type, and the amount as a
 * BigDecimal. Every field is written to and read from a Parcel as a tagged value in one fixed
 * order. That order differs from declaration order: tipConvenienceIndicatorType precedes
 * tipConvenienceIndicatorValue, and dependentId comes before the creditor fields. Two Boolean
 * getters turn a missing value into false, but only getIsDeregistered stores that default in the
 * field, which changes what writeToParcel later writes.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class PaymentModel implements Parcelable {

    @SerializedName("qrCode")
    @Expose
    private String qrCode;
    @SerializedName("isTipConvenienceIndicator")
    @Expose
    private Boolean isTipConvenienceIndicator;
    @SerializedName("tipConvenienceIndicatorValue")
    @Expose
    private String tipConvenienceIndicatorValue;
    @SerializedName("tipConvenienceIndicatorType")
    @Expose
    private String tipConvenienceIndicatorType;
    @SerializedName("toType")
    @Expose
    private String toType;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("creditorName")
    @Expose
    private String creditorName;
    @SerializedName("creditorBankName")
    @Expose
    private String creditorBankName;
    @SerializedName("creditorAccountNumber")
    @Expose
    private String creditorAccountNumber;
    @SerializedName("creditorMobileNumber")
    @Expose
    private String creditorMobileNumber;
    /**
     * This id is an Integer, unlike the Long ids, so its cast in the Parcel constructor must stay
     * Integer.
     */
    @SerializedName("dependentId")
    @Expose
    private Integer dependentId;
    @SerializedName("creditorBankId")
    @Expose
    private Long creditorBankId;
    @SerializedName("toId")
    @Expose
    private Long toId;
    /**
     * BigDecimal keeps the exact decimal amount Gson parsed, unlike a double. It is Serializable,
     * which is how writeValue can put it into a Parcel.
     */
    @SerializedName("transactionAmount")
    @Expose
    private BigDecimal transactionAmount;
    @SerializedName("isDeregistered")
    @Expose
    private Boolean isDeregistered;

    public PaymentModel() {
    }

    public String getCreditorAccountNumber() {
        return creditorAccountNumber;
    }

    public Long getCreditorBankId() {
        return creditorBankId;
    }

    public String getCreditorBankName() {
        return creditorBankName;
    }

    public String getCreditorMobileNumber() {
        return creditorMobileNumber;
    }

    /**
     * Fifteen reads match the fifteen writes in writeToParcel one for one. Shifting any line moves
     * every later value into the wrong field or fails its cast.
     */
    public PaymentModel(Parcel in) {
        qrCode = (String) in.readValue(String.class.getClassLoader());
        isTipConvenienceIndicator = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tipConvenienceIndicatorType = (String) in.readValue(String.class.getClassLoader());
        tipConvenienceIndicatorValue = (String) in.readValue(String.class.getClassLoader());
        toType = (String) in.readValue(String.class.getClassLoader());
        emailId = (String) in.readValue(String.class.getClassLoader());
        dependentId = (Integer) in.readValue(Integer.class.getClassLoader());
        creditorBankId = (Long) in.readValue(Long.class.getClassLoader());
        toId = (Long) in.readValue(Long.class.getClassLoader());
        creditorName = (String) in.readValue(String.class.getClassLoader());
        creditorBankName = (String) in.readValue(String.class.getClassLoader());
        creditorMobileNumber = (String) in.readValue(String.class.getClassLoader());
        creditorAccountNumber = (String) in.readValue(String.class.getClassLoader());
        // The BigDecimal comes back through Java serialization, so the object is a new instance
        // equal in value to the one written.
        transactionAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        isDeregistered = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<PaymentModel> CREATOR = new Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            return new PaymentModel(in);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreditorName() {
        return creditorName;
    }

    public Integer getDependentId() {
        return dependentId;
    }

    /**
     * Replaces a null with false in the field itself, so after this call the object reports false
     * and parcels false instead of null.
     */
    public Boolean getIsDeregistered() {
        if (isDeregistered == null)
            isDeregistered = false;
        return isDeregistered;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Returns false for a missing value but leaves the field null, so writeToParcel still writes
     * null for it.
     */
    public Boolean getIsTipConvenienceIndicator() {
        if (isTipConvenienceIndicator == null)
            return false;
        return isTipConvenienceIndicator;
    }

    public String getTipConvenienceIndicatorType() {
        return tipConvenienceIndicatorType;
    }

    public String getTipConvenienceIndicatorValue() {
        return tipConvenienceIndicatorValue;
    }

    public Long getToId() {
        return toId;
    }

    public String getToType() {
        return toType;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(qrCode);
        dest.writeValue(isTipConvenienceIndicator);
        dest.writeValue(tipConvenienceIndicatorType);
        dest.writeValue(tipConvenienceIndicatorValue);
        dest.writeValue(toType);
        dest.writeValue(emailId);
        dest.writeValue(dependentId);
        dest.writeValue(creditorBankId);
        dest.writeValue(toId);
        dest.writeValue(creditorName);
        dest.writeValue(creditorBankName);
        dest.writeValue(creditorMobileNumber);
        dest.writeValue(creditorAccountNumber);
        dest.writeValue(transactionAmount);
        dest.writeValue(isDeregistered);
    }
}

/*
 * Models one money request record from JSON: who asked and for how much, the source and target
 * types and ids, payment and decline flags, status, and audit fields. Each field is a nullable
 * reference type that starts as null, so a missing JSON key leaves null. Parcelling uses
 * writeValue/readValue for all 23 fields, writing a type tag before each value, which lets nulls
 * pass through. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class MoneyRequest implements Parcelable {
    public static final Creator<MoneyRequest> CREATOR = new Creator<MoneyRequest>() {
        @Override
        public final MoneyRequest createFromParcel(Parcel in) {
            return new MoneyRequest(in);
        }

        @Override
        public final MoneyRequest[] newArray(int size) {
            return new MoneyRequest[size];
        }
    };
    @SerializedName("requestMoneyCustomerId") private Long requestMoneyCustomerId = null;
    @SerializedName("name") private String name = null;
    @SerializedName("mobileNo") private String mobileNo = null;
    /**
     * BigDecimal holds the amount as an exact decimal. In a Parcel, writeValue sends it through
     * Java serialization because it is Serializable.
     */
    @SerializedName("amount") private BigDecimal amount = null;
    @SerializedName("currencyType") private String currencyType = null;
    @SerializedName("fromType") private String fromType = null;
    @SerializedName("fromId") private Integer fromId = null;
    @SerializedName("toType") private String toType = null;
    @SerializedName("toId") private Integer toId = null;
    @SerializedName("description") private String description = null;
    @SerializedName("processed") private Boolean processed = null;
    @SerializedName("isPaymentDone") private Boolean isPaymentDone = null;
    @SerializedName("isPaymentDeclined") private Boolean isPaymentDeclined = null;
    @SerializedName("declinedByType") private String declinedByType = null;
    @SerializedName("transactionStatus") private String transactionStatus = null;
    @SerializedName("dailyTransactionId") private Integer dailyTransactionId = null;
    @SerializedName("declinedById") private Integer declinedById = null;
    @SerializedName("requestById") private Integer requestById = null;
    @SerializedName("isDisabled") private Boolean isDisabled = null;
    /**
     * crd, crdBy, lmd and lmdBy are plain String and Integer values taken from JSON keys of the
     * same names, and nothing here parses the strings.
     */
    @SerializedName("crd") private String crd = null;
    @SerializedName("crdBy") private Integer crdBy = null;
    @SerializedName("lmd") private String lmd = null;
    @SerializedName("lmdBy") private Integer lmdBy = null;

    /**
     * No-arg constructor for instances filled by Gson. All fields start as null.
     */
    public MoneyRequest() {
    }

    /**
     * Returns null when the JSON had no "requestMoneyCustomerId".
     */
    public final Long getRequestMoneyCustomerId() {
        return requestMoneyCustomerId;
    }

    /**
     * Each readValue consumes the type tag and value from the matching writeValue. If the order
     * drifts, a cast below meets the wrong type and throws ClassCastException.
     */
    public MoneyRequest(Parcel in) {
        requestMoneyCustomerId = ((Long) in.readValue((Long.class.getClassLoader())));
        name = ((String) in.readValue((String.class.getClassLoader())));
        mobileNo = ((String) in.readValue((String.class.getClassLoader())));
        // The cast holds because writeValue stored the BigDecimal as a Serializable, and readValue
        // deserializes it back into a BigDecimal.
        amount = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        currencyType = ((String) in.readValue((String.class.getClassLoader())));
        fromType = ((String) in.readValue((String.class.getClassLoader())));
        fromId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        toType = ((String) in.readValue((String.class.getClassLoader())));
        toId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        description = ((String) in.readValue((String.class.getClassLoader())));
        processed = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isPaymentDone = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        isPaymentDeclined = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        declinedByType = ((String) in.readValue((String.class.getClassLoader())));
        transactionStatus = ((String) in.readValue((String.class.getClassLoader())));
        dailyTransactionId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        declinedById = ((Integer) in.readValue((Integer.class.getClassLoader())));
        requestById = ((Integer) in.readValue((Integer.class.getClassLoader())));
        isDisabled = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        crd = ((String) in.readValue((String.class.getClassLoader())));
        crdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        lmd = ((String) in.readValue((String.class.getClassLoader())));
        lmdBy = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads. New fields must be added
        // at the same position in both methods, most simply at the end.
        dest.writeValue(requestMoneyCustomerId);
        dest.writeValue(name);
        dest.writeValue(mobileNo);
        dest.writeValue(amount);
        dest.writeValue(currencyType);
        dest.writeValue(fromType);
        dest.writeValue(fromId);
        dest.writeValue(toType);
        dest.writeValue(toId);
        dest.writeValue(description);
        dest.writeValue(processed);
        dest.writeValue(isPaymentDone);
        dest.writeValue(isPaymentDeclined);
        dest.writeValue(declinedByType);
        dest.writeValue(transactionStatus);
        dest.writeValue(dailyTransactionId);
        dest.writeValue(declinedById);
        dest.writeValue(requestById);
        dest.writeValue(isDisabled);
        dest.writeValue(crd);
        dest.writeValue(crdBy);
        dest.writeValue(lmd);
        dest.writeValue(lmdBy);
    }
}

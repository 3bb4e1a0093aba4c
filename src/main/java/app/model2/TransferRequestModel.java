/*
 * Describes a money transfer request: a name, receiver and sender mobile numbers, a BigDecimal
 * amount, a description, a currency, a transaction type code and a creditor id, each named for
 * Gson by its JSON key. Callers fill it through setters. writeToParcel flattens the eight fields
 * as tagged values, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class TransferRequestModel implements Parcelable
{
    public TransferRequestModel()
    {
    }

    @SerializedName("name")
    private String name;
    @SerializedName("toMobileNo")
    private String toMobileNo;
    @SerializedName("fromMobileNo")
    private String fromMobileNo;
    /**
     * BigDecimal keeps the exact decimal amount with no floating-point rounding, and Gson writes
     * it as a JSON number.
     */
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("description")
    private String description;
    @SerializedName("currencyType")
    private String currencyType;
    @SerializedName("transactionTypeCode")
    private String transactionTypeCode;
    @SerializedName("creditorId")
    private Long creditorId;

    /**
     * Reads the eight fields in the order writeToParcel writes them; any entry out of step would
     * put a value into the wrong field or fail its cast.
     */
    public TransferRequestModel(Parcel in)
    {
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.toMobileNo = ((String) in.readValue((String.class.getClassLoader())));
        this.fromMobileNo = ((String) in.readValue((String.class.getClassLoader())));
        // BigDecimal is not Parcelable, so writeValue stores it as a Serializable and readValue
        // deserializes it. An amount of 12.50 comes back as 12.50 with its scale of two.
        this.amount = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.currencyType = ((String) in.readValue((String.class.getClassLoader())));
        this.transactionTypeCode = ((String) in.readValue((String.class.getClassLoader())));
        this.creditorId = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    public static final Parcelable.Creator<TransferRequestModel> CREATOR = new Parcelable.Creator<TransferRequestModel>()
    {
        @Override
        public TransferRequestModel createFromParcel(Parcel in)
        {
            return new TransferRequestModel(in);
        }

        @Override
        public TransferRequestModel[] newArray(int size)
        {
            return new TransferRequestModel[size];
        }
    };

    public final void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public final void setCreditorId(Long creditorId)
    {
        this.creditorId = creditorId;
    }

    /**
     * This is the only method here that sets currencyType. It fixes the code to MUR, and an
     * instance on which it is never called keeps a null currency unless Gson fills it.
     */
    public final void setCurrencyMur()
    {
        this.currencyType = "MUR";
    }

    public final void setDescription(String description)
    {
        this.description = description;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void setFromMobileNo(String fromMobileNo)
    {
        this.fromMobileNo = fromMobileNo;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void setToMobileNo(String toMobileNo)
    {
        this.toMobileNo = toMobileNo;
    }

    public final void setTransactionTypeCode(String transactionTypeCode)
    {
        this.transactionTypeCode = transactionTypeCode;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.name);
        dest.writeValue(this.toMobileNo);
        dest.writeValue(this.fromMobileNo);
        dest.writeValue(this.amount);
        dest.writeValue(this.description);
        dest.writeValue(this.currencyType);
        dest.writeValue(this.transactionTypeCode);
        dest.writeValue(this.creditorId);
    }
}

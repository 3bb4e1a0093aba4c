/*
 * Carries a customer's contact and identity strings plus a numeric customer id, named for Gson by
 * their JSON keys and passed between Android components as a Parcelable. Callers fill it through
 * setters. writeToParcel writes the seven strings and then the int, and the Parcel constructor,
 * reached through CREATOR, reads them back in that fixed order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CustomerDetailsModel implements Parcelable
{
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("name")
    private String name;
    @SerializedName("emailId")
    private String emailId;
    @SerializedName("idType")
    private String idType;
    @SerializedName("idNumber")
    private String idNumber;
    @SerializedName("passportCountryCode")
    private String passportCountryCode;
    /**
     * This is a primitive int, so it is never null; Gson writes it even when it is unset, with 0
     * as its default.
     */
    @SerializedName("customerId")
    private int customerId;

    public static final Parcelable.Creator<CustomerDetailsModel> CREATOR = new Parcelable.Creator<CustomerDetailsModel>()
    {
        @Override
        public CustomerDetailsModel createFromParcel(Parcel in)
        {
            return new CustomerDetailsModel(in);
        }

        @Override
        public CustomerDetailsModel[] newArray(int size)
        {
            return new CustomerDetailsModel[size];
        }
    };

    public CustomerDetailsModel()
    {
    }

    /**
     * Reads fields by position: each readString must line up with the matching writeString in
     * writeToParcel. Moving or adding a field in one place but not the other shifts every later
     * value into the wrong field.
     */
    public CustomerDetailsModel(Parcel parcel)
    {
        this.countryCode = parcel.readString();
        this.mobileNo = parcel.readString();
        this.name = parcel.readString();
        this.emailId = parcel.readString();
        this.idType = parcel.readString();
        this.idNumber = parcel.readString();
        this.passportCountryCode = parcel.readString();
        this.customerId = parcel.readInt();
    }

    public final void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    /**
     * Puts the id back to 0, the value a new instance starts with, because an int field cannot be
     * cleared to null.
     */
    public final void resetCustomerId()
    {
        this.customerId = 0;
    }

    public final void setEmailId(String emailId)
    {
        this.emailId = emailId;
    }

    public final void setIdNumber(String idNumber)
    {
        this.idNumber = idNumber;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void setIdType(String idType)
    {
        this.idType = idType;
    }

    public final void setMobileNo(String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void setPassportCountryCode(String passportCountryCode)
    {
        this.passportCountryCode = passportCountryCode;
    }

    /**
     * writeString accepts null, so unset strings come back as null; the int goes last through
     * writeInt and is read back with readInt.
     */
    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(this.countryCode);
        parcel.writeString(this.mobileNo);
        parcel.writeString(this.name);
        parcel.writeString(this.emailId);
        parcel.writeString(this.idType);
        parcel.writeString(this.idNumber);
        parcel.writeString(this.passportCountryCode);
        parcel.writeInt(this.customerId);
    }
}

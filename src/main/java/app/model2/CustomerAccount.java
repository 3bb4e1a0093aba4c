/*
 * Represents a customer's linked bank account as it appears in JSON, plus a local checked flag,
 * and passes as a Parcel. The ids and flags are primitives, so absent values read as 0 or false,
 * not null. writeToParcel writes nine values and the Parcel constructor reads them in the same
 * order with matching typed calls: two longs, a string, two bytes, three strings and a final byte.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bank account model that implements Parcelable
 */

public final class CustomerAccount implements Parcelable {

    @SerializedName("customerAccountId")
    private long customerAccountId;
    @SerializedName("bankId")
    private long bankId;

    @SerializedName("accountNumber")
    private String accountNumber;


    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Neither this field nor customerAccountId, bankLogoPath or bankName has a setter; Gson or the
     * Parcel constructor fill them.
     */
    @SerializedName("IsBankDisabled")
    private boolean IsBankDisabled;

    @SerializedName("bankLogoPath")
    private String bankLogoPath;

    @SerializedName("bankName")
    private String bankName;

    private boolean isChecked;


    /**
     * Gson matches keys case-sensitively, so this field is filled only from a key spelled
     * MobileNo, not mobileNo.
     */
    @SerializedName("MobileNo")
    private String MobileNo;


    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public final void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setMobileNo(String mobileno) {
        this.MobileNo = mobileno;
    }


    public final static Parcelable.Creator<CustomerAccount> CREATOR = new Creator<CustomerAccount>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final CustomerAccount createFromParcel(Parcel in) {
            return new CustomerAccount(in);
        }

        public final CustomerAccount[] newArray(int size) {
            return (new CustomerAccount[size]);
        }
    };

    public CustomerAccount(Parcel in) {
        this.customerAccountId = ((long) in.readLong());
        this.bankId = ((long) in.readLong());
        this.accountNumber = ((String) in.readString());
        // Each boolean arrives as one byte, and any nonzero byte reads as true, which fits the 1
        // or 0 that writeToParcel writes.
        this.isDefault = (in.readByte() != 0);
        this.IsBankDisabled = (in.readByte() != 0);
        this.bankLogoPath = ((String) in.readString());
        this.bankName = ((String) in.readString());
        this.MobileNo = ((String) in.readString());
        this.isChecked = (in.readByte() != 0);
    }

    public CustomerAccount() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(customerAccountId);
        dest.writeLong(bankId);
        dest.writeString(accountNumber);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (IsBankDisabled ? 1 : 0));
        dest.writeString(bankLogoPath);
        dest.writeString(bankName);
        dest.writeString(MobileNo);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }


}

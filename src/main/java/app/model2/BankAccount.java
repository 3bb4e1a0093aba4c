/*
 * Holds one bank account's id, account number, mobile number and default flag, named for JSON by
 * Gson and passed between Android components as a Parcel. Callers or Gson fill the fields,
 * writeToParcel packs them, and the Parcel constructor that CREATOR calls unpacks them. Both sides
 * must handle the same four fields in the same order, using matching Parcel methods.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bank account model that implements Parcelable
 */

public final class BankAccount implements Parcelable {


    @SerializedName("bankId")
    private int bankId;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("mobileNo")
    private String mobileNo;
    /**
     * Parcel gets no boolean call here, so the flag travels as one byte: true is written as 1, and
     * on reading any nonzero byte counts as true.
     */
    @SerializedName("isDefault")
    private boolean isDefault;






    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public final void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }



    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }



    public final static Parcelable.Creator<BankAccount> CREATOR = new Creator<BankAccount>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in);
        }

        public final BankAccount[] newArray(int size) {
            return (new BankAccount[size]);
        }

    };

    /**
     * Reads an int, two strings and a byte, in writeToParcel's order.
     */
    public BankAccount(Parcel in) {
        this.bankId = in.readInt();
        this.accountNumber = in.readString();
        this.mobileNo = in.readString();
        this.isDefault = in.readByte() != 0;




    }

    public BankAccount() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bankId);
        dest.writeString(accountNumber);
        dest.writeString(mobileNo);
        dest.writeByte((byte) (isDefault ? 1 : 0));

    }


}

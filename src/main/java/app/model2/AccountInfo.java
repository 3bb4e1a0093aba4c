/*
 * Holds two account identifiers that Gson maps to JSON keys and Android's Parcel copies between
 * components. writeToParcel writes customerAccountId and then accountNumber, and the Parcel
 * constructor reads them back in that order, so the two methods must change together.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AccountInfo implements Parcelable {

    @Expose
    @SerializedName("customerAccountId")
    private String customerAccountId;

    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;

    public AccountInfo() {
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setCustomerAccountId(String customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerAccountId);
        dest.writeValue(accountNumber);
    }

    public AccountInfo(Parcel in) {
        // readValue returns null for a null written by writeValue, so unset ids survive the round
        // trip.
        customerAccountId = ((String) in.readValue((String.class.getClassLoader())));
        accountNumber = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public final AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public final AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}

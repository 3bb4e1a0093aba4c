/*
 * Describes one customer bank account link for a Gson request body and for Parcel transfer. It
 * holds two ids and a default flag, written and read back in the order account id, bank id, flag.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CustomerBankAccount implements Parcelable {

    public static final Creator<CustomerBankAccount> CREATOR = new Creator<CustomerBankAccount>() {
        @Override
        public CustomerBankAccount createFromParcel(Parcel in) {
            return new CustomerBankAccount(in);
        }

        @Override
        public CustomerBankAccount[] newArray(int size) {
            return new CustomerBankAccount[size];
        }
    };
    @SerializedName("customerAccountId")
    private Long customerAccountId;
    @SerializedName("bankId")
    private Long bankId;
    /**
     * Null until markAsDefault sets it to true. Nothing here sets it to false, so false only
     * arrives through a Parcel or JSON that holds false.
     */
    @SerializedName("isDefault")
    private Boolean isDefault;

    public CustomerBankAccount() {
    }

    /**
     * Each readValue must line up with the matching writeValue in writeToParcel, because the casts
     * assume Long, Long, Boolean.
     */
    public CustomerBankAccount(Parcel in) {
        this.customerAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankId = (Long) in.readValue(Long.class.getClassLoader());
        this.isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public final void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public final void setCustomerAccountId(Long customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public final void markAsDefault() {
        this.isDefault = true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.customerAccountId);
        dest.writeValue(this.bankId);
        dest.writeValue(this.isDefault);
    }

}

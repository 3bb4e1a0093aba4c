/*
 * Holds one customer bank account as Gson maps it from the JSON keys below, plus a local isChecked
 * selection flag, and lets the account travel between Android components as a Parcelable. The
 * Parcel constructor must read the nine fields in the same order and encoding that writeToParcel
 * uses: two longs, one string, two flag bytes, three strings, then the isChecked byte. Only
 * isChecked can change after construction, through setChecked.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BankAccount implements Parcelable {

    @SerializedName("customerAccountId")
    private long customerAccountId;
    @SerializedName("bankId")
    private long bankId;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("isDefault")
    private boolean isDefault;
    /**
     * This JSON key starts with a capital I, unlike the others. Gson matches keys exactly, so a
     * lowercase key in the response would leave this field false.
     */
    @SerializedName("IsBankDisabled")
    private boolean isBankDisabled;
    @SerializedName("bankLogoPath")
    private String bankLogoPath;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("qrCode")
    private String qrCode;
    /**
     * This field has no JSON key and is client-side state, so it is false on every freshly parsed
     * object. It is parcelled, so a selection survives a parcel round trip.
     */
    private boolean isChecked;
    public static final Creator<BankAccount> CREATOR = new Creator() {


        public BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in);
        }

        public BankAccount[] newArray(int size) {
            return (new BankAccount[size]);
        }

    };

    public BankAccount(Parcel in) {
        this.customerAccountId = ((long) in.readLong());
        this.bankId = ((long) in.readLong());
        this.accountNumber = ((String) in.readString());
        // Each flag travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        this.isDefault = ((boolean) (in.readByte() != 0));
        this.isBankDisabled = ((boolean) (in.readByte() != 0));
        this.bankLogoPath = ((String) in.readString());
        this.bankName = ((String) in.readString());
        this.qrCode = ((String) in.readString());
        this.isChecked = ((boolean) (in.readByte() != 0));
    }

    public BankAccount() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public long getBankId() {
        return bankId;
    }


    public String getBankLogoPath() {
        return bankLogoPath;
    }

    public long getCustomerAccountId() {
        return customerAccountId;
    }

    public String getQrCode() {
        return qrCode;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBankName() {
        return bankName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the contract with the Parcel constructor. Adding or moving a
     * field on only one side shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(customerAccountId);
        dest.writeLong(bankId);
        dest.writeString(accountNumber);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeByte((byte) (isBankDisabled ? 1 : 0));
        dest.writeString(bankLogoPath);
        dest.writeString(bankName);
        dest.writeString(qrCode);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}

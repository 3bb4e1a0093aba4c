/*
 * Holds an account record decoded by Gson: boxed ids, account number and name, a virtual account
 * number and a mobile number. It offers only getters and has no no-arg constructor, so its values
 * come from JSON or from a Parcel. The two ids travel with writeLong and readLong, and the four
 * strings with writeString and readString, in one fixed order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LorsanoAccount implements Parcelable {

    @SerializedName("lorsanoAccountId")
    private Long lorsanoAccountId;
    @SerializedName("bankId")
    private Long bankId;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("accountName")
    private String accountName;
    /**
     * The JSON key really is spelled virtaulAccountNumber and must stay that way for Gson to match
     * it.
     */
    @SerializedName("virtaulAccountNumber")
    private String virtualAccountNumber;
    @SerializedName("mobileNo")
    private String mobileNo;
    public static final Creator<LorsanoAccount> CREATOR = new Creator() {


        public LorsanoAccount createFromParcel(Parcel in) {
            return new LorsanoAccount(in);
        }

        public LorsanoAccount[] newArray(int size) {
            return (new LorsanoAccount[size]);
        }

    };

    public LorsanoAccount(Parcel in) {
        // readLong returns a primitive that is boxed here, so both ids are non-null after
        // unparcelling.
        this.lorsanoAccountId = ((Long) in.readLong());
        this.bankId = ((Long) in.readLong());
        this.accountNumber = ((String) in.readString());
        this.accountName = ((String) in.readString());
        this.virtualAccountNumber = ((String) in.readString());
        this.mobileNo = ((String) in.readString());
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Long getBankId() {
        return bankId;
    }

    public Long getLorsanoAccountId() {
        return lorsanoAccountId;
    }


    public String getVirtualAccountNumber() {
        return virtualAccountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order and encoding as the Parcel constructor reads them back
        dest.writeLong(lorsanoAccountId != null ? lorsanoAccountId : 0L);
        // A null id is written as 0L, so after a round trip getBankId and getLorsanoAccountId return
        // 0, not null.
        dest.writeLong(bankId != null ? bankId : 0L);
        dest.writeString(accountNumber);
        dest.writeString(accountName);
        dest.writeString(virtualAccountNumber);
        dest.writeString(mobileNo);
    }
}

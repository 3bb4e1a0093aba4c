/*
 * Describes the paying side of a transfer with the same eight-field shape as Creditor, under
 * debitor-prefixed JSON keys, and passes as a Parcel. Values come in through setters and two
 * no-argument defaults, setDefaultCurrency and setDefaultType; only the mobile number has a
 * getter. writeToParcel and the Parcel constructor handle the fields in declaration order with
 * writeValue and readValue, so nulls are kept.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Transfer model that implements Parcelable
 */

public final class Debitor implements Parcelable {


    @SerializedName("debitorId")
    private Long debitorId;
    @SerializedName("debitorBankId")
    private Long debitorBankId;
    @SerializedName("debitorAccountNumber")
    private String debitorAccountNumber;
    @SerializedName("debitorName")
    private String debitorName;
    /**
     * Set only by setDefaultCurrency, Gson or the Parcel constructor, since no setter takes a
     * value.
     */
    @SerializedName("debitorCurrency")
    private String debitorCurrency;
    @SerializedName("debitorRemarks")
    private String debitorRemarks;
    @SerializedName("debitorMobileNo")
    private String debitorMobileNo;
    /**
     * Set only by setDefaultType, Gson or the Parcel constructor; otherwise it is null.
     */
    @SerializedName("debitorType")
    private String debitorType;


    public final String getDebitorMobileNo() {
        return debitorMobileNo;
    }

    public final void setDebitorAccountNumber(String debitorAccountNumber) {
        this.debitorAccountNumber = debitorAccountNumber;
    }

    public final void setDebitorBankId(Long debitorBankId) {
        this.debitorBankId = debitorBankId;
    }

    /**
     * Replaces whatever currency was there with the literal "MUR", the same value
     * Creditor.setDefaultCurrency writes.
     */
    public final void setDefaultCurrency() {
        debitorCurrency = "MUR";
    }

    public final void setDebitorId(Long debitorId) {
        this.debitorId = debitorId;
    }

    public final void setDebitorMobileNo(String debitorMobileNo) {
        this.debitorMobileNo = debitorMobileNo;
    }

    public final void setDebitorName(String debitorName) {
        this.debitorName = debitorName;
    }

    public final void setDebitorRemarks(String debitorRemarks) {
        this.debitorRemarks = debitorRemarks;
    }

    /**
     * Sets the type to the literal "Customer"; unlike Creditor, this class has no setter that
     * takes another type.
     */
    public final void setDefaultType() {
        debitorType = "Customer";
    }



    public final static Parcelable.Creator<Debitor> CREATOR = new Creator<Debitor>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final Debitor createFromParcel(Parcel in) {
            return new Debitor(in);
        }

        public final Debitor[] newArray(int size) {
            return (new Debitor[size]);
        }

    };

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would either swap two strings or
     * make a Long cast fail with ClassCastException.
     */
    public Debitor(Parcel in) {

        this.debitorId = ((Long) in.readValue(Long.class.getClassLoader()));
        this.debitorBankId = ((Long) in.readValue(Long.class.getClassLoader()));
        this.debitorAccountNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.debitorName = ((String) in.readValue(String.class.getClassLoader()));
        this.debitorCurrency = ((String) in.readValue((String.class.getClassLoader())));
        this.debitorRemarks = ((String) in.readValue(String.class.getClassLoader()));
        this.debitorMobileNo = ((String) in.readValue(String.class.getClassLoader()));
        this.debitorType = ((String) in.readValue((String.class.getClassLoader())));

    }

    public Debitor() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(debitorId);
        dest.writeValue(debitorBankId);
        dest.writeValue(debitorAccountNumber);
        dest.writeValue(debitorName);
        dest.writeValue(debitorCurrency);
        dest.writeValue(debitorRemarks);
        dest.writeValue(debitorMobileNo);
        dest.writeValue(debitorType);

    }

}

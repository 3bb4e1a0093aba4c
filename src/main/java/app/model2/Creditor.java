/*
 * Describes the receiving side of a transfer: ids, account number, name, currency, remarks, mobile
 * number and type, serialized by Gson under creditor-prefixed keys and passed as a Parcel. Callers
 * fill it through setters, and setDefaultCurrency is the only way to set the currency. Only the
 * account number and mobile number can be read back through getters. writeToParcel and the Parcel
 * constructor both walk the eight fields in declaration order with writeValue and readValue, so
 * every field, the boxed ids included, may be null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Transfer model that implements Parcelable
 */

public final class Creditor implements Parcelable {


    @SerializedName("creditorId")
    private Long creditorId;
    @SerializedName("creditorBankId")
    private Long creditorBankId;
    @SerializedName("creditorAccountNumber")
    private String creditorAccountNumber;
    @SerializedName("creditorName")
    private String creditorName;
    /**
     * No setter takes a value for this field; only setDefaultCurrency, Gson or the Parcel
     * constructor set it, so otherwise it stays null.
     */
    @SerializedName("creditorCurrency")
    private String creditorCurrency;
    @SerializedName("creditorRemarks")
    private String creditorRemarks;
    @SerializedName("creditorMobileNo")
    private String creditorMobileNo;
    @SerializedName("creditorType")
    private String creditorType;


    /**
     * The account number and the mobile number are the only fields that have a getter.
     */
    public final String getCreditorAccountNumber() {
        return creditorAccountNumber;
    }

    public final String getCreditorMobileNo() {
        return creditorMobileNo;
    }

    public final void setCreditorAccountNumber(String creditorAccountNumber) {
        this.creditorAccountNumber = creditorAccountNumber;
    }

    public final void setCreditorBankId(Long creditorBankId) {
        this.creditorBankId = creditorBankId;
    }

    /**
     * Overwrites any currency with the fixed literal "MUR"; since it takes no argument, no other
     * currency can be chosen through this class.
     */
    public final void setDefaultCurrency() {
        creditorCurrency = "MUR";
    }


    public final void setCreditorId(Long creditorId) {
        this.creditorId = creditorId;
    }

    public final void setCreditorMobileNo(String creditorMobileNo) {
        this.creditorMobileNo = creditorMobileNo;
    }

    public final void setCreditorName(String creditorName) {
        this.creditorName = creditorName;
    }

    public final void setCreditorRemarks(String creditorRemarks) {
        this.creditorRemarks = creditorRemarks;
    }



    public final void setCreditorType(String creditorType) {
        this.creditorType = creditorType;
    }




    /**
     * Android finds this public static field by the exact name CREATOR when unparceling, so
     * renaming it breaks reading; createFromParcel only delegates to the Parcel constructor.
     */
    public final static Parcelable.Creator<Creditor> CREATOR = new Creator<Creditor>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final Creditor createFromParcel(Parcel in) {
            return new Creditor(in);
        }

        public final Creditor[] newArray(int size) {
            return (new Creditor[size]);
        }

    };

    /**
     * Mirrors writeToParcel one to one: reading creditorName before creditorAccountNumber would
     * silently swap the two, because both are tagged as String.
     */
    public Creditor(Parcel in) {

        this.creditorId = ((Long) in.readValue(Long.class.getClassLoader()));
        this.creditorBankId = ((Long) in.readValue(Long.class.getClassLoader()));
        this.creditorAccountNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.creditorName = ((String) in.readValue(String.class.getClassLoader()));
        this.creditorCurrency = ((String) in.readValue((String.class.getClassLoader())));
        this.creditorRemarks = ((String) in.readValue(String.class.getClassLoader()));
        this.creditorMobileNo = ((String) in.readValue(String.class.getClassLoader()));
        this.creditorType = ((String) in.readValue((String.class.getClassLoader())));

    }

    public Creditor() {
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * A new field needs a write here and a read at the same position in the Parcel constructor, or
     * every later field is read one slot off.
     */
    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(creditorId);
        dest.writeValue(creditorBankId);
        dest.writeValue(creditorAccountNumber);
        dest.writeValue(creditorName);
        dest.writeValue(creditorCurrency);
        dest.writeValue(creditorRemarks);
        dest.writeValue(creditorMobileNo);
        dest.writeValue(creditorType);

    }

}

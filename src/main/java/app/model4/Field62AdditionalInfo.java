/*
 * Carries a merchant QR's additional-data labels between screens and to the server. Gson maps each
 * field to the JSON key in its SerializedName, and the Parcelable methods copy the same eight
 * strings in one fixed order. Getters and setters store and return values as given, with no check
 * on "***" placeholders.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The additional data (field 62) of a merchant QR payment: the eight labels a merchant QR may ask
 * for. A value holding "***" is one the payer must type in; null leaves the label out of the
 * JSON.
 */
public final class Field62AdditionalInfo implements Parcelable {

    /**
     * The SerializedName fixes the JSON key. Renaming a field keeps its key, but editing the
     * annotation changes the key that Gson reads and writes.
     */
    @SerializedName("billNumber")
    private String billNumber;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("storeLabel")
    private String storeLabel;
    @SerializedName("loyaltyNumber")
    private String loyaltyNumber;
    @SerializedName("referenceLabel")
    private String referenceLabel;
    @SerializedName("customerLabel")
    private String customerLabel;
    @SerializedName("terminalLabel")
    private String terminalLabel;
    /**
     * The field is named purpose, the JSON key "purposeOfTransaction".
     */
    @SerializedName("purposeOfTransaction")
    private String purpose;

    /**
     * Gson uses this, and so do callers that fill labels through setters; every label starts as
     * null.
     */
    public Field62AdditionalInfo() {
    }

    /**
     * Reads the eight values in the order writeToParcel writes them.
     */
    public Field62AdditionalInfo(Parcel in) {
        // writeValue puts a type tag before each value, so each field must be read back with
        // readValue, and a null that was written comes back as null.
        billNumber = (String) in.readValue(String.class.getClassLoader());
        mobileNumber = (String) in.readValue(String.class.getClassLoader());
        storeLabel = (String) in.readValue(String.class.getClassLoader());
        loyaltyNumber = (String) in.readValue(String.class.getClassLoader());
        referenceLabel = (String) in.readValue(String.class.getClassLoader());
        customerLabel = (String) in.readValue(String.class.getClassLoader());
        terminalLabel = (String) in.readValue(String.class.getClassLoader());
        purpose = (String) in.readValue(String.class.getClassLoader());
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(String storeLabel) {
        this.storeLabel = storeLabel;
    }

    public String getLoyaltyNumber() {
        return loyaltyNumber;
    }

    public void setLoyaltyNumber(String loyaltyNumber) {
        this.loyaltyNumber = loyaltyNumber;
    }

    public String getReferenceLabel() {
        return referenceLabel;
    }

    public void setReferenceLabel(String referenceLabel) {
        this.referenceLabel = referenceLabel;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public String getTerminalLabel() {
        return terminalLabel;
    }

    public void setTerminalLabel(String terminalLabel) {
        this.terminalLabel = terminalLabel;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new label has to be added here and in the Parcel constructor at the same position.
     * Otherwise every later value lands in the wrong field: a label written third would be read
     * into storeLabel, and storeLabel's value would then go to loyaltyNumber.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billNumber);
        dest.writeValue(mobileNumber);
        dest.writeValue(storeLabel);
        dest.writeValue(loyaltyNumber);
        dest.writeValue(referenceLabel);
        dest.writeValue(customerLabel);
        dest.writeValue(terminalLabel);
        dest.writeValue(purpose);
    }

    /**
     * Android uses this to rebuild the object when it is read back from a Parcel, as with a Bundle
     * or Intent extra.
     */
    public static final Creator<Field62AdditionalInfo> CREATOR = new Creator<Field62AdditionalInfo>() {
        @Override
        public Field62AdditionalInfo createFromParcel(Parcel in) {
            return new Field62AdditionalInfo(in);
        }

        @Override
        public Field62AdditionalInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new Field62AdditionalInfo[size];
        }
    };
}

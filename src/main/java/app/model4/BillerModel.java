/*
 * Describes one biller as Gson builds it from JSON and lets it travel inside a Parcel, for example
 * between Android components. Fields carry only @SerializedName, with no @Expose, so a Gson
 * instance configured to exclude fields lacking @Expose would leave them all null. Parcel order
 * differs from declaration order: billerId, billerCode, billerLogoPath, name, accountNumber,
 * bankId, creditorType, billerType, billerContent. The constructor and writeToParcel must stay in
 * step.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BillerModel implements Parcelable {

    /**
     * This field is a boxed Long, like bankId, so an absent JSON key stays null rather than zero.
     */
    @SerializedName("billerId")
    private Long billerId;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("billerCode")
    private String billerCode;
    @SerializedName("billerType")
    private String billerType;
    @SerializedName("billerLogoPath")
    private String billerLogoPath;
    @SerializedName("bankId")
    private Long bankId;
    @SerializedName("creditorType")
    private String creditorType;
    @SerializedName("billerContent")
    private String billerContent;

    public BillerModel() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Long getBankId() {
        return bankId;
    }

    public String getBillerContent() {
        return billerContent;
    }

    public Long getBillerId() {
        return billerId;
    }

    /**
     * A mismatch with writeToParcel is not caught at compile time. For example, casting a String
     * value to Long here would throw ClassCastException while reading.
     */
    public BillerModel(Parcel in) {
        billerId = (Long) in.readValue(Long.class.getClassLoader());
        billerCode = (String) in.readValue(String.class.getClassLoader());
        billerLogoPath = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        accountNumber = (String) in.readValue(String.class.getClassLoader());
        bankId = (Long) in.readValue(Long.class.getClassLoader());
        creditorType = (String) in.readValue(String.class.getClassLoader());
        billerType = (String) in.readValue(String.class.getClassLoader());
        billerContent = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerId);
        dest.writeValue(billerCode);
        dest.writeValue(billerLogoPath);
        dest.writeValue(name);
        dest.writeValue(accountNumber);
        dest.writeValue(bankId);
        dest.writeValue(creditorType);
        dest.writeValue(billerType);
        dest.writeValue(billerContent);
    }

    public static final Creator<BillerModel> CREATOR = new Creator<BillerModel>() {
        @Override
        public BillerModel createFromParcel(Parcel in) {
            return new BillerModel(in);
        }

        @Override
        public BillerModel[] newArray(int size) {
            return new BillerModel[size];
        }
    };

    public String getBillerLogoPath() {
        return billerLogoPath;
    }

    public String getBillerType() {
        return billerType;
    }

    public String getCreditorType() {
        return creditorType;
    }

    public String getName() {
        return name;
    }
}

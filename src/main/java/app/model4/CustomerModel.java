/*
 * Represents a customer decoded from JSON, with a nested BankAccount under the key
 * "customerAccounts", and carries it through a Parcel. Parcel order is isLorsanoCustomer, name,
 * profileImagePath, customerId, customerAccountModel in both directions. As in BillerModel, the
 * fields carry no @Expose.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CustomerModel implements Parcelable {

    /**
     * This field is a primitive long, so an absent JSON key leaves 0 rather than null.
     */
    @SerializedName("customerId")
    private long customerId;
    @SerializedName("name")
    private String name;
    @SerializedName("profileImagePath")
    private String profileImagePath;
    @SerializedName("isLorsanoCustomer")
    private Boolean isLorsanoCustomer;
    @SerializedName("customerAccounts")
    private BankAccount customerAccountModel;

    public CustomerModel() {
    }

    public CustomerModel(Parcel in) {
        isLorsanoCustomer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        profileImagePath = (String) in.readValue(String.class.getClassLoader());
        // The value read back is the boxed long that writeToParcel wrote, so unboxing it into the
        // primitive field gets a non-null Long.
        customerId = (Long) in.readValue(Long.class.getClassLoader());
        // BankAccount's class loader lets readValue locate the nested object's class.
        customerAccountModel = (BankAccount) in.readValue(BankAccount.class.getClassLoader());
    }

    public static final Creator<CustomerModel> CREATOR = new Creator<CustomerModel>() {
        @Override
        public CustomerModel createFromParcel(Parcel in) {
            return new CustomerModel(in);
        }

        @Override
        public CustomerModel[] newArray(int size) {
            return new CustomerModel[size];
        }
    };

    public BankAccount getCustomerAccountModel() {
        return customerAccountModel;
    }

    public long getCustomerId() {
        return customerId;
    }

    public Boolean getIsLorsanoCustomer() {
        return isLorsanoCustomer;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isLorsanoCustomer);
        dest.writeValue(name);
        dest.writeValue(profileImagePath);
        dest.writeValue(customerId);
        dest.writeValue(customerAccountModel);
    }
}

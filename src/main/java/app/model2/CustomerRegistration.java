/*
 * Builds a customer registration request from an address, a declaration flag and a list of
 * CustomerDocument entries; the registration id comes only from Gson or a Parcel. writeToParcel
 * writes the scalars with writeValue and the list with writeList, which records each element
 * through writeValue. The Parcel constructor reads them back in that order, passing
 * CustomerDocument's class loader so the elements can be rebuilt through its CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//..........this file has parcelable....................

public final class CustomerRegistration implements Parcelable {


    @SerializedName("customerRegistrationId")
    @Expose
    private Integer customerRegistrationId;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * A boxed Boolean has three states: true, false, or null when setDeclarationAccepted was never
     * called.
     */
    @SerializedName("isDeclarationAccepted")
    @Expose
    private Boolean isDeclarationAccepted;
    @SerializedName("customerDocumentList")
    @Expose
    private List<CustomerDocument> customerDocumentList = null;


    public final void setAddress(String address) {
        this.address = address;
    }



    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up here and in what gets serialized.
     */
    public final void setCustomerDocumentList(List<CustomerDocument> customerDocumentList) {
        this.customerDocumentList = customerDocumentList;
    }

    public final void setDeclarationAccepted(Boolean declarationAccepted) {
        isDeclarationAccepted = declarationAccepted;
    }



    public final static Parcelable.Creator<CustomerRegistration> CREATOR = new Creator<CustomerRegistration>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final CustomerRegistration createFromParcel(Parcel in) {
            return new CustomerRegistration(in);
        }

        public final CustomerRegistration[] newArray(int size) {
            return (new CustomerRegistration[size]);
        }

    };

    public CustomerRegistration(Parcel in) {
        this.customerRegistrationId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.address = ((String) in.readValue(String.class.getClassLoader()));
        this.isDeclarationAccepted = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // readArrayList creates the list itself and keeps a written null as null
        this.customerDocumentList = in.readArrayList(CustomerDocument.class.getClassLoader());
    }

    public CustomerRegistration() {
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Scalars go first and the list last, and the Parcel constructor relies on that order, so a
     * new field must sit at the same position in both.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerRegistrationId);
        dest.writeValue(address);
        dest.writeValue(isDeclarationAccepted);
        dest.writeList(customerDocumentList);

    }


}

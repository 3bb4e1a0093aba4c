/*
 * Holds one document's type and path plus the registration id it belongs to, for Gson and for
 * Parcel transport; CustomerRegistration carries a list of these. There is no no-argument
 * constructor: callers build it from a type and a path. The registration id has no setter and
 * stays null until Gson or a Parcel supplies it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//..........this file has parcelable....................

public final class CustomerDocument implements Parcelable {
    public CustomerDocument(String documentType, String documentPath) {
        this.documentType = documentType;
        this.documentPath = documentPath;
    }

    @SerializedName("customerRegistrationId")
    @Expose
    private Integer customerRegistrationId;
    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("documentPath")
    @Expose
    private String documentPath;



    public final static Parcelable.Creator<CustomerDocument> CREATOR = new Creator<CustomerDocument>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final CustomerDocument createFromParcel(Parcel in) {
            return new CustomerDocument(in);
        }

        public final CustomerDocument[] newArray(int size) {
            return (new CustomerDocument[size]);
        }

    };

    /**
     * Reads the three values in writeToParcel's order; each was written with writeValue, so a null
     * type or path comes back as null.
     */
    public CustomerDocument(Parcel in) {
        this.customerRegistrationId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.documentType = ((String) in.readValue(String.class.getClassLoader()));
        this.documentPath = ((String) in.readValue(String.class.getClassLoader()));
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerRegistrationId);
        dest.writeValue(documentType);
        dest.writeValue(documentPath);

    }
}

/*
 * Wraps one app.model4.Beneficiary under the JSON key beneficiaryDetails, so it can be sent as a
 * request body and passed as a Parcel. writeToParcel records that nested object with writeValue,
 * and the Parcel constructor restores it with readValue.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Beneficiary request model that implements Parcelable
 */

public final class Beneficiary implements Parcelable {

    @SerializedName("beneficiaryDetails")
    private app.model4.Beneficiary payeeDetailsModel;

    public final void setPayeeDetailsModel(app.model4.Beneficiary payeeDetailsModel) {
        this.payeeDetailsModel = payeeDetailsModel;
    }



    public final static Parcelable.Creator<Beneficiary> CREATOR = new Creator<Beneficiary>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final Beneficiary createFromParcel(Parcel in) {
            return new Beneficiary(in);
        }

        public final Beneficiary[] newArray(int size) {
            return (new Beneficiary[size]);
        }

    };

    public Beneficiary(Parcel in) {
        // readValue is given the nested type's class loader so that it can find that type, and a
        // null field comes back as null.
        this.payeeDetailsModel = ((app.model4.Beneficiary) in.readValue((app.model4.Beneficiary.class.getClassLoader())));
    }

    public Beneficiary() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(payeeDetailsModel);
    }


}

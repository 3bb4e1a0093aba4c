/*
 * Holds the list of Beneficiary entries from the JSON key "allPayeeList" and parcels it as a list.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PayeeListResponse implements Parcelable {
    public static final Creator<PayeeListResponse> CREATOR = new Creator<PayeeListResponse>() {
        @Override
        public final PayeeListResponse createFromParcel(Parcel in) {
            return new PayeeListResponse(in);
        }

        @Override
        public final PayeeListResponse[] newArray(int size) {
            return new PayeeListResponse[size];
        }
    };
    @SerializedName("allPayeeList") private ArrayList<Beneficiary> allPayeeList = null;

    public PayeeListResponse() {
    }

    /**
     * Returns the internal list itself, so any change a caller makes also changes this object.
     */
    public final ArrayList<Beneficiary> getAllPayeeList() {
        return allPayeeList;
    }

    public PayeeListResponse(Parcel in) {
        // readList appends into the list it is given, so an empty list must exist before reading.
        // As a result, a Parcel-built instance always holds an ArrayList.
        allPayeeList = new ArrayList<Beneficiary>();
        in.readList(allPayeeList, Beneficiary.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, so the Beneficiary entries must be a
        // type that writeValue accepts.
        dest.writeList(allPayeeList);
    }
}

/*
 * Carries a bill payment request made of a biller id, a daily transaction id and paired field ids
 * and values, as JSON fields for Gson and as a Parcel. All four fields are boxed and go through
 * writeValue and readValue, so each may be null and stays null after the round trip.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//..........this file has parcelable....................

public final class BillPayment implements Parcelable {


    @SerializedName("billerId")
    private Long billerId;
    /**
     * No setter writes this field, so after the no-argument constructor it stays null until Gson
     * or the Parcel constructor fills it.
     */
    @SerializedName("dailyTransactionId")
    private Integer dailyTransactionId;
    @SerializedName("fieldIds")
    private String fieldIds;
    @SerializedName("fieldvalue")
    private String fieldvalue;


    public final void setBillerId(Long billerId) {
        this.billerId = billerId;
    }


    public final void setFieldIds(String fieldIds) {
        this.fieldIds = fieldIds;
    }


    public final void setFieldvalue(String fieldvalue) {
        this.fieldvalue = fieldvalue;
    }



    public final static Parcelable.Creator<BillPayment> CREATOR = new Creator<BillPayment>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final BillPayment createFromParcel(Parcel in) {
            return new BillPayment(in);
        }

        public final BillPayment[] newArray(int size) {
            return (new BillPayment[size]);
        }

    };

    /**
     * Reads must follow the write order exactly: with billerId and dailyTransactionId swapped,
     * readValue would return a Long where an Integer is cast, throwing ClassCastException.
     */
    public BillPayment(Parcel in) {
        this.billerId = ((Long) in.readValue(Long.class.getClassLoader()));
        this.dailyTransactionId = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.fieldIds = ((String) in.readValue(String.class.getClassLoader()));
        this.fieldvalue = ((String) in.readValue(String.class.getClassLoader()));
    }

    public BillPayment() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerId);
        dest.writeValue(dailyTransactionId);
        dest.writeValue(fieldIds);
        dest.writeValue(fieldvalue);
    }


}

/*
 * Wraps one nullable Long read from the JSON key "billerTransationId" and parcels it with
 * writeValue/readValue, which keep a null id as null.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillerTransactionId implements Parcelable {
    public static final Creator<BillerTransactionId> CREATOR = new Creator<BillerTransactionId
            >() {
        @Override
        public final BillerTransactionId createFromParcel(Parcel in) {
            return new BillerTransactionId(in);
        }

        @Override
        public final BillerTransactionId[] newArray(int size) {
            return new BillerTransactionId[size];
        }
    };
    @SerializedName("billerTransationId") @Expose private Long billerTransationId = null;

    public BillerTransactionId() {
    }

    public final Long getBillerTransationId() {
        return billerTransationId;
    }

    public BillerTransactionId(Parcel in) {
        // Reads the single tagged value written by writeToParcel. The cast succeeds because the
        // value was written from a Long or null.
        billerTransationId = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerTransationId);
    }
}

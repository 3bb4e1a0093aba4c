/*
 * Carries a new mPIN and its confirmation as two strings for Gson and Parcel. Both values are
 * stored as given, with no comparison between them.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PinSetRequest implements Parcelable {

    public static final Creator<PinSetRequest> CREATOR = new Creator<PinSetRequest>() {
        @Override
        public PinSetRequest createFromParcel(Parcel in) {
            return new PinSetRequest(in);
        }

        @Override
        public PinSetRequest[] newArray(int size) {
            return new PinSetRequest[size];
        }
    };
    /**
     * Gson writes the key with the casing "mPIN", whatever the setter is named.
     */
    @Expose
    @SerializedName("mPIN")
    private String mPIN;
    @Expose
    @SerializedName("confirmMPIN")
    private String confirmMPIN;

    public PinSetRequest() {
    }

    /**
     * Reads mPIN then confirmMPIN, matching writeToParcel. Both are Strings, so swapping the order
     * on one side exchanges the values without any error.
     */
    public PinSetRequest(Parcel in) {
        this.mPIN = (String) in.readValue(String.class.getClassLoader());
        this.confirmMPIN = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setConfirmMPIN(String confirmMPIN) {
        this.confirmMPIN = confirmMPIN;
    }

    public final void setMPIN(String mPIN) {
        this.mPIN = mPIN;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mPIN);
        dest.writeValue(this.confirmMPIN);
    }

}

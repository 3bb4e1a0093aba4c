/*
 * Nests an MpinChangeRequest under the JSON key "mPIN", so Gson emits an object whose mPIN member
 * holds oldMPIN, newMPIN and confirmNewMPIN.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PinWrapper implements Parcelable {

    public static final Creator<PinWrapper> CREATOR = new Creator<PinWrapper>() {
        @Override
        public PinWrapper createFromParcel(Parcel in) {
            return new PinWrapper(in);
        }

        @Override
        public PinWrapper[] newArray(int size) {
            return new PinWrapper[size];
        }
    };
    @Expose
    @SerializedName("mPIN")
    private MpinChangeRequest mPIN;

    public PinWrapper() {
    }

    public PinWrapper(Parcel in) {
        // writeValue stored the nested object as a Parcelable together with its class name.
        // readValue needs MpinChangeRequest's class loader to find its CREATOR and rebuild it, and
        // a null object round-trips as null.
        this.mPIN = (MpinChangeRequest) in.readValue(MpinChangeRequest.class.getClassLoader());
    }

    public final void setMPIN(MpinChangeRequest mPIN) {
        this.mPIN = mPIN;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mPIN);
    }

}

/*
 * Holds the old mPIN, the new mPIN and its confirmation as three strings for Gson and for Parcel
 * transfer. Nothing here compares the new value with the confirmation. PinWrapper nests an
 * instance under the JSON key "mPIN" and flattens it through writeValue.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MpinChangeRequest implements Parcelable {

    public static final Creator<MpinChangeRequest> CREATOR = new Creator<MpinChangeRequest>() {
        @Override
        public MpinChangeRequest createFromParcel(Parcel in) {
            return new MpinChangeRequest(in);
        }

        @Override
        public MpinChangeRequest[] newArray(int size) {
            return new MpinChangeRequest[size];
        }
    };
    @Expose
    @SerializedName("oldMPIN")
    private String oldMPIN;
    @Expose
    @SerializedName("newMPIN")
    private String newMPIN;
    @Expose
    @SerializedName("confirmNewMPIN")
    private String confirmNewMPIN;

    public MpinChangeRequest() {
    }

    /**
     * The order oldMPIN, newMPIN, confirmNewMPIN must match writeToParcel. All three are Strings,
     * so a mismatch swaps values silently; for example, the new value and the confirmation could
     * trade places.
     */
    public MpinChangeRequest(Parcel in) {
        this.oldMPIN = (String) in.readValue(String.class.getClassLoader());
        this.newMPIN = (String) in.readValue(String.class.getClassLoader());
        this.confirmNewMPIN = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setConfirmNewMPIN(String confirmNewMPIN) {
        this.confirmNewMPIN = confirmNewMPIN;
    }

    public final void setNewMPIN(String newMPIN) {
        this.newMPIN = newMPIN;
    }

    public final void setOldMPIN(String oldMPIN) {
        this.oldMPIN = oldMPIN;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.oldMPIN);
        dest.writeValue(this.newMPIN);
        dest.writeValue(this.confirmNewMPIN);
    }

}

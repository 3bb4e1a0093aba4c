/*
 * Reply status: JSON key i is the success flag, m the message and s the status. JsonRequest parses
 * it from key s of each reply and also builds failed instances locally to describe missing or
 * altered parts.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ResponseStatus implements Parcelable {

    @SerializedName("i")
    public boolean success;
    @SerializedName("m")
    public String message;
    @SerializedName("s")
    public String status;

    public ResponseStatus() {
    }

    public ResponseStatus(Parcel in) {
        // success travels as a single byte, 1 or 0, matching writeToParcel.
        success = in.readByte() != 0;
        message = in.readString();
        status = in.readString();
    }

    /**
     * Always marks failure; JsonRequest uses it for problems it detects itself, such as a missing
     * header.
     */
    public ResponseStatus(String message, String status) {
        this.message = message;
        this.success = false;
        this.status = status;
    }

    public static final Creator<ResponseStatus> CREATOR = new Creator<ResponseStatus>() {
        @Override
        public ResponseStatus createFromParcel(Parcel in) {
            return new ResponseStatus(in);
        }

        @Override
        public ResponseStatus[] newArray(int size) {
            return new ResponseStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeString(status);
    }
}

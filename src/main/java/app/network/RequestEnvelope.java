/*
 * Outer request wrapper that pairs header h with body b. toString writes it as JSON, and it can
 * also travel through a Parcel.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RequestEnvelope implements Parcelable {

    @SerializedName("h")
    public ClientHeader header;
    @SerializedName("b")
    public String body;

    public RequestEnvelope() {
    }

    /**
     * Reads in the order writeToParcel writes: header first, then body.
     */
    public RequestEnvelope(Parcel in) {
        header = in.readParcelable(ClientHeader.class.getClassLoader());
        body = in.readString();
    }

    public static final Creator<RequestEnvelope> CREATOR = new Creator<RequestEnvelope>() {
        @Override
        public RequestEnvelope createFromParcel(Parcel in) {
            return new RequestEnvelope(in);
        }

        @Override
        public RequestEnvelope[] newArray(int size) {
            return new RequestEnvelope[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        // The header must be set before toString is called, or a NullPointerException is thrown.
        // The body is appended raw, so it must already be JSON text, such as a quoted string.
        builder.append("\"h\":").append(header.toString()).append(",");
        builder.append("\"b\":").append(body);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(header, flags);
        dest.writeString(body);
    }
}

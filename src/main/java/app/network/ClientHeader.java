/*
 * Request or reply header that holds request info under key mk and device info under di. Gson
 * reads and writes it, and it also travels through an Android Parcel.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ClientHeader implements Parcelable {

    @SerializedName("mk")
    public RequestInfo requestInfo;
    @SerializedName("di")
    public DeviceInfo deviceInfo;

    public ClientHeader() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the values.
     */
    public ClientHeader(Parcel in) {
        requestInfo = in.readParcelable(RequestInfo.class.getClassLoader());
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
    }

    public static final Creator<ClientHeader> CREATOR = new Creator<ClientHeader>() {
        @Override
        public ClientHeader createFromParcel(Parcel in) {
            return new ClientHeader(in);
        }

        @Override
        public ClientHeader[] newArray(int size) {
            return new ClientHeader[size];
        }
    };

    @Override
    public String toString() {
        // Builds the JSON by hand, and each nested object supplies its own toString. A null field
        // prints as a bare null, for example {"mk":null,"di":null}.
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"mk\":");
        builder.append(requestInfo);
        builder.append(",");
        builder.append("\"di\":");
        builder.append(deviceInfo);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(requestInfo, flags);
        dest.writeParcelable(deviceInfo, flags);
    }
}

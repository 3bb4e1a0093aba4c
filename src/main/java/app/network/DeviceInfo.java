/*
 * Device and app details sent in each request header under one-letter JSON keys. It can also be
 * passed through an Android Parcel. RequestBuilder fills the fields, and toString produces the
 * JSON text that the header embeds.
 */
package app.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo implements Parcelable {

    @SerializedName("p")
    public String osName;
    @SerializedName("o")
    public String osVersion;
    @SerializedName("m")
    public String deviceModel;
    @SerializedName("d")
    public String deviceId;
    @SerializedName("a")
    public String appVersion;
    @SerializedName("i")
    public String ipAddress;

    public DeviceInfo() {
    }

    /**
     * The field order must match writeToParcel exactly: osName, osVersion, deviceModel, deviceId,
     * appVersion, ipAddress.
     */
    public DeviceInfo(Parcel in) {
        osName = in.readString();
        osVersion = in.readString();
        deviceModel = in.readString();
        deviceId = in.readString();
        appVersion = in.readString();
        ipAddress = in.readString();
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        // Each value goes between quotes as it stands, so a null field becomes "p":"null" and a
        // value is never escaped.
        StringBuilder builder = new StringBuilder("{");
        builder.append("\"p\":\"" + osName + "\",");
        builder.append("\"o\":\"" + osVersion + "\",");
        builder.append("\"m\":\"" + deviceModel + "\",");
        builder.append("\"d\":\"" + deviceId + "\",");
        builder.append("\"a\":\"" + appVersion + "\",");
        builder.append("\"i\":\"" + ipAddress + "\"");
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(osName);
        dest.writeString(osVersion);
        dest.writeString(deviceModel);
        dest.writeString(deviceId);
        dest.writeString(appVersion);
        dest.writeString(ipAddress);
    }
}

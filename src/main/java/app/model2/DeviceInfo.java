/*
 * Reports device state for Gson and Parcel: a root flag, a token string and an optional Huawei
 * flag. Three Parcel encodings are mixed, a raw byte for the primitive, writeString for the token
 * and tagged writeValue for the boxed flag. The read side must therefore use the same three calls
 * in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo implements Parcelable {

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
    /**
     * Primitive, so it defaults to false and is always present in Gson output and in the Parcel,
     * unlike the boxed flag.
     */
    @SerializedName("rootedDevice")
    private boolean rootedDevice;
    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("isHuaweiDevice")
    private Boolean isHuaweiDevice;

    public DeviceInfo() {
    }

    public DeviceInfo(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        this.rootedDevice = in.readByte() != 0;
        this.deviceToken = in.readString();
        this.isHuaweiDevice = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Assigns false rather than clearing to null, so after this call the key appears in Gson
     * output.
     */
    public final void resetHuaweiDevice() {
        this.isHuaweiDevice = false;
    }

    public final void setRootedDevice(boolean rootedDevice) {
        this.rootedDevice = rootedDevice;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.rootedDevice ? 1 : 0));
        dest.writeString(this.deviceToken);
        dest.writeValue(this.isHuaweiDevice);
    }

}

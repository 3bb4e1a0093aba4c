/*
 * Bundles a mobile number, a device id and two token strings, which Gson maps through their
 * @SerializedName keys. All four go through writeString and readString in the order mobileNo,
 * deviceId, deviceToken, fpDeviceToken.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DeviceRegistration implements Parcelable {

    public static final Creator<DeviceRegistration> CREATOR = new Creator<DeviceRegistration>() {
        @Override
        public DeviceRegistration createFromParcel(Parcel in) {
            return new DeviceRegistration(in);
        }

        @Override
        public DeviceRegistration[] newArray(int size) {
            return new DeviceRegistration[size];
        }
    };
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("fpDeviceToken")
    private String fpDeviceToken;

    public DeviceRegistration() {
    }

    /**
     * Every field is a String read with readString, so a change of order on either side swaps
     * values without any exception. writeString keeps null, so unset fields come back as null.
     */
    public DeviceRegistration(Parcel in) {
        this.mobileNo = in.readString();
        this.deviceId = in.readString();
        this.deviceToken = in.readString();
        this.fpDeviceToken = in.readString();
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setFpDeviceToken(String fpDeviceToken) {
        this.fpDeviceToken = fpDeviceToken;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobileNo);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceToken);
        dest.writeString(this.fpDeviceToken);
    }

}

/*
 * Collects a mobile number, device id, device token and mPIN for a login call, each a string that
 * Gson serializes under its @SerializedName key. The Parcel constructor and writeToParcel move the
 * four values as tagged objects in the fixed order mobileNo, deviceId, deviceToken, mPIN.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginRequest implements Parcelable {

    public static final Creator<LoginRequest> CREATOR = new Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel in) {
            return new LoginRequest(in);
        }

        @Override
        public LoginRequest[] newArray(int size) {
            return new LoginRequest[size];
        }
    };
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("deviceToken")
    private String deviceToken;
    /**
     * The JSON key is "mPIN" with exactly that casing. Renaming the field leaves the JSON
     * unchanged, but editing the annotation changes what is sent.
     */
    @Expose
    @SerializedName("mPIN")
    private String mPIN;

    public LoginRequest() {
    }

    /**
     * All four slots are Strings, so a reordering on one side swaps values silently rather than
     * failing a cast.
     */
    public LoginRequest(Parcel in) {
        this.mobileNo = (String) in.readValue(String.class.getClassLoader());
        this.deviceId = (String) in.readValue(String.class.getClassLoader());
        this.deviceToken = (String) in.readValue(String.class.getClassLoader());
        this.mPIN = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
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
        dest.writeValue(this.mobileNo);
        dest.writeValue(this.deviceId);
        dest.writeValue(this.deviceToken);
        dest.writeValue(this.mPIN);
    }

}

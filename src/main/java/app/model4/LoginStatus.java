/*
 * Carries the result of a login check as decoded from JSON: whether the device token is valid,
 * whether the user is blocked and until when, and a nested CustomerProfile under loginData. It has
 * only read accessors, so its values come from Gson or from a Parcel.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LoginStatus implements Parcelable {

    /**
     * Both primitive flags default to false when the JSON omits them.
     */
    @SerializedName("isValidDeviceToken")
    private boolean isValidDeviceToken;
    @SerializedName("isBlocked")
    private boolean isBlocked;
    /**
     * Kept as the raw string from JSON, with no date parsing in this class.
     */
    @SerializedName("blockedTill")
    private String blockedTill;
    @SerializedName("loginData")
    private CustomerProfile loginData;
    public static final Creator<LoginStatus> CREATOR = new Creator() {


        public LoginStatus createFromParcel(Parcel in) {
            return new LoginStatus(in);
        }

        public LoginStatus[] newArray(int size) {
            return (new LoginStatus[size]);
        }

    };

    /**
     * Reads the two flags, then blockedTill and loginData, matching the order writeToParcel writes them.
     */
    public LoginStatus(Parcel in) {
        this.isValidDeviceToken = ((boolean) (in.readByte() != 0));
        this.isBlocked = ((boolean) (in.readByte() != 0));
        this.blockedTill = ((String) in.readString());
        // readValue rebuilds the profile using CustomerProfile's class loader, and returns null if
        // a null was written.
        this.loginData = ((CustomerProfile) in.readValue((CustomerProfile.class.getClassLoader())));
    }

    public boolean isValidDeviceToken() {
        return isValidDeviceToken;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public String getBlockedTill() {
        return blockedTill;
    }


    public CustomerProfile getLoginData() {
        return loginData;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isValidDeviceToken ? 1 : 0));
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        // writeString and readString carry a null blockedTill through as null.
        dest.writeString(blockedTill);
        dest.writeValue(loginData);
    }
}

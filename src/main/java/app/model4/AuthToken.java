/*
 * Holds a login token, a session id and an expiry count, which Gson fills from the "token",
 * "sessionId" and "expiry" keys and which passes between Android components as a Parcelable. The
 * parcel constructor and writeToParcel handle the three fields in the same order, and a missing
 * expiry is sent as 0.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Structure for Auth Token Model
 */

public final class AuthToken implements Parcelable {

    /**
     * Android calls this creator to rebuild a token from a parcel, and it hands the parcel to the
     * constructor below.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator() {

        @Override
        public AuthToken createFromParcel(Parcel in) {
            return new AuthToken(in);
        }

        @Override
        public AuthToken[] newArray(int size) {
            return (new AuthToken[size]);
        }

    };

    @SerializedName("token")
    private String token;
    @SerializedName("sessionId")
    private String sessionId;
    @SerializedName("expiry")
    private Integer expiry;

    /**
     * Reads in writeToParcel's order: token, then sessionId, then expiry as a plain int.
     */
    public AuthToken(Parcel in) {
        token = in.readString();
        sessionId = in.readString();
        expiry = in.readInt();
    }

    public Integer getExpiry() {
        // Null becomes 0 here, and writeToParcel relies on that, because writeInt takes a
        // primitive int and unboxing a null Integer would throw.
        if (expiry != null) return expiry;
        else return 0;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(token);
        parcel.writeString(sessionId);
        parcel.writeInt(getExpiry());
    }

}

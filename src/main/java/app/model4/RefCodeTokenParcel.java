/*
 * Carries a reference code and an AuthToken from JSON and passes both through Parcels, the token
 * as a nested Parcelable.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RefCodeTokenParcel implements Parcelable {
    @SerializedName("refCode") private String refCode = null;
    @SerializedName("tokenData") private AuthToken tokenData = null;

    public RefCodeTokenParcel() {
    }

    /**
     * Reads the string first and then the token, the same order writeToParcel uses.
     */
    public RefCodeTokenParcel(Parcel in) {
        refCode = in.readString();
        // The AuthToken class loader lets readParcelable find the token's CREATOR. Because
        // writeParcelable records the class name first, a null token comes back as null.
        tokenData = in.readParcelable(AuthToken.class.getClassLoader());
    }

    public static final Creator<RefCodeTokenParcel> CREATOR = new Creator<RefCodeTokenParcel>() {
        @Override
        public final RefCodeTokenParcel createFromParcel(Parcel in) {
            return new RefCodeTokenParcel(in);
        }

        @Override
        public final RefCodeTokenParcel[] newArray(int size) {
            return new RefCodeTokenParcel[size];
        }
    };

    public final String getRefCode() {
        return refCode;
    }

    public final AuthToken getTokenData() {
        return tokenData;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refCode);
        dest.writeParcelable(tokenData, flags);
    }
}

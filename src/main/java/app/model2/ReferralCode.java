/*
 * Wraps a single referral code under the JSON key referralCode and lets it be passed as a Parcel.
 * Callers fill it with the no-argument constructor and setReferralCode. writeToParcel writes the
 * code with writeString and the Parcel constructor reads it back with readString, so a null code
 * stays null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Referral code model that implements Parcelable
 */

public final class ReferralCode implements Parcelable {

    @SerializedName("referralCode")
    private String referralCode;


    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }



    public final static Parcelable.Creator<ReferralCode> CREATOR = new Creator<ReferralCode>() {
        @SuppressWarnings({
                "unchecked"
        })
        public final ReferralCode createFromParcel(Parcel in) {
            return new ReferralCode(in);
        }

        public final ReferralCode[] newArray(int size) {
            return (new ReferralCode[size]);
        }

    };
    public ReferralCode(Parcel in) {

        this.referralCode = in.readString();
    }

    public ReferralCode() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referralCode);


    }

}

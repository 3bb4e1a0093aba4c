/*
 * Carries an OTP check: a reference code and the entered OTP, named refCode and otpNumber for Gson
 * and passed as a Parcel. Both strings are written with writeString and read with readString in
 * the same order, refCode first.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * OTP verification model that implements Parcelable
 */

public final class OtpVerification implements Parcelable {


    @SerializedName("refCode")
    private String refCode;
    @SerializedName("otpNumber")
    private String otpNumber;



    public final void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public final void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }




    public final static Parcelable.Creator<OtpVerification> CREATOR = new Creator<OtpVerification>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final OtpVerification createFromParcel(Parcel in) {
            return new OtpVerification(in);
        }

        public final OtpVerification[] newArray(int size) {
            return (new OtpVerification[size]);
        }

    };

    /**
     * The types can't catch a wrong order here: both values are strings, so swapping these two
     * reads would swap refCode and otpNumber without any error.
     */
    public OtpVerification(Parcel in) {
        this.refCode = in.readString();
        this.otpNumber = in.readString();
    }

    public OtpVerification() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refCode);
        dest.writeString(otpNumber);
    }


}

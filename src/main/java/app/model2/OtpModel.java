/*
 * Holds a refCode string and an otpNumber string for Gson and Parcel transport, each set through
 * its own setter.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OtpModel implements Parcelable
{
    @SerializedName("refCode")
    private String refCode;
    @SerializedName("otpNumber")
    private String otpNumber;

    public static final Parcelable.Creator<OtpModel> CREATOR = new Parcelable.Creator<OtpModel>()
    {
        @Override
        public OtpModel createFromParcel(Parcel in)
        {
            return new OtpModel(in);
        }

        @Override
        public OtpModel[] newArray(int size)
        {
            return new OtpModel[size];
        }
    };

    public OtpModel()
    {
    }

    /**
     * Uses readString in the same order that writeToParcel uses writeString, refCode first.
     * Switching either side to readValue or writeValue would misread the data, because writeValue
     * adds a type tag that writeString does not.
     */
    public OtpModel(Parcel in)
    {
        this.refCode = in.readString();
        this.otpNumber = in.readString();
    }

    public final void setOtpNumber(String otpNumber)
    {
        this.otpNumber = otpNumber;
    }

    public final void setRefCode(String refCode)
    {
        this.refCode = refCode;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(refCode);
        dest.writeString(otpNumber);
    }
}

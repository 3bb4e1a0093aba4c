/*
 * Carries an mPIN string, its confirmMPIN string and an isFPLogin flag under those JSON keys, and
 * passes all three through a Parcel as tagged values.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MpinLoginModel implements Parcelable
{
    /**
     * This field has no setter; it holds a value only when Gson or the Parcel constructor fills
     * it, and is null otherwise.
     */
    @SerializedName("isFPLogin")
    private Boolean isFPLogin;
    @SerializedName("mPIN")
    private String mPIN;
    @SerializedName("confirmMPIN")
    private String confirmMPIN;

    public static final Parcelable.Creator<MpinLoginModel> CREATOR = new Parcelable.Creator<MpinLoginModel>()
    {
        @Override
        public MpinLoginModel createFromParcel(Parcel in)
        {
            return new MpinLoginModel(in);
        }

        @Override
        public MpinLoginModel[] newArray(int size)
        {
            return new MpinLoginModel[size];
        }
    };

    public MpinLoginModel()
    {
    }

    /**
     * Reads isFPLogin, then mPIN, then confirmMPIN, matching the order in writeToParcel; each
     * readValue restores null for a value that was written as null.
     */
    public MpinLoginModel(Parcel in)
    {
        this.isFPLogin = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.mPIN = ((String) in.readValue((String.class.getClassLoader())));
        this.confirmMPIN = ((String) in.readValue((String.class.getClassLoader())));
    }

    public final void setConfirmMPIN(String confirmMPIN)
    {
        this.confirmMPIN = confirmMPIN;
    }

    public final void setMPIN(String mPIN)
    {
        this.mPIN = mPIN;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.isFPLogin);
        dest.writeValue(this.mPIN);
        dest.writeValue(this.confirmMPIN);
    }
}

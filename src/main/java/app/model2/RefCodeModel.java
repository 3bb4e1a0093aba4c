/*
 * Holds one refCode string for Gson and Parcel transport.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RefCodeModel implements Parcelable
{
    @SerializedName("refCode")
    private String refCode;

    /**
     * Reads with readString to match writeString in writeToParcel; a null refCode written there
     * reads back as null.
     */
    public RefCodeModel(Parcel in)
    {
        this.refCode = in.readString();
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
    }

    public RefCodeModel()
    {
    }

    /**
     * Android looks up this field by the name CREATOR when it rebuilds the object, so it must stay
     * public, static and named exactly this way.
     */
    public static final Creator<RefCodeModel> CREATOR = new Creator<RefCodeModel>()
    {
        @Override
        public RefCodeModel createFromParcel(Parcel in)
        {
            return new RefCodeModel(in);
        }

        @Override
        public RefCodeModel[] newArray(int size)
        {
            return new RefCodeModel[size];
        }
    };
}

/*
 * Holds a Long id and a Boolean flag under the keys id and flag for Gson, and passes them through
 * a Parcel as tagged values. Only the id has a setter; the flag gets a value from Gson or from a
 * parcel and is null otherwise.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class IdFlagModel implements Parcelable
{
    @SerializedName("id")
    private Long id;
    @SerializedName("flag")
    private Boolean flag;

    public static final Parcelable.Creator<IdFlagModel> CREATOR = new Parcelable.Creator<IdFlagModel>()
    {
        @Override
        public IdFlagModel createFromParcel(Parcel in)
        {
            return new IdFlagModel(in);
        }

        @Override
        public IdFlagModel[] newArray(int size)
        {
            return new IdFlagModel[size];
        }
    };

    public IdFlagModel()
    {
    }

    public IdFlagModel(Parcel in)
    {
        this.id = ((Long) in.readValue((Long.class.getClassLoader())));
        this.flag = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public final void setId(Long id)
    {
        this.id = id;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        // The order must match the Parcel constructor: id first, then flag.
        dest.writeValue(this.id);
        dest.writeValue(this.flag);
    }
}

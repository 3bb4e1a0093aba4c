/*
 * Wraps a primitive long id under the JSON key id for Gson and Parcel transport; an unset id is 0,
 * not null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PrimitiveIdModel implements Parcelable
{
    @SerializedName("id")
    private long id;

    public static final Parcelable.Creator<PrimitiveIdModel> CREATOR = new Parcelable.Creator<PrimitiveIdModel>()
    {
        @Override
        public PrimitiveIdModel createFromParcel(Parcel in)
        {
            return new PrimitiveIdModel(in);
        }

        @Override
        public PrimitiveIdModel[] newArray(int size)
        {
            return new PrimitiveIdModel[size];
        }
    };

    public PrimitiveIdModel()
    {
    }

    /**
     * writeToParcel boxes the long through writeValue, so a Long comes back, and the cast then
     * unboxes it into the field. For example, id 42 is written as a tagged Long 42 and read back
     * as 42.
     */
    public PrimitiveIdModel(Parcel in)
    {
        this.id = ((Long) in.readValue((Long.class.getClassLoader())));
    }

    public final void setId(long id)
    {
        this.id = id;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.id);
    }
}

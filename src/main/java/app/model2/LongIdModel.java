/*
 * Wraps a nullable Long id under the JSON key id and carries it through a Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LongIdModel implements Parcelable
{
    @SerializedName("id")
    private Long id;

    public static final Parcelable.Creator<LongIdModel> CREATOR = new Parcelable.Creator<LongIdModel>()
    {
        @Override
        public LongIdModel createFromParcel(Parcel in)
        {
            return new LongIdModel(in);
        }

        @Override
        public LongIdModel[] newArray(int size)
        {
            return new LongIdModel[size];
        }
    };

    public LongIdModel()
    {
    }

    /**
     * readValue returns the boxed Long written by writeToParcel, or null if the id was null when
     * written. The cast does not unbox, so a null id does not throw here.
     */
    public LongIdModel(Parcel in)
    {
        this.id = ((Long) in.readValue((Long.class.getClassLoader())));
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
        dest.writeValue(this.id);
    }
}

/*
 * Wraps one string id under the JSON key id and carries it through a Parcel. The field is marked
 * @Expose, so Gson instances set to exclude unannotated fields still include it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExposedIdModel implements Parcelable
{
    @SerializedName("id")
    @Expose
    private String id;

    public static final Parcelable.Creator<ExposedIdModel> CREATOR = new Parcelable.Creator<ExposedIdModel>()
    {
        @Override
        public ExposedIdModel createFromParcel(Parcel in)
        {
            return new ExposedIdModel(in);
        }

        @Override
        public ExposedIdModel[] newArray(int size)
        {
            return new ExposedIdModel[size];
        }
    };

    public ExposedIdModel()
    {
    }

    public ExposedIdModel(Parcel in)
    {
        this.id = ((String) in.readValue((String.class.getClassLoader())));
    }

    public final void setId(String id)
    {
        this.id = id;
    }

    public final int describeContents()
    {
        return 0;
    }

    /**
     * writeValue puts a type tag ahead of the string, so the Parcel constructor must use
     * readValue, not readString, to read it back; a null id comes back as null.
     */
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.id);
    }
}

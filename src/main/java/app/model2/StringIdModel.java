/*
 * Wraps one string id under the JSON key id and carries it through a Parcel. The field is marked
 * @Expose, so Gson instances set to skip unannotated fields still include it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StringIdModel implements Parcelable
{
    @SerializedName("id")
    @Expose
    private String id;

    public static final Parcelable.Creator<StringIdModel> CREATOR = new Parcelable.Creator<StringIdModel>()
    {
        @Override
        public StringIdModel createFromParcel(Parcel in)
        {
            return new StringIdModel(in);
        }

        @Override
        public StringIdModel[] newArray(int size)
        {
            return new StringIdModel[size];
        }
    };

    public StringIdModel()
    {
    }

    /**
     * readValue matches the tagged writeValue in writeToParcel; reading with readString instead
     * would misread the tag that sits ahead of the string.
     */
    public StringIdModel(Parcel in)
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

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.id);
    }
}

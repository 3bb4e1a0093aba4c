/*
 * Holds a public string id and a primitive boolean flag for Gson and Parcel transport; callers set
 * the fields directly.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class IdFlagRecord implements Parcelable
{
    public IdFlagRecord()
    {
    }

    @SerializedName("id")
    public String id;
    @SerializedName("flag")
    public boolean flag;

    /**
     * The string must be read first because writeToParcel writes it first. Any nonzero byte reads
     * back as true, matching the 1 or 0 that writeToParcel stores, and a null id comes back as
     * null.
     */
    public IdFlagRecord(Parcel in)
    {
        this.id = in.readString();
        this.flag = (in.readByte() != 0);
    }

    public static final Creator<IdFlagRecord> CREATOR = new Creator<IdFlagRecord>()
    {
        @Override
        public IdFlagRecord createFromParcel(Parcel in)
        {
            return new IdFlagRecord(in);
        }

        @Override
        public IdFlagRecord[] newArray(int size)
        {
            return new IdFlagRecord[size];
        }
    };

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeByte((byte) (this.flag ? 1 : 0));
    }
}

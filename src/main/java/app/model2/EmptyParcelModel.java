/*
 * A Parcelable with no state, so it can be passed wherever a Parcelable is expected while carrying
 * nothing.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelModel implements Parcelable
{
    /**
     * Ignores the parcel because writeToParcel writes nothing; if fields are added, both methods
     * must write and read them in the same order.
     */
    private EmptyParcelModel(Parcel in)
    {
    }

    public EmptyParcelModel()
    {
    }

    public static final Creator<EmptyParcelModel> CREATOR = new Creator<EmptyParcelModel>()
    {
        @Override
        public EmptyParcelModel createFromParcel(Parcel in)
        {
            return new EmptyParcelModel(in);
        }

        @Override
        public EmptyParcelModel[] newArray(int size)
        {
            return new EmptyParcelModel[size];
        }
    };

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
    }
}

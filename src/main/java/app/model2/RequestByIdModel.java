/*
 * Wraps a PrimitiveIdModel under the JSON key requestById, so Gson writes it as a nested object
 * that holds an id, and carries it through a Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RequestByIdModel implements Parcelable
{
    @SerializedName("requestById")
    private PrimitiveIdModel requestById;

    public RequestByIdModel()
    {
    }

    public RequestByIdModel(Parcel in)
    {
        // writeValue stores a Parcelable as its class name followed by its own writeToParcel
        // output. readValue therefore needs PrimitiveIdModel's class loader to find its CREATOR
        // and rebuild it, and a null value reads back as null.
        this.requestById = (PrimitiveIdModel) in.readValue(PrimitiveIdModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<RequestByIdModel> CREATOR = new Parcelable.Creator<RequestByIdModel>()
    {
        @Override
        public RequestByIdModel createFromParcel(Parcel parcel)
        {
            return new RequestByIdModel(parcel);
        }

        @Override
        public RequestByIdModel[] newArray(int i)
        {
            return new RequestByIdModel[i];
        }
    };

    public final int describeContents()
    {
        return 0;
    }

    public final void setRequestById(PrimitiveIdModel requestById)
    {
        this.requestById = requestById;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeValue(this.requestById);
    }

}

/*
 * Holds a single EmptyResponse taken from the JSON key "data" and carries it through a Parcel with
 * writeParcelable and readParcelable. Those calls record the class name, so the value is rebuilt
 * as an EmptyResponse or comes back as null. Because writeParcelable takes a Parcelable,
 * EmptyResponse must implement it for this to compile.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import app.response.EmptyResponse;

import com.google.gson.annotations.SerializedName;

public final class DataWrapper implements Parcelable {

    public static final Parcelable.Creator<DataWrapper> CREATOR = new Parcelable.Creator() {

        @Override
        public DataWrapper createFromParcel(Parcel in) {
            return new DataWrapper(in);
        }

        @Override
        public DataWrapper[] newArray(int size) {
            return (new DataWrapper[size]);
        }

    };

    @SerializedName("data")
    private EmptyResponse data;

    public DataWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DataWrapper(Parcel in) {
        data = (EmptyResponse) in.readParcelable(EmptyResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

}

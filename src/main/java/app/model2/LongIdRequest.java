/*
 * Wraps a single Long id for Gson under "id" and for a Parcel as one tagged value.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LongIdRequest implements Parcelable {

    public static final Creator<LongIdRequest> CREATOR = new Creator<LongIdRequest>() {
        @Override
        public LongIdRequest createFromParcel(Parcel in) {
            return new LongIdRequest(in);
        }

        @Override
        public LongIdRequest[] newArray(int size) {
            return new LongIdRequest[size];
        }
    };
    @SerializedName("id")
    private Long id;

    public LongIdRequest() {
    }

    /**
     * Restores a null id as well as a set one.
     */
    public LongIdRequest(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public final void setId(Long id) {
        this.id = id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
    }

}

/*
 * Sends a single Integer id through Gson under the key "id" and through a Parcel as one tagged
 * value.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ItemIdRequest implements Parcelable {

    public static final Creator<ItemIdRequest> CREATOR = new Creator<ItemIdRequest>() {
        @Override
        public ItemIdRequest createFromParcel(Parcel in) {
            return new ItemIdRequest(in);
        }

        @Override
        public ItemIdRequest[] newArray(int size) {
            return new ItemIdRequest[size];
        }
    };
    /**
     * Boxed, so an unset id stays null. Default Gson then writes an empty object {} rather than
     * "id":0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    public ItemIdRequest() {
    }

    /**
     * readValue returns whatever writeToParcel stored, null included.
     */
    public ItemIdRequest(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public final void setId(Integer id) {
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

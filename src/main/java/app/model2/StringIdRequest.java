/*
 * Wraps an id held as a String, not a number, so Gson writes it quoted: {"id":"42"} rather than
 * {"id":42}.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StringIdRequest implements Parcelable {

    public static final Creator<StringIdRequest> CREATOR = new Creator<StringIdRequest>() {
        @Override
        public StringIdRequest createFromParcel(Parcel in) {
            return new StringIdRequest(in);
        }

        @Override
        public StringIdRequest[] newArray(int size) {
            return new StringIdRequest[size];
        }
    };
    /**
     * Left null, the id is omitted by default Gson, which then sends {}.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public StringIdRequest() {
    }

    /**
     * Reads back the single tagged value from writeToParcel, restoring null when no id was set.
     */
    public StringIdRequest(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setId(String id) {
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

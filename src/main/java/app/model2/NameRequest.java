/*
 * Wraps one name string for Gson under the key "name" and for a Parcel as a single tagged value.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NameRequest implements Parcelable {

    public static final Creator<NameRequest> CREATOR = new Creator<NameRequest>() {
        @Override
        public NameRequest createFromParcel(Parcel in) {
            return new NameRequest(in);
        }

        @Override
        public NameRequest[] newArray(int size) {
            return new NameRequest[size];
        }
    };
    @Expose
    @SerializedName("name")
    private String name;

    public NameRequest() {
    }

    /**
     * Reads the single value written by writeToParcel; a null name written there comes back as
     * null.
     */
    public NameRequest(Parcel in) {
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
    }

}

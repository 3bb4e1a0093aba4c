/*
 * Holds a group name and its disabled marker as strings. Gson parses it, and Option nests it in
 * its parcel through writeParcelable.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OptionGroup implements Parcelable {

    /**
     * Kept as a String, unlike the boolean disabled field in Option.
     */
    @SerializedName("disabled")
    private String disabled;
    @SerializedName("name")
    private String name;

    public OptionGroup() {
    }

    /**
     * Reads disabled before name, matching writeToParcel; both may be null.
     */
    public OptionGroup(Parcel in) {
        this.disabled = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(disabled);
        dest.writeString(name);
    }

    public static final Creator<OptionGroup> CREATOR = new Creator<OptionGroup>() {
        @Override
        public OptionGroup createFromParcel(Parcel source) {
            return new OptionGroup(source);
        }

        @Override
        public OptionGroup[] newArray(int size) {
            return new OptionGroup[size];
        }
    };

}

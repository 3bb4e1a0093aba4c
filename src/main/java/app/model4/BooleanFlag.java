/*
 * Wraps a single JSON boolean found under the key flag.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BooleanFlag implements Parcelable {

    @Expose
    @SerializedName("flag")
    private Boolean flag;
    public static final Creator<BooleanFlag> CREATOR = new Creator() {


        public BooleanFlag createFromParcel(Parcel in) {
            return new BooleanFlag(in);
        }

        public BooleanFlag[] newArray(int size) {
            return (new BooleanFlag[size]);
        }

    };

    public BooleanFlag(Parcel in) {
        this.flag = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public BooleanFlag() {
    }

    /**
     * Treats a missing value as false. If the JSON had no flag key, or flag was null, the field
     * stays null and this returns false; otherwise it returns the parsed value. The parcel keeps
     * the null, so the same rule holds after a round trip.
     */
    public Boolean getFlag() {
        if (flag != null) {
            return flag;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(flag);
    }
}

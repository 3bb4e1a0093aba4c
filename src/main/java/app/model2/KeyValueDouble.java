/*
 * Pairs a Double id with a string value for Gson and Parcel. Because the "id" number is a
 * floating-point Double, JSON such as 5 is read as 5.0 and written back as 5.0.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class KeyValueDouble implements Parcelable {

    public static final Creator<KeyValueDouble> CREATOR = new Creator<KeyValueDouble>() {
        @Override
        public KeyValueDouble createFromParcel(Parcel in) {
            return new KeyValueDouble(in);
        }

        @Override
        public KeyValueDouble[] newArray(int size) {
            return new KeyValueDouble[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Double id;
    @Expose
    @SerializedName("value")
    private String value;

    public KeyValueDouble() {
    }

    /**
     * Reads id then value, the order writeToParcel writes them. The Double cast throws if a String
     * slot comes first.
     */
    public KeyValueDouble(Parcel in) {
        this.id = (Double) in.readValue(Double.class.getClassLoader());
        this.value = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setId(Double id) {
        this.id = id;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.value);
    }

}

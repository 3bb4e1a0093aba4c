/*
 * Wraps a single integer count read from the JSON key "count" and passes it through a Parcel as
 * one tagged value.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CountModel implements Parcelable {

    @SerializedName("count")
    @Expose
    private Integer count;

    public CountModel() {
    }

    public CountModel(Parcel in) {
        count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CountModel> CREATOR = new Creator<CountModel>() {
        @Override
        public CountModel createFromParcel(Parcel in) {
            return new CountModel(in);
        }

        @Override
        public CountModel[] newArray(int size) {
            return new CountModel[size];
        }
    };

    public Integer getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(count);
    }
}

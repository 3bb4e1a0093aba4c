/*
 * Wraps a single category string for Gson under the key "category" and lets it travel through a
 * Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CategoryRequest implements Parcelable {

    public static final Creator<CategoryRequest> CREATOR = new Creator<CategoryRequest>() {
        @Override
        public CategoryRequest createFromParcel(Parcel in) {
            return new CategoryRequest(in);
        }

        @Override
        public CategoryRequest[] newArray(int size) {
            return new CategoryRequest[size];
        }
    };
    @Expose
    @SerializedName("category")
    private String category;

    public CategoryRequest() {
    }

    /**
     * Reads back the one value written by writeToParcel; readValue restores null when no category
     * was set.
     */
    public CategoryRequest(Parcel in) {
        this.category = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * Zero because the flattened form holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null category survives the round trip.
        dest.writeValue(this.category);
    }

}

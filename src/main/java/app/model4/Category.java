/*
 * Wraps a single category name taken from JSON and carries it across Parcel boundaries.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Category implements Parcelable {

    @SerializedName("category")
    @Expose
    private String category;

    public Category() {
    }


    public Category(Parcel in) {
        // readValue pairs with writeValue in writeToParcel. The value is written with a type tag,
        // so a null category survives the round trip as null.
        this.category = (String) in.readValue((String.class.getClassLoader()));
    }

    public String getCategory() {
        return category;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(category);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

}

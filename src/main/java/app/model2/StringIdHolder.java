/*
 * Wraps one string id under the JSON key id, with the same fields, annotations and Parcel handling
 * as IdHolder. The id is set through setId or by Gson, written with writeValue and restored by
 * readValue in the Parcel constructor, so a null id stays null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//..........this file has parcelable....................

public final class StringIdHolder implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;


    public final void setId(String id) {
        this.id = id;
    }


    public final static Parcelable.Creator<StringIdHolder> CREATOR = new Creator<StringIdHolder>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final StringIdHolder createFromParcel(Parcel in) {
            return new StringIdHolder(in);
        }

        public final StringIdHolder[] newArray(int size) {
            return (new StringIdHolder[size]);
        }

    };

    public StringIdHolder(Parcel in) {
        this.id = ((String) in.readValue(String.class.getClassLoader()));
    }

    public StringIdHolder() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
    }

}

/*
 * Wraps a single numeric id under the JSON key id, shaped like IdHolder but holding a Long. The
 * field is boxed and parceled with writeValue, so an unset id is sent as null rather than 0, and
 * readValue returns it as null again.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Numeric id model that implements Parcelable
 */

public final class LongIdHolder implements Parcelable {

    @SerializedName("id")
    private Long id;


    public final void setId(Long id) {
        this.id = id;
    }

    public final static Parcelable.Creator<LongIdHolder> CREATOR = new Creator<LongIdHolder>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final LongIdHolder createFromParcel(Parcel in) {
            return new LongIdHolder(in);
        }

        public final LongIdHolder[] newArray(int size) {
            return (new LongIdHolder[size]);
        }

    };

    public LongIdHolder(Parcel in) {
        this.id = ((Long) in.readValue(Long.class.getClassLoader()));
    }

    public LongIdHolder() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
    }
}

/*
 * Carries a nullable String "id" that Gson maps by name and that Android's Parcel mechanism copies
 * between components. writeToParcel and the Parcel constructor must read and write the same single
 * value in the same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ParcelableIdHolder implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;

    public ParcelableIdHolder() {
    }

    public ParcelableIdHolder(final Parcel in) {
        // readValue mirrors writeValue in writeToParcel, so a null id survives the round trip.
        id = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setId(final String id) {
        this.id = id;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(id);
    }

    /**
     * Android's Parcelable contract finds this static CREATOR field by name to rebuild instances.
     */
    public static final Creator<ParcelableIdHolder> CREATOR = new Creator<ParcelableIdHolder>() {
        @Override
        public final ParcelableIdHolder createFromParcel(final Parcel in) {
            return new ParcelableIdHolder(in);
        }

        @Override
        public final ParcelableIdHolder[] newArray(final int size) {
            return new ParcelableIdHolder[size];
        }
    };
}

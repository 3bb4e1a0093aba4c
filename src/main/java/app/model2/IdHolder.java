/*
 * Wraps a single string id under the JSON key id and lets it be passed as a Parcel. writeToParcel
 * stores it with writeValue and the Parcel constructor reads it back with readValue, so a null id
 * survives the round trip.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Id model that implements Parcelable
 */

public final class IdHolder implements Parcelable {


    @SerializedName("id")
    @Expose
    private String id;


    public final void setId(String id) {
        this.id = id;
    }


    public final static Parcelable.Creator<IdHolder> CREATOR = new Creator<IdHolder>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final IdHolder createFromParcel(Parcel in) {
            return new IdHolder(in);
        }

        public final IdHolder[] newArray(int size) {
            return (new IdHolder[size]);
        }

    };

    public IdHolder(Parcel in) {

        this.id = ((String) in.readValue(String.class.getClassLoader()));
    }

    public IdHolder() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(id);

    }

}

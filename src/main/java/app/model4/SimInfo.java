/*
 * Holds SIM details read by Gson from the is_airbox, is_lorsano and simType keys. They are carried
 * through parcels in the order is_airbox, isLorsano, simType, which the Parcel constructor
 * repeats.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SIM details from the server. isLorsano is a String, not a Boolean, so callers compare its text.
 * is_airbox is a boxed Boolean.
 */
public final class SimInfo implements Parcelable {
    public static final Creator<SimInfo> CREATOR = new Creator<SimInfo>() {
        @Override
        public SimInfo createFromParcel(Parcel parcel) {
            return new SimInfo(parcel);
        }

        @Override
        public SimInfo[] newArray(int i) {
            return new SimInfo[i];
        }
    };
    /**
     * getIsAirbox returns this value unchanged, so it is null when the key is absent and must be
     * checked before unboxing.
     */
    @Expose
    @SerializedName("is_airbox")
    private Boolean is_airbox;
    @Expose
    @SerializedName("is_lorsano")
    private String isLorsano;
    @Expose
    @SerializedName("simType")
    private String simType;

    public SimInfo() {
    }

    /**
     * The three reads must stay in writeToParcel's order. is_airbox comes first, and its Boolean
     * cast would throw ClassCastException if a shift put a String into that slot.
     */
    public SimInfo(Parcel parcel) {
        this.is_airbox = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.isLorsano = (String) parcel.readValue(String.class.getClassLoader());
        this.simType = (String) parcel.readValue(String.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public String getIsLorsano() {
        return this.isLorsano;
    }

    public Boolean getIsAirbox() {
        return this.is_airbox;
    }

    public String getSimType() {
        return this.simType;
    }

    /**
     * The write order here fixes the parcel layout. Adding a field means appending it in both this
     * method and the Parcel constructor at the same position.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(is_airbox);
        parcel.writeValue(isLorsano);
        parcel.writeValue(simType);
    }
}

/*
 * Describes one store: name, address, contact number, status, a String for each weekday, and
 * coordinates, parsed by Gson and passed as a Parcelable. writeToParcel and the Parcel constructor
 * handle all thirteen fields through writeValue and readValue in the same order, so nulls survive
 * the round trip.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class StoreLocation implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    /**
     * Filled from the JSON key contact and exposed through getMobNo.
     */
    @SerializedName("contact")
    private String mobNo;
    @SerializedName("status")
    private String status;
    @SerializedName("monday")
    private String monday;
    @SerializedName("tuesday")
    private String tuesday;
    @SerializedName("wednesday")
    private String wednesday;
    @SerializedName("thursday")
    private String thursday;
    @SerializedName("friday")
    private String friday;
    @SerializedName("saturday")
    private String saturday;
    @SerializedName("sunday")
    private String sunday;
    /**
     * Boxed Double, so a missing coordinate stays null instead of 0.0. Callers must check it
     * before unboxing.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public StoreLocation() {
    }


    /**
     * Each readValue call must line up with the writeValue at the same position in writeToParcel.
     * The order is name, address, mobNo, status, Monday through Sunday, latitude, longitude.
     */
    public StoreLocation(Parcel in) {
        this.name = (String) in.readValue((String.class.getClassLoader()));
        this.address = (String) in.readValue((String.class.getClassLoader()));
        this.mobNo = (String) in.readValue((String.class.getClassLoader()));
        this.status = (String) in.readValue((String.class.getClassLoader()));
        this.monday = (String) in.readValue((String.class.getClassLoader()));
        this.tuesday = (String) in.readValue((String.class.getClassLoader()));
        this.wednesday = (String) in.readValue((String.class.getClassLoader()));
        this.thursday = (String) in.readValue((String.class.getClassLoader()));
        this.friday = (String) in.readValue((String.class.getClassLoader()));
        this.saturday = (String) in.readValue((String.class.getClassLoader()));
        this.sunday = (String) in.readValue((String.class.getClassLoader()));
        // readValue returns a Double, or null, for each coordinate, matching what writeValue
        // stored.
        this.latitude = (Double) in.readValue((Double.class.getClassLoader()));
        this.longitude = (Double) in.readValue((Double.class.getClassLoader()));
    }

    public String getAddress() {
        return address;
    }

    public String getFriday() {
        return friday;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the value read from the JSON key contact.
     */
    public String getMobNo() {
        return mobNo;
    }

    public String getMonday() {
        return monday;
    }

    public String getName() {
        return name;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getStatus() {
        return status;
    }

    public String getSunday() {
        return sunday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(address);
        dest.writeValue(mobNo);
        dest.writeValue(status);
        dest.writeValue(monday);
        dest.writeValue(tuesday);
        dest.writeValue(wednesday);
        dest.writeValue(thursday);
        dest.writeValue(friday);
        dest.writeValue(saturday);
        dest.writeValue(sunday);
        // Coordinates go last; writeValue tags each one as a Double or as null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    /**
     * CREATOR is the hook Android uses to rebuild instances, handing each parcel to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StoreLocation> CREATOR = new Creator<StoreLocation>() {
        @Override
        public StoreLocation createFromParcel(Parcel source) {
            return new StoreLocation(source);
        }

        @Override
        public StoreLocation[] newArray(int size) {
            return new StoreLocation[size];
        }
    } ;

}

/*
 * Groups two lists of Product from JSON, one under airtime and one under packs, and returns the
 * stored lists directly from their getters. As a Parcelable it writes airtime and then packs with
 * writeList, and reads them back in that order into new ArrayLists.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ServicePacks implements Parcelable {

    /**
     * Both lists start as null, so getAirtime or getPacks returns null when the JSON lacks that
     * key.
     */
    @Expose
    @SerializedName("airtime")
    private List<Product> airtime = null;
    @Expose
    @SerializedName("packs")
    private List<Product> packs = null;
    public static final Creator<ServicePacks> CREATOR = new Creator() {


        public ServicePacks createFromParcel(Parcel in) {
            return new ServicePacks(in);
        }

        public ServicePacks[] newArray(int size) {
            return (new ServicePacks[size]);
        }

    };

    public ServicePacks(Parcel in) {
        // Product's class loader is passed so readList can recreate each element. A list that was
        // null when written comes back empty, not null.
        this.airtime = new ArrayList<>();
        in.readList(this.airtime, (Product.class.getClassLoader()));
        this.packs = new ArrayList<>();
        in.readList(this.packs, (Product.class.getClassLoader()));
    }

    public ServicePacks() {
    }

    public List<Product> getAirtime() {
        return airtime;
    }

    public List<Product> getPacks() {
        return packs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(airtime);
        dest.writeList(packs);
    }
}

/*
 * Holds a pair of numeric ids that Gson maps to the JSON keys customerBillerFavoriteId and
 * billerId, and that can also move between Android components as a Parcelable. The setters fill
 * the fields, writeToParcel flattens them, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillerFavoriteModel implements Parcelable
{
    @SerializedName("customerBillerFavoriteId")
    @Expose
    private Long customerBillerFavoriteId;
    @SerializedName("billerId")
    @Expose
    private Long billerId;

    public BillerFavoriteModel()
    {
    }

    public static final Parcelable.Creator<BillerFavoriteModel> CREATOR = new Parcelable.Creator<BillerFavoriteModel>()
    {
        @Override
        public BillerFavoriteModel createFromParcel(Parcel in)
        {
            return new BillerFavoriteModel(in);
        }

        @Override
        public BillerFavoriteModel[] newArray(int size)
        {
            return new BillerFavoriteModel[size];
        }
    };

    public final void setBillerId(Long billerId)
    {
        this.billerId = billerId;
    }

    public final void setCustomerBillerFavoriteId(Long customerBillerFavoriteId)
    {
        this.customerBillerFavoriteId = customerBillerFavoriteId;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        // writeValue tags each boxed Long with its type, so a null id survives the round trip; the
        // Parcel constructor must read the two values in this exact order.
        dest.writeValue(this.customerBillerFavoriteId);
        dest.writeValue(this.billerId);
    }

    public BillerFavoriteModel(Parcel in)
    {
        this.customerBillerFavoriteId = ((Long) in.readValue((Long.class.getClassLoader())));
        this.billerId = ((Long) in.readValue((Long.class.getClassLoader())));
    }
}

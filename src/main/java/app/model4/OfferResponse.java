/*
 * Decodes a page of offers: the offerList array of Offer objects and a rowCount value. Parcelling
 * writes the list with writeList, so each Offer is written as a Parcelable, then writes the count
 * with writeValue. The constructor reads them back in that order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class OfferResponse implements Parcelable {

    @Expose
    @SerializedName("offerList")
    private List<Offer> offerList = null;
    /**
     * rowCount is a boxed Integer and stays null if the JSON omits it. Nothing in this class
     * compares it with the size of the list.
     */
    @Expose
    @SerializedName("rowCount")
    private Integer rowCount;
    public static final Creator<OfferResponse> CREATOR = new Creator() {


        public OfferResponse createFromParcel(Parcel in) {
            return new OfferResponse(in);
        }

        public OfferResponse[] newArray(int size) {
            return (new OfferResponse[size]);
        }

    };

    public OfferResponse(Parcel in) {
        this.offerList = new ArrayList<>();
        // Passing Offer's class loader lets readList rebuild each element through Offer.CREATOR. A
        // list that was null when written reads back as empty.
        in.readList(this.offerList, (Offer.class.getClassLoader()));
        this.rowCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public OfferResponse() {
    }

    public List<Offer> getOfferList() {
        return offerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(offerList);
        dest.writeValue(rowCount);
    }
}

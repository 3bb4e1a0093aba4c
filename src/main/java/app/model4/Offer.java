/*
 * Represents one promotional offer from JSON, with title, image, description, URL and category
 * kept as plain strings. Offers reach the app inside OfferResponse's offerList, and each can also
 * be parcelled on its own. All five strings go through writeValue and readValue in the same order,
 * so nulls survive the trip.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Offer implements Parcelable {

    /**
     * The title is filled from the JSON key name, not offerTitle. Renaming the field alone leaves
     * parsing unchanged, but changing the annotation does not.
     */
    @SerializedName("name")
    private String offerTitle;
    @SerializedName("offerImage")
    private String offerImage;
    @SerializedName("offerDescription")
    private String offerDescription;
    @SerializedName("offerUrl")
    private String offerUrl;
    @SerializedName("offerCategory")
    private String offerCategory;
    public static final Creator<Offer> CREATOR = new Creator() {


        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        public Offer[] newArray(int size) {
            return (new Offer[size]);
        }

    };

    public Offer(Parcel in) {
        this.offerTitle = ((String) in.readValue((String.class.getClassLoader())));
        this.offerImage = ((String) in.readValue((String.class.getClassLoader())));
        this.offerDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.offerUrl = ((String) in.readValue((String.class.getClassLoader())));
        this.offerCategory = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getOfferCategory() {
        return offerCategory;
    }

    public String getOfferImage() {
        return offerImage;
    }


    public String getOfferUrl() {
        return offerUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(offerTitle);
        dest.writeValue(offerImage);
        dest.writeValue(offerDescription);
        dest.writeValue(offerUrl);
        dest.writeValue(offerCategory);
    }
}

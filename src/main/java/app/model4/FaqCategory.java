/*
 * Holds one FAQ category name and its id as filled by Gson, and parcels them with the id first and
 * the name second. The Parcel constructor reads them in that same order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FaqCategory implements Parcelable {
    /**
     * Uses the raw Creator type, so both methods are declared to return Object. The arrays they
     * build are still FaqCategory[].
     */
    public static final Creator<FaqCategory> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new FaqCategory(parcel);
        }

        public final Object[] newArray(int i) {
            return new FaqCategory[i];
        }
    };
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * A boxed Long, so a missing id stays null instead of 0, and writeValue/readValue carry that
     * null through a parcel.
     */
    @Expose
    @SerializedName("faqCatagoryId")
    private Long faqCatagoryId;

    public FaqCategory(Parcel parcel) {
        this.faqCatagoryId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.category = (String) parcel.readValue(String.class.getClassLoader());
    }

    public final String getCategory() {
        return this.category;
    }

    public final Long getFaqCatagoryId() {
        return this.faqCatagoryId;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.faqCatagoryId);
        parcel.writeValue(this.category);
    }
}

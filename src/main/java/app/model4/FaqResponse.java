/*
 * Top-level FAQ payload: a list of FaqSubCategory groups under the JSON key faqCategory.
 * Parcelling writes the whole list with writeList, which writes each element through its own
 * Parcelable support. The Parcel constructor rebuilds the list the same way.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FaqResponse implements Parcelable {
    public static final Creator<FaqResponse> CREATOR = new Creator<FaqResponse>() {
        @Override
        public FaqResponse createFromParcel(Parcel parcel) {
            return new FaqResponse(parcel);
        }

        @Override
        public FaqResponse[] newArray(int i) {
            return new FaqResponse[i];
        }
    };
    @Expose
    @SerializedName("faqCategory")
    private List<FaqSubCategory> faqCategory = null;

    /**
     * readList adds into an existing list, so a fresh ArrayList is created first, and the elements
     * are rebuilt with FaqSubCategory's class loader. A null list written by writeList is stored
     * as a negative count, so it comes back here as an empty list, not null.
     */
    public FaqResponse(Parcel parcel) {
        this.faqCategory = new ArrayList<>();
        parcel.readList(this.faqCategory, FaqSubCategory.class.getClassLoader());
    }

    public List<FaqSubCategory> getFaqCategory() {
        return this.faqCategory;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(faqCategory);
    }
}

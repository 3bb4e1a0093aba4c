/*
 * One FAQ group: a subcategory title and its FaqItem list, which Gson fills from subCategory and
 * faqQuestionResonse, plus a viewType field that code sets. Instances sit inside FaqResponse's
 * list. Each one is parcelled as viewType, then title, then item list, and the Parcel constructor
 * reads them back in that order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class FaqSubCategory implements Parcelable {

    public static final Creator<FaqSubCategory> CREATOR = new Creator<FaqSubCategory>() {
        @Override
        public FaqSubCategory createFromParcel(Parcel parcel) {
            return new FaqSubCategory(parcel);
        }

        @Override
        public FaqSubCategory[] newArray(int i) {
            return new FaqSubCategory[i];
        }
    };
    @Expose
    @SerializedName("subCategory")
    private String subCategory;
    /**
     * A plain int with no annotations, so it is 0 unless code or a parcel sets it.
     */
    public int viewType;
    /**
     * The JSON key comes from the annotation exactly as spelled here, not from the field name. The
     * server must send faqQuestionResonse for this list to be filled.
     */
    @Expose
    @SerializedName("faqQuestionResonse")
    private List<FaqItem> faqQuestionResponse = null;

    /**
     * The Integer read first is unboxed. writeToParcel always writes a boxed value there, so
     * parcels it produced never hold null in that slot. The list is created before readList fills
     * it with FaqItem entries.
     */
    public FaqSubCategory(Parcel parcel) {
        viewType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        subCategory = (String) parcel.readValue(String.class.getClassLoader());
        this.faqQuestionResponse = new ArrayList<>();
        parcel.readList(this.faqQuestionResponse, FaqItem.class.getClassLoader());
    }

    public List<FaqItem> getFaqQuestionResponse() {
        return this.faqQuestionResponse;
    }

    public String getSubCategory() {
        return this.subCategory;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(Integer.valueOf(viewType));
        parcel.writeValue(subCategory);
        parcel.writeList(faqQuestionResponse);
    }
}

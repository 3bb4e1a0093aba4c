/*
 * Holds one FAQ question and its answer as filled by Gson. It is parcelled with the question
 * written and read before the answer.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FaqItem implements Parcelable {
    public static final Creator<FaqItem> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new FaqItem(parcel);
        }

        public final Object[] newArray(int i) {
            return new FaqItem[i];
        }
    };
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("question")
    private String question;

    /**
     * This order must mirror writeToParcel. Both values are Strings, so swapping the reads would
     * fail no cast and would silently exchange question and answer.
     */
    public FaqItem(Parcel parcel) {
        this.question = (String) parcel.readValue(String.class.getClassLoader());
        this.answer = (String) parcel.readValue(String.class.getClassLoader());
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.question);
        parcel.writeValue(this.answer);
    }
}

/*
 * Holds one value/text pair from a JSON lookup list, with an extra citizenType tag read from the
 * key spelled citizanType. It can only be filled by Gson or from a Parcel, and it exposes its
 * three strings through getters.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LookupItem implements Parcelable {

    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * The JSON key really is spelled citizanType. Changing the annotation to match the field name
     * would stop Gson from filling this field.
     */
    @Expose
    @SerializedName("citizanType")
    private String citizenType;
    public static final Creator<LookupItem> CREATOR = new Creator() {


        public LookupItem createFromParcel(Parcel in) {
            return new LookupItem(in);
        }

        public LookupItem[] newArray(int size) {
            return (new LookupItem[size]);
        }

    };

    public LookupItem(Parcel in) {
        // Text is read before value, unlike the declaration order, because writeToParcel writes
        // text first. Both sides must keep this order.
        this.text = ((String) in.readValue((String.class.getClassLoader())));
        this.value = ((String) in.readValue((String.class.getClassLoader())));
        this.citizenType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public LookupItem() {
    }


    public String getCitizenType() {
        return citizenType;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(text);
        dest.writeValue(value);
        dest.writeValue(citizenType);
    }
}

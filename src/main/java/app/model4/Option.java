/*
 * Describes one selectable choice: display text, a value, an image path, an account-number
 * pattern, a length limit and an optional OptionGroup. Gson parses it, and it is passed through
 * Parcels.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Option implements Parcelable {

    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("acNoRegEx")
    private String acNoRegEx;
    @SerializedName("maxLength")
    private int maxLength;
    @SerializedName("disabled")
    private boolean disabled;
    @SerializedName("group")
    private OptionGroup group;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("text")
    private String text;
    @SerializedName("value")
    private String value;

    public Option() {
    }

    /**
     * Reads in parcel order, which differs from declaration order: imagePath, text, value,
     * acNoRegEx, disabled, group, selected, maxLength. writeToParcel must write in exactly this
     * order.
     */
    public Option(Parcel in) {
        imagePath = in.readString();
        text = in.readString();
        value = in.readString();
        acNoRegEx = in.readString();
        // Booleans are one byte, 1 for true and 0 for false.
        disabled = in.readByte() != 0;
        // readParcelable pairs with writeParcelable, which records the group's class so it can be
        // rebuilt here. A null group is written as null and reads back as null.
        group = in.readParcelable(OptionGroup.class.getClassLoader());
        selected = in.readByte() != 0;
        maxLength = in.readInt();
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public String getImagePath() {
        return imagePath;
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

        dest.writeString(imagePath);
        dest.writeString(text);
        dest.writeString(value);
        dest.writeString(acNoRegEx);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeParcelable(group, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(maxLength);
    }
}

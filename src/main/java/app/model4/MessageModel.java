/*
 * Holds a single message string from the JSON key "message" and parcels it as one value; the
 * Parcel constructor and writeToParcel each handle exactly that one field.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MessageModel implements Parcelable {

    @SerializedName("message")
    @Expose
    private String message;

    public MessageModel() {
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null message written by writeToParcel comes back as null here.
     */
    public MessageModel(Parcel in) {
        message = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
    }

    public static final Creator<MessageModel> CREATOR = new Creator<MessageModel>() {
        @Override
        public MessageModel createFromParcel(Parcel in) {
            return new MessageModel(in);
        }

        @Override
        public MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }
    };
}

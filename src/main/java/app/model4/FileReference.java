/*
 * Wraps one nullable file name from the JSON key "fileName" and parcels it as a single string.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class FileReference implements Parcelable {
    public static final Creator<FileReference> CREATOR = new Creator<FileReference>() {
        @Override
        public final FileReference createFromParcel(Parcel in) {
            return new FileReference(in);
        }

        @Override
        public final FileReference[] newArray(int size) {
            return new FileReference[size];
        }
    };
    @SerializedName("fileName") private String fileName = null;

    public final String getFileName() {
        return fileName;
    }

    /**
     * Reads back the one string that writeToParcel writes. writeString/readString support null, so
     * an unset name stays null.
     */
    public FileReference(Parcel in) {
        fileName = in.readString();
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

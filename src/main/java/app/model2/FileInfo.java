/*
 * Describes one file entry, made up of a name, a string payload and an allowed-file id, for use
 * with Gson and with Parcel transfer. writeToParcel writes the name, the string and the id in that
 * order, and the Parcel constructor reads them in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class FileInfo implements Parcelable {

    public FileInfo(Parcel in) {
        this.fileName = in.readString();
        this.fileString = in.readString();
        // allowedFileId travels as a nullable value via the readValue/writeValue pair, while the two
        // strings use the readString/writeString pair.
        this.allowedFileId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("fileString")
    private String fileString;

    @SerializedName("allowedFileId")
    private Integer allowedFileId;

    public FileInfo() {
    }

    public final void setAllowedFileId(Integer allowedFileId) {
        this.allowedFileId = allowedFileId;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFileString(String fileString) {
        this.fileString = fileString;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset name or payload round-trips as null.
        dest.writeString(fileName);
        dest.writeString(fileString);
        dest.writeValue(allowedFileId);
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public final FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public final FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}

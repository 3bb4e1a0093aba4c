/*
 * Holds one app release record read from JSON through Gson and lets it travel between Android
 * components as a Parcelable. Gson fills the fields by their serialized names. writeToParcel
 * flattens the fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order. Only the description and the force-update flag have getters.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AppVersion implements Parcelable {

    @SerializedName("appStartId")
    private int appStartId;
    @SerializedName("platform")
    private String platform;
    @SerializedName("storeVersion")
    private String storeVersion;
    @SerializedName("apiVer")
    private String apiVer;
    @SerializedName("isForceUpdate")
    private boolean isForceUpdate;
    @SerializedName("description")
    private String description;
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("isActive")
    private boolean isActive;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("isDisabled")
    private boolean isDisabled;
    @SerializedName("crd")
    private String crd;
    @SerializedName("crdBy")
    private int crdBy;
    @SerializedName("lmd")
    private String lmd;
    @SerializedName("lmdBy")
    private int lmdBy;

    /**
     * Rebuilds an instance from a parcel. Each read must match the write at the same position in
     * writeToParcel, so adding or reordering a field means changing both methods together.
     */
    public AppVersion(Parcel in) {
        appStartId = in.readInt();
        platform = in.readString();
        storeVersion = in.readString();
        apiVer = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        isForceUpdate = in.readByte() != 0;
        description = in.readString();
        releaseDate = in.readString();
        isActive = in.readByte() != 0;
        channelId = in.readString();
        isDisabled = in.readByte() != 0;
        crd = in.readString();
        crdBy = in.readInt();
        lmd = in.readString();
        lmdBy = in.readInt();
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appStartId);
        dest.writeString(platform);
        dest.writeString(storeVersion);
        dest.writeString(apiVer);
        dest.writeByte((byte) (isForceUpdate ? 1 : 0));
        dest.writeString(description);
        dest.writeString(releaseDate);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(channelId);
        dest.writeByte((byte) (isDisabled ? 1 : 0));
        dest.writeString(crd);
        dest.writeInt(crdBy);
        dest.writeString(lmd);
        dest.writeInt(lmdBy);
    }
}

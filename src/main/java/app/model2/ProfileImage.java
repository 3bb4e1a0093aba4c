/*
 * Holds one profile image path string for Gson under "profileImagePath" and for a Parcel as a
 * single tagged value.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProfileImage implements Parcelable {

    public static final Creator<ProfileImage> CREATOR = new Creator<ProfileImage>() {
        @Override
        public ProfileImage createFromParcel(Parcel in) {
            return new ProfileImage(in);
        }

        @Override
        public ProfileImage[] newArray(int size) {
            return new ProfileImage[size];
        }
    };
    @SerializedName("profileImagePath")
    private String profileImagePath;

    public ProfileImage() {
    }

    /**
     * Restores the path written by writeToParcel, null included.
     */
    public ProfileImage(Parcel in) {
        this.profileImagePath = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    /**
     * Zero because no file descriptors are flattened.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.profileImagePath);
    }

}

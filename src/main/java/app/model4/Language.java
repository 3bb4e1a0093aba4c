package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language that LaunchDetails offers. The app only keeps the list, so no field is read.
 */
public final class Language implements Parcelable {

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language();
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

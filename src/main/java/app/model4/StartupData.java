/*
 * Bundles a startup response, all filled by Gson from one JSON object. It holds an app version
 * record, settings data, customer data and a list of languages.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StartupData implements Parcelable {

    @SerializedName("appStart")
    private AppVersion appStart;
    @SerializedName("appSettingsData")
    private AppConfig appSettingsData;
    @SerializedName("custData")
    private LoginStatus custData;
    @SerializedName("languages")
    private List<Language> languages;

    /**
     * Only the language list is read here. This matches writeToParcel, which writes only that
     * list, so the other three fields are not part of the parcel.
     */
    public StartupData(Parcel in) {
        // createTypedArrayList uses Language.CREATOR to rebuild each element, pairing with
        // writeTypedList in writeToParcel.
        languages = in.createTypedArrayList(Language.CREATOR);
    }

    public AppConfig getAppSettingsData() {
        return appSettingsData;
    }

    public AppVersion getAppStart() {
        return appStart;
    }

    public LoginStatus getCustData() {
        return custData;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public static final Creator<StartupData> CREATOR = new Creator<StartupData>() {
        @Override
        public StartupData createFromParcel(Parcel in) {
            return new StartupData(in);
        }

        @Override
        public StartupData[] newArray(int size) {
            return new StartupData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(languages);
    }
}

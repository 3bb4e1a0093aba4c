package app.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of a reply whose content the app does not read ({} on the wire). Callers only check that a
 * body arrived, so it carries no fields and nothing goes into or comes out of the parcel.
 */
public final class EmptyResponse implements Parcelable {

    public static final Creator<EmptyResponse> CREATOR = new Creator<EmptyResponse>() {
        @Override
        public EmptyResponse createFromParcel(Parcel in) {
            return new EmptyResponse();
        }

        @Override
        public EmptyResponse[] newArray(int size) {
            return new EmptyResponse[size];
        }
    };

    public EmptyResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

/*
 * Wraps a single BillerResponse found under the JSON key BillerRes, so Gson can decode an envelope
 * object. getResponse returns the inner object, or null if the key was absent. Parcelling passes
 * the inner object through writeValue and readValue, using BillerResponse's class loader to
 * rebuild it.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BillerResponse2 implements Parcelable {

    @Expose
    @SerializedName("BillerRes")
    private BillerResponse billerRes;
    public static final Creator<BillerResponse2> CREATOR = new Creator() {


        public BillerResponse2 createFromParcel(Parcel in) {
            return new BillerResponse2(in);
        }

        public BillerResponse2[] newArray(int size) {
            return (new BillerResponse2[size]);
        }

    };

    public BillerResponse2(Parcel in) {
        this.billerRes = ((BillerResponse) in.readValue((BillerResponse.class.getClassLoader())));
    }

    public BillerResponse2() {
    }

    public BillerResponse getResponse() {
        return billerRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerRes);
    }
}

/*
 * Wraps a list of PushMessage items together with a rowCount, taken from the pushMessageList and
 * rowCount keys. The parcel holds the list first and the count second, and the Parcel constructor
 * reads them in that order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PushMessageList implements Parcelable {
    public static final Creator<PushMessageList> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new PushMessageList(parcel);
        }

        public final Object[] newArray(int i) {
            return new PushMessageList[i];
        }
    };
    @Expose
    @SerializedName("pushMessageList")
    private List<app.model4.PushMessage> pushMessageList = null;
    @SerializedName("rowCount")
    private Integer rowCount;

    public PushMessageList() {
    }

    /**
     * readList fills the new list and rebuilds each element with PushMessage's class loader.
     * rowCount is read after the list and may be null.
     */
    public PushMessageList(Parcel parcel) {
        this.pushMessageList = new ArrayList<>();
        parcel.readList(this.pushMessageList, PushMessage.class.getClassLoader());
        this.rowCount = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final List<PushMessage> getPushMessageList() {
        return this.pushMessageList;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.pushMessageList);
        parcel.writeValue(this.rowCount);
    }
}

/*
 * Holds a single page number under the JSON key pageNo, filled through setPageNo or Gson and
 * passed as a Parcel. Because pageNo is a boxed Integer written with writeValue, an unset page
 * number goes through the Parcel as null, not 0, and unboxing that null into an int would throw
 * NullPointerException.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//..........this file has parcelable....................

public final class PageInfo implements Parcelable {

    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;


    public final void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public final static Parcelable.Creator<PageInfo> CREATOR = new Creator<PageInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public final PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        public final PageInfo[] newArray(int size) {
            return (new PageInfo[size]);
        }

    };

    public PageInfo(Parcel in) {
        this.pageNo = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public PageInfo() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pageNo);
    }

}

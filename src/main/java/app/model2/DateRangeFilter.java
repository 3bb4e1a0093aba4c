/*
 * Holds a paging and filter query: a page number, a status string and a from/to date pair. The
 * dates are plain strings, never parsed, and nothing checks that fromDate comes before toDate.
 * Gson maps the fields by their @SerializedName keys, and the Parcel methods move them in the
 * order pageNo, status, fromDate, toDate.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DateRangeFilter implements Parcelable {

    public static final Creator<DateRangeFilter> CREATOR = new Creator<DateRangeFilter>() {
        @Override
        public DateRangeFilter createFromParcel(Parcel in) {
            return new DateRangeFilter(in);
        }

        @Override
        public DateRangeFilter[] newArray(int size) {
            return new DateRangeFilter[size];
        }
    };
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Date format is whatever the caller passes. An unset bound stays null and, with default Gson
     * settings, is left out of the JSON.
     */
    @Expose
    @SerializedName("fromDate")
    private String fromDate;
    @Expose
    @SerializedName("toDate")
    private String toDate;

    public DateRangeFilter() {
    }

    /**
     * Mirrors writeToParcel's order. The three String slots would still cast if swapped, so
     * reordering among them corrupts values silently instead of throwing.
     */
    public DateRangeFilter(Parcel in) {
        this.pageNo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = (String) in.readValue(String.class.getClassLoader());
        this.fromDate = (String) in.readValue(String.class.getClassLoader());
        this.toDate = (String) in.readValue(String.class.getClassLoader());
    }

    public final void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public final void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pageNo);
        dest.writeValue(this.status);
        dest.writeValue(this.fromDate);
        dest.writeValue(this.toDate);
    }

}

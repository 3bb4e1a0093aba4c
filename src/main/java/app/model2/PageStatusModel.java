/*
 * Pairs a page number with a status string under the JSON keys pageNo and status, both marked
 * @Expose, and carries them through a Parcel. Both fields are boxed, so either may be null, and
 * writeValue with readValue keeps that null in the order pageNo, then status.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PageStatusModel implements Parcelable
{
    @SerializedName("pageNo")
    @Expose
    private Integer pageNo;
    @SerializedName("status")
    @Expose
    private String status;

    public static final Parcelable.Creator<PageStatusModel> CREATOR = new Parcelable.Creator<PageStatusModel>()
    {
        @Override
        public PageStatusModel createFromParcel(Parcel in)
        {
            return new PageStatusModel(in);
        }

        @Override
        public PageStatusModel[] newArray(int size)
        {
            return new PageStatusModel[size];
        }
    };

    public PageStatusModel()
    {
    }

    /**
     * The Integer cast does not unbox, so a page number written as null reads back as null instead
     * of throwing.
     */
    public PageStatusModel(Parcel in)
    {
        this.pageNo = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
    }

    public final void setPageNo(Integer pageNo)
    {
        this.pageNo = pageNo;
    }

    public final void setStatus(String status)
    {
        this.status = status;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.pageNo);
        dest.writeValue(this.status);
    }
}

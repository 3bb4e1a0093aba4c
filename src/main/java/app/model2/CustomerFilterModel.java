/*
 * Pairs an optional customer id with an all-customers flag for Gson and for Parcel transport. Both
 * fields are boxed, so each stays null until it is set, and writeValue and readValue carry that
 * null across a parcel in the order customerId, then isAll.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CustomerFilterModel implements Parcelable
{
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    @SerializedName("isAll")
    @Expose
    private Boolean isAll;

    public static final Parcelable.Creator<CustomerFilterModel> CREATOR = new Parcelable.Creator<CustomerFilterModel>()
    {
        @Override
        public CustomerFilterModel createFromParcel(Parcel in)
        {
            return new CustomerFilterModel(in);
        }

        @Override
        public CustomerFilterModel[] newArray(int size)
        {
            return new CustomerFilterModel[size];
        }
    };

    public CustomerFilterModel()
    {
    }

    public CustomerFilterModel(Parcel in)
    {
        this.customerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isAll = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public final void setCustomerId(Integer customerId)
    {
        this.customerId = customerId;
    }

    /**
     * This is the only method here that touches the flag. It sets TRUE, and no method here sets it
     * to false, so the flag is either null or TRUE unless Gson fills it.
     */
    public final void selectAll()
    {
        this.isAll = Boolean.TRUE;
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(this.customerId);
        dest.writeValue(this.isAll);
    }
}

/*
 * Holds bill data as column lists, one List<String> per JSON key, using the same upper-case keys
 * that Bill uses for single values. The getters rename the columns: getBillReferences returns the
 * ACCOUNT list, getAmounts the AMT_DUE list, and getDueAmounts the TOTAL_AMT_DUE list. Each list
 * is parcelled with writeList and read back, in the same order, into a fresh ArrayList.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class BillFieldLists implements Parcelable {

    /**
     * Every list starts as null, so a getter returns null when the JSON lacked that key.
     */
    @Expose
    @SerializedName("ACCOUNT")
    private List<String> account = null;
    @Expose
    @SerializedName("PERIOD")
    private List<String> period = null;
    @Expose
    @SerializedName("AMT_DUE")
    private List<String> amountDue = null;
    @Expose
    @SerializedName("SURCHRG")
    private List<String> surchrg = null;
    @Expose
    @SerializedName("TOTAL_AMT_DUE")
    private List<String> totalAmountDue = null;
    @Expose
    @SerializedName("DELIVERED_ON")
    private List<String> deliveredOn = null;
    @Expose
    @SerializedName("BILL_CRT_DT")
    private List<String> billDate = null;
    public static final Creator<BillFieldLists> CREATOR = new Creator() {


        public BillFieldLists createFromParcel(Parcel in) {
            return new BillFieldLists(in);
        }

        public BillFieldLists[] newArray(int size) {
            return (new BillFieldLists[size]);
        }

    };

    public BillFieldLists(Parcel in) {
        // A new list is created before each readList because readList appends into the list it is
        // given. A list written as null comes back here as an empty list rather than null.
        this.account = new ArrayList<>();
        in.readList(this.account, (String.class.getClassLoader()));
        this.period = new ArrayList<>();
        in.readList(this.period, (String.class.getClassLoader()));
        this.amountDue = new ArrayList<>();
        in.readList(this.amountDue, (String.class.getClassLoader()));
        this.surchrg = new ArrayList<>();
        in.readList(this.surchrg, (String.class.getClassLoader()));
        this.totalAmountDue = new ArrayList<>();
        in.readList(this.totalAmountDue, (String.class.getClassLoader()));
        this.deliveredOn = new ArrayList<>();
        in.readList(this.deliveredOn, (String.class.getClassLoader()));
        this.billDate = new ArrayList<>();
        in.readList(this.billDate, (String.class.getClassLoader()));
    }

    public BillFieldLists() {
    }

    public List<String> getBillReferences() {
        return account;
    }

    public List<String> getAmounts() {
        return amountDue;
    }

    public List<String> getPeriods() {
        return period;
    }

    public List<String> getDueAmounts() {
        return totalAmountDue;
    }

    /**
     * Replaces the TOTAL_AMT_DUE column. The list passed in is stored as is, so later changes to
     * it show through getDueAmounts.
     */
    public void setDueAmounts(List<String> totalAmountDue) {
        this.totalAmountDue = totalAmountDue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven lists in the same order the Parcel constructor reads them.
        dest.writeList(account);
        dest.writeList(period);
        dest.writeList(amountDue);
        dest.writeList(surchrg);
        dest.writeList(totalAmountDue);
        dest.writeList(deliveredOn);
        dest.writeList(billDate);
    }
}

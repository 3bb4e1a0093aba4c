/*
 * Represents one bill, with its account, period, amounts and dates kept as raw strings under
 * upper-case JSON keys, plus an isSelected flag the app toggles with setSelected. It can be built
 * by Gson, by the four-argument constructor, or from a Parcel. writeToParcel and the Parcel
 * constructor handle the eight fields in the same order with writeValue and readValue.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Bill implements Parcelable {

    @Expose
    @SerializedName("ACCOUNT")
    private String account;
    @Expose
    @SerializedName("PERIOD")
    private String period;
    /**
     * amtDue and totalAmtDue are public, so other code can read or write them directly without
     * getters.
     */
    @Expose
    @SerializedName("AMT_DUE")
    public String amtDue;
    @Expose
    @SerializedName("SURCHRG")
    private String surchrg;
    @Expose
    @SerializedName("TOTAL_AMT_DUE")
    public String totalAmtDue;
    @Expose
    @SerializedName("DELIVERED_ON")
    private String deliveredOn;
    @Expose
    @SerializedName("BILL_CRT_DT")
    private String billCrtDt;

    /**
     * This field has no Expose annotation, so a Gson instance set to exclude unannotated fields
     * neither reads nor writes it. It does travel in the parcel.
     */
    private boolean isSelected;

    public static final Creator<Bill> CREATOR = new Creator() {


        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        public Bill[] newArray(int size) {
            return (new Bill[size]);
        }

    };

    public Bill(Parcel in) {
        this.account = ((String) in.readValue((String.class.getClassLoader())));
        this.period = ((String) in.readValue((String.class.getClassLoader())));
        this.amtDue = ((String) in.readValue((String.class.getClassLoader())));
        this.surchrg = ((String) in.readValue((String.class.getClassLoader())));
        this.totalAmtDue = ((String) in.readValue((String.class.getClassLoader())));
        this.deliveredOn = ((String) in.readValue((String.class.getClassLoader())));
        this.billCrtDt  = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue boxed the flag into a Boolean, so readValue returns a Boolean that this cast
        // unboxes.
        this.isSelected = ((boolean) (in.readValue(boolean.class.getClassLoader())));
    }

    public Bill(){

    }

    /**
     * Sets only the four given fields, with billDueAmount stored in amtDue. surchrg, deliveredOn
     * and billCrtDt stay null, and isSelected stays false.
     */
    public Bill(String account, String period, String billDueAmount, String totalAmtDue) {
        this.account = account;
        this.period = period;
        this.amtDue = billDueAmount;
        this.totalAmtDue = totalAmtDue;
    }

    public String getPeriod() {
        return period;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(account);
        dest.writeValue(period);
        dest.writeValue(amtDue);
        dest.writeValue(surchrg);
        dest.writeValue(totalAmtDue);
        dest.writeValue(deliveredOn);
        dest.writeValue(billCrtDt);
        dest.writeValue(isSelected);
    }
}

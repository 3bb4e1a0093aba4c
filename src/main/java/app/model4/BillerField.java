/*
 * Describes one input field of a biller form as Gson reads it: its label, its type, whether it is
 * optional, a validation regex with its error message, and the value the user enters. Only
 * fieldValue has a setter, so every other member is set once, by Gson or by the Parcel
 * constructor. Parcelling writes all ten members with writeValue and reads them back in the same
 * order, so each one can stay null through the round trip.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BillerField implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BillerField> CREATOR = new Parcelable.Creator() {

        @Override
        public BillerField createFromParcel(Parcel in) {
            return new BillerField(in);
        }

        @Override
        public BillerField[] newArray(int size) {
            return (new BillerField[size]);
        }

    };

    @SerializedName("billerId")
    private String billerId;
    @SerializedName("filedId")
    private Integer filedId;
    @SerializedName("fieldName")
    private String fieldName;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("type")
    private String type;
    /**
     * Boxed Boolean, so getOptional returns null when the key is absent from the JSON rather than
     * false.
     */
    @SerializedName("optional")
    private Boolean optional;
    @SerializedName("regex")
    private String regex;
    @SerializedName("errorMessage")
    private String errorMessage;
    @SerializedName("sequenceNo")
    private String sequenceNo;
    @SerializedName("fieldValue")
    private String fieldValue;

    /**
     * Gson uses this no-argument constructor when present; every member starts null until the JSON
     * keys fill it.
     */
    public BillerField() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding a field on one side only
     * shifts every later value into the wrong member, and the casts then throw ClassCastException.
     */
    public BillerField(Parcel in) {
        billerId = (String) in.readValue(String.class.getClassLoader());
        filedId = (Integer) in.readValue(Integer.class.getClassLoader());
        fieldName = (String) in.readValue(String.class.getClassLoader());
        displayName = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        optional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        regex = (String) in.readValue(String.class.getClassLoader());
        errorMessage = (String) in.readValue(String.class.getClassLoader());
        sequenceNo = (String) in.readValue(String.class.getClassLoader());
        fieldValue = (String) in.readValue(String.class.getClassLoader());
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public Integer getFiledId() {
        return filedId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getOptional() {
        return optional;
    }

    public String getRegex() {
        return regex;
    }

    public String getType() {
        return type;
    }

    /**
     * The only mutator, so the entered value can be stored on the object and carried along when it
     * is parcelled.
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(billerId);
        dest.writeValue(filedId);
        dest.writeValue(fieldName);
        dest.writeValue(displayName);
        dest.writeValue(type);
        dest.writeValue(optional);
        dest.writeValue(regex);
        dest.writeValue(errorMessage);
        dest.writeValue(sequenceNo);
        dest.writeValue(fieldValue);
    }

}

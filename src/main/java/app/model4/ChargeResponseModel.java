/*
 * Carries a charge response decoded from JSON: error and response text, a client reference, and a
 * nested AmountModel under the key "chargeAmount". The nested amount is written with writeValue,
 * which parcels it through AmountModel's own writeToParcel, and it is rebuilt through
 * AmountModel's CREATOR on read. Parcel order is chargeAmountModel, response, errorCode,
 * description, clientReference on both sides.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChargeResponseModel implements Parcelable {

    @SerializedName("clientReference")
    @Expose
    private String clientReference;
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The field name differs from the JSON key. Renaming the field is harmless, but changing the
     * annotation changes what Gson reads.
     */
    @SerializedName("chargeAmount")
    @Expose
    private AmountModel chargeAmountModel;

    public ChargeResponseModel() {
    }

    public ChargeResponseModel(Parcel in) {
        // AmountModel's class loader is passed so readValue can find its CREATOR.
        chargeAmountModel = (AmountModel) in.readValue(AmountModel.class.getClassLoader());
        response = (String) in.readValue(String.class.getClassLoader());
        errorCode = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        clientReference = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ChargeResponseModel> CREATOR = new Creator<ChargeResponseModel>() {
        @Override
        public ChargeResponseModel createFromParcel(Parcel in) {
            return new ChargeResponseModel(in);
        }

        @Override
        public ChargeResponseModel[] newArray(int size) {
            return new ChargeResponseModel[size];
        }
    };

    public AmountModel getChargeAmountModel() {
        return chargeAmountModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(chargeAmountModel);
        dest.writeValue(response);
        dest.writeValue(errorCode);
        dest.writeValue(description);
        dest.writeValue(clientReference);
    }
}

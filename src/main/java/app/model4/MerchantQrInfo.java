/*
 * Groups a QR code string, a merchant type and two nested models, all filled by Gson and passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor handle the four
 * fields in the same order: qrCode, merchantType, resMerchantDetails, field62AdditionalInfoModel.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MerchantQrInfo implements Parcelable {

    @SerializedName("qrCode")
    @Expose
    private String qrCode;
    @SerializedName("merchantType")
    @Expose
    private String merchantType;
    @SerializedName("resMerchantDetails")
    @Expose
    private PaymentModel resMerchantDetails;
    /**
     * Gson matches this field by the annotation's key, not by the Java field name, so the key must
     * stay exactly as spelled.
     */
    @SerializedName("field62AditionalInfoData")
    @Expose
    private Field62AdditionalInfo field62AdditionalInfoModel;

    public MerchantQrInfo() {
    }

    public MerchantQrInfo(Parcel in) {
        this.qrCode = (String) in.readValue((String.class.getClassLoader()));
        this.merchantType = (String) in.readValue((String.class.getClassLoader()));
        // The nested models go through readValue and writeValue, so their types must be ones
        // writeValue can encode, such as Parcelable or Serializable. The class loader passed here
        // lets readValue find their classes.
        this.resMerchantDetails = (PaymentModel) in.readValue((PaymentModel.class.getClassLoader()));
        this.field62AdditionalInfoModel = (Field62AdditionalInfo) in.readValue((Field62AdditionalInfo.class.getClassLoader()));
    }

    public Field62AdditionalInfo getField62AdditionalInfoModel() {
        return field62AdditionalInfoModel;
    }

    public String getQrCode() {
        return qrCode;
    }

    public PaymentModel getResMerchantDetails() {
        return resMerchantDetails;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(qrCode);
        dest.writeValue(merchantType);
        dest.writeValue(resMerchantDetails);
        dest.writeValue(field62AdditionalInfoModel);
    }

    public static final Parcelable.Creator<MerchantQrInfo> CREATOR = new Creator<MerchantQrInfo>() {
        @Override
        public MerchantQrInfo createFromParcel(Parcel source) {
            return new MerchantQrInfo(source);
        }

        @Override
        public MerchantQrInfo[] newArray(int size) {
            return new MerchantQrInfo[size];
        }
    };

}

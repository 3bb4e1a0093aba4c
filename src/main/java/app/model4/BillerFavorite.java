/*
 * Holds one saved biller favourite that Gson fills from the annotated JSON keys, and lets it move
 * between Android components as a Parcelable. CREATOR rebuilds an instance through the Parcel
 * constructor. That constructor reads fourteen values in exactly the order writeToParcel writes
 * them, so the two lists must always be changed together. The public viewType field is not among
 * the annotated server keys: the no-arg constructor leaves it 0, and the int constructor sets it
 * to 3 while leaving every server field null.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BillerFavorite implements Parcelable {

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates, so every entry stays null until filled.
     */
    public static final Parcelable.Creator<BillerFavorite> CREATOR = new Parcelable.Creator<BillerFavorite>() {
        @Override
        public BillerFavorite createFromParcel(Parcel parcel) {
            return new BillerFavorite(parcel);
        }

        @Override
        public BillerFavorite[] newArray(int i) {
            return new BillerFavorite[i];
        }
    };
    @SerializedName("billerId")
    private Long billerId;
    @SerializedName("billerCode")
    private String billerCode;
    /**
     * A plain int, so it is never null. The default is 0 unless the int constructor or a parcel
     * sets it.
     */
    public int viewType;
    @SerializedName("name")
    private String name;
    @SerializedName("billerType")
    private String billerType;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("customerBillerFavoriteId")
    private Long customerBillerFavoriteId;
    @SerializedName("customerId")
    private Integer customerId;
    @SerializedName("sequenceNo")
    private String sequenceNo;
    @SerializedName("billerLogoPath")
    private String billerLogoPath;
    @SerializedName("bankId")
    private Long bankId;

    @SerializedName("creditorType")
    private String creditorType;
    @SerializedName("billerContent")
    private String billerContent;
    @SerializedName("aliasName")
    private String aliasName;

    public BillerFavorite() {
    }

    // The argument is ignored; this always creates an item of view type 3.
    public BillerFavorite(int i) {
        this.viewType = 3;
    }

    /**
     * The reads follow writeToParcel's order: view type, favourite id, customer id, biller id,
     * alias, logo path, name, code, sequence number, account number, bank id, creditor type,
     * biller type, content. The first value is cast to Integer and unboxed into the int field.
     * This works because writeToParcel always writes a boxed Integer there. A parcel with null in
     * that slot would throw NullPointerException.
     */
    public BillerFavorite(Parcel parcel) {
        this.viewType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.customerBillerFavoriteId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.customerId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.billerId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.aliasName = (String) parcel.readValue(String.class.getClassLoader());
        this.billerLogoPath = (String) parcel.readValue(String.class.getClassLoader());
        this.name = (String) parcel.readValue(String.class.getClassLoader());
        this.billerCode = (String) parcel.readValue(String.class.getClassLoader());
        this.sequenceNo = (String) parcel.readValue(String.class.getClassLoader());
        this.accountNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.bankId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.creditorType = (String) parcel.readValue(String.class.getClassLoader());
        this.billerType = (String) parcel.readValue(String.class.getClassLoader());
        this.billerContent = (String) parcel.readValue(String.class.getClassLoader());
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public Long getBankId() {
        return this.bankId;
    }

    public String getBillerContent() {
        return this.billerContent;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public Long getBillerId() {
        return this.billerId;
    }

    public String getBillerLogoPath() {
        return this.billerLogoPath;
    }

    public String getBillerType() {
        return this.billerType;
    }

    public String getCreditorType() {
        return this.creditorType;
    }

    public Long getCustomerBillerFavoriteId() {
        return this.customerBillerFavoriteId;
    }

    public String getName() {
        return this.name;
    }

    /**
     * writeValue records a type tag before each value. So null Long, Integer and String fields are
     * written as null and come back as null from readValue, not as 0 or an empty string.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(Integer.valueOf(viewType));
        parcel.writeValue(customerBillerFavoriteId);
        parcel.writeValue(customerId);
        parcel.writeValue(billerId);
        parcel.writeValue(aliasName);
        parcel.writeValue(billerLogoPath);
        parcel.writeValue(name);
        parcel.writeValue(billerCode);
        parcel.writeValue(sequenceNo);
        parcel.writeValue(accountNumber);
        parcel.writeValue(bankId);
        parcel.writeValue(creditorType);
        parcel.writeValue(billerType);
        parcel.writeValue(billerContent);
    }
}

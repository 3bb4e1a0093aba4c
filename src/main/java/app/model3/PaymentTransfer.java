/*
 * Carries one payment or transfer record between JSON and Android Parcels, holding plain values
 * such as beneficiary, biller, account, amount, currency, status and nested creditor and debitor
 * details. Gson fills and reads the fields by their annotated keys, and the Parcel constructor and
 * writeToParcel copy the same fields in one shared fixed order. Callers then read and change the
 * record through getters and setters. Several Boolean getters turn an absent value into FALSE. The
 * three currency fields can only be set to the fixed string "MUR" here.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import app.model2.Creditor;
import app.model2.Debitor;

import app.model4.MessageModel;
import app.model4.Field62AdditionalInfo;

/**
 * Each field is written and read the same way in both directions; apart from the null checks in
 * some Boolean getters, no method derives one field from another.
 */
public final class PaymentTransfer implements Parcelable {

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling, for example when the record is passed in an
     * Intent extra.
     */
    public static final Creator<PaymentTransfer> CREATOR = new Creator<PaymentTransfer>() {
        @Override
        public final PaymentTransfer createFromParcel(Parcel in) {
            // Hands the whole Parcel to the Parcel constructor. That constructor consumes values
            // in the same sequence writeToParcel produced them, starting from the Parcel's current
            // position.
            return new PaymentTransfer(in);
        }

        @Override
        public final PaymentTransfer[] newArray(int size) {
            // Gives an array of the requested length with every slot null; a size of zero gives an
            // empty array.
            return new PaymentTransfer[size];
        }
    };

    /**
     * The string in each SerializedName is the JSON key Gson uses, and it may differ from the Java
     * name. Renaming a field leaves the wire format intact, but editing the key string changes
     * what the server must send and receive.
     */
    @SerializedName("peachRequestId")
    private String peachRequestId;

    /**
     * Unlike most fields here this is a primitive long, so it reads 0 rather than null when the
     * JSON omits it or the no-argument constructor is used.
     */
    @SerializedName("beneficiaryId")
    private long beneficiaryId;

    @SerializedName("beneficiaryName")
    private String beneficiaryName;

    /**
     * Boxed numeric ids such as this one stay null when the key is absent, and their getters pass
     * that null straight through.
     */
    @SerializedName("customerId")
    private Integer customerId;

    @SerializedName("customerAccountId")
    private Long customerAccountId;

    @SerializedName("billerId")
    private Long billerId;

    /**
     * The key text must match the server exactly, spelling included, or Gson leaves the field
     * null.
     */
    @SerializedName("billerTransationId")
    private Long billerTransationId;

    @SerializedName("billerType")
    private String billerType;

    @SerializedName("billerContent")
    private String billerContent;

    @SerializedName("rechargeId")
    private Long rechargeId;

    /**
     * The keys "fieldIds", "fieldvalue", "fieldName" and "fieldValue" are distinct. Gson keys are
     * case-sensitive, so "fieldvalue" here and "fieldValue" further down fill two separate fields
     * with their own getters and setters.
     */
    @SerializedName("fieldIds")
    private String fieldIds;

    @SerializedName("fieldvalue")
    private String fieldvalue;

    @SerializedName("productId")
    private Long productId;

    @SerializedName("customerBillerFavoriteId")
    private Long customerBillerFavoriteId;

    @SerializedName("bankId")
    private Long bankId;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("name")
    private String name;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("recentlyUsed")
    private String recentlyUsed;

    @SerializedName("mobileNo")
    private String mobileNo;

    /**
     * Marked transient, so Gson by default neither fills nor emits it, and its "mobileNo" key does
     * not compete with the field above. The value still travels through the Parcel, so it survives
     * parceling but not JSON.
     */
    @SerializedName("mobileNo")
    private transient String displayMobileNo;

    /**
     * Boxed flags such as this one are null when absent. Their getters, where present, map null to
     * FALSE, so callers see a non-null value.
     */
    @SerializedName("isDisabled")
    private Boolean isDisabled;

    @SerializedName("isAlreadyAddedToFav")
    private Boolean isAlreadyAddedToFav;

    @SerializedName("isLorsanoCustomer")
    private Boolean isLorsanoCustomer;

    @SerializedName("transactionTypeCode")
    private String transactionTypeCode;

    @SerializedName("typeCode")
    private String typeCode;

    @SerializedName("debitRemarks")
    private String debitRemarks;

    @SerializedName("creditRemarks")
    private String creditRemarks;

    /**
     * The amount is kept as a String, separate from the BigDecimal transactionAmount and murAmount
     * fields. No method in this class converts between them, so each one must be set on its own.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("isNotEditAmount")
    private Boolean isNotEditAmount;

    @SerializedName("isNotRemarksEditable")
    private Boolean isNotRemarksEditable;

    @SerializedName("transactionAmount")
    private BigDecimal transactionAmount;

    /**
     * This field and the two currency fields after it are filled from JSON or a Parcel. In code
     * the only way to change them is through the matching no-argument methods that store "MUR".
     */
    @SerializedName("transactionCurrency")
    private String transactionCurrency;

    @SerializedName("toAccountCurrency")
    private String toAccountCurrency;

    @SerializedName("fromAccountCurrency")
    private String fromAccountCurrency;

    @SerializedName("murAmount")
    private BigDecimal murAmount;

    @SerializedName("transactionDate")
    private String transactionDate;

    @SerializedName("toType")
    private String toType;

    @SerializedName("toId")
    private Integer toId;

    /**
     * Read through isConvenienceFeeApplicable; the type and value strings below are returned
     * unchanged by getConvenienceFeeType and getConvenienceFeeValue.
     */
    @SerializedName("isTipConvenienceIndicator")
    private Boolean isTipConvenienceIndicator;

    @SerializedName("tipConvenienceIndicatorType")
    private String tipConvenienceIndicatorType;

    @SerializedName("tipConvenienceIndicatorValue")
    private String tipConvenienceIndicatorValue;

    /**
     * Nested objects are stored as Parcel values, so their classes must be types that
     * Parcel.writeValue can marshal, such as Parcelable or Serializable. Otherwise writeToParcel
     * throws at runtime.
     */
    @SerializedName("creditorInformation")
    private Creditor creditorInformation;

    @SerializedName("debitorInformation")
    private Debitor debitorInformation;

    @SerializedName("qrCode")
    private String qrCode;

    @SerializedName("transactionId")
    private Long transactionId;

    @SerializedName("transactionNumber")
    private String transactionNumber;

    /**
     * The Java name differs from the JSON key: Gson fills this field from "refCode", and
     * getSelectedRechargePack returns that value.
     */
    @SerializedName("refCode")
    private String selectedRechargePack;

    @SerializedName("isValid")
    private Boolean isValid;

    @SerializedName("transactionResponse")
    private String transactionResponse;

    @SerializedName("transactionStatusCode")
    private String transactionStatusCode;

    @SerializedName("status")
    private Boolean status;

    @SerializedName("sentTo")
    private String sentTo;

    @SerializedName("fromAccountNo")
    private String fromAccountNo;

    @SerializedName("description")
    private String description;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("fieldValue")
    private String fieldValue;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("message")
    private MessageModel message;

    @SerializedName("imagePath")
    private String imagePath;

    @SerializedName("creditorType")
    private String creditorType;

    @SerializedName("pushMessageId")
    private String pushMessageId;

    /**
     * Expose only has an effect when the Gson instance is built to require it. In that mode only
     * the fields carrying Expose, from here to the end of the list, would be serialized or
     * deserialized.
     */
    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("dependentId")
    @Expose
    private Integer dependentId;

    @SerializedName("isDeregistered")
    @Expose
    private Boolean isDeregistered;

    @SerializedName("isAirbox")
    @Expose
    private Boolean isAirbox;

    @SerializedName("isAirtime")
    @Expose
    private Boolean isAirtime;

    /**
     * Bound to the exact key "field62AditionalInfoData", while the getter is named
     * getAdditionalInfo. Changing the key string here changes which JSON property Gson matches.
     */
    @SerializedName("field62AditionalInfoData")
    @Expose
    private Field62AdditionalInfo field62AdditionalInfoModel;

    /**
     * Leaves every reference field null and beneficiaryId at 0. Callers then fill fields through
     * setters, or Gson fills them from JSON.
     */
    public PaymentTransfer() { }

    /**
     * Each readValue consumes a type tag and then the value that writeValue stored, so the reads
     * must follow writeToParcel one for one. Moving or dropping a single line shifts every later
     * value, which makes a cast fail with ClassCastException or puts data into the wrong field.
     */
    public PaymentTransfer(Parcel in) {
        this.peachRequestId = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the primitive into a Long, so it comes back as a Long and is unboxed
        // into the long field.
        this.beneficiaryId = (Long) in.readValue(Long.class.getClassLoader());
        this.beneficiaryName = (String) in.readValue(String.class.getClassLoader());
        this.customerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customerAccountId = (Long) in.readValue(Long.class.getClassLoader());
        this.billerId = (Long) in.readValue(Long.class.getClassLoader());
        this.billerTransationId = (Long) in.readValue(Long.class.getClassLoader());
        this.billerType = (String) in.readValue(String.class.getClassLoader());
        this.billerContent = (String) in.readValue(String.class.getClassLoader());
        this.rechargeId = (Long) in.readValue(Long.class.getClassLoader());
        this.fieldIds = (String) in.readValue(String.class.getClassLoader());
        this.fieldvalue = (String) in.readValue(String.class.getClassLoader());
        this.productId = (Long) in.readValue(Long.class.getClassLoader());
        this.customerBillerFavoriteId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankId = (Long) in.readValue(Long.class.getClassLoader());
        this.bankName = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.nickName = (String) in.readValue(String.class.getClassLoader());
        this.accountNo = (String) in.readValue(String.class.getClassLoader());
        this.recentlyUsed = (String) in.readValue(String.class.getClassLoader());
        this.mobileNo = (String) in.readValue(String.class.getClassLoader());
        // The transient display number is restored here, so it survives parceling even though Gson
        // ignores it.
        this.displayMobileNo = (String) in.readValue(String.class.getClassLoader());
        this.isDisabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isAlreadyAddedToFav = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isLorsanoCustomer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.transactionTypeCode = (String) in.readValue(String.class.getClassLoader());
        this.typeCode = (String) in.readValue(String.class.getClassLoader());
        this.debitRemarks = (String) in.readValue(String.class.getClassLoader());
        this.creditRemarks = (String) in.readValue(String.class.getClassLoader());
        this.amount = (String) in.readValue(String.class.getClassLoader());
        this.isNotEditAmount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isNotRemarksEditable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // BigDecimal is not one of Parcel's dedicated types, so it travels through Java
        // serialization as a Serializable value.
        this.transactionAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.transactionCurrency = (String) in.readValue(String.class.getClassLoader());
        this.toAccountCurrency = (String) in.readValue(String.class.getClassLoader());
        this.fromAccountCurrency = (String) in.readValue(String.class.getClassLoader());
        this.murAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.transactionDate = (String) in.readValue(String.class.getClassLoader());
        this.toType = (String) in.readValue(String.class.getClassLoader());
        this.toId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTipConvenienceIndicator = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tipConvenienceIndicatorType = (String) in.readValue(String.class.getClassLoader());
        this.tipConvenienceIndicatorValue = (String) in.readValue(String.class.getClassLoader());
        // Passing the nested class's own class loader lets Parcel resolve Creditor, and Debitor on
        // the next line, when rebuilding them.
        this.creditorInformation = (Creditor) in.readValue(Creditor.class.getClassLoader());
        this.debitorInformation = (Debitor) in.readValue(Debitor.class.getClassLoader());
        this.qrCode = (String) in.readValue(String.class.getClassLoader());
        this.transactionId = (Long) in.readValue(Long.class.getClassLoader());
        this.transactionNumber = (String) in.readValue(String.class.getClassLoader());
        this.selectedRechargePack = (String) in.readValue(String.class.getClassLoader());

        this.isValid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.transactionResponse = (String) in.readValue(String.class.getClassLoader());
        this.transactionStatusCode = (String) in.readValue(String.class.getClassLoader());
        this.status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.sentTo = (String) in.readValue(String.class.getClassLoader());
        this.fromAccountNo = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.referenceNumber = (String) in.readValue(String.class.getClassLoader());
        this.fieldName = (String) in.readValue(String.class.getClassLoader());
        this.fieldValue = (String) in.readValue(String.class.getClassLoader());
        this.requestId = (String) in.readValue(String.class.getClassLoader());
        this.message = (MessageModel) in.readValue(MessageModel.class.getClassLoader());
        this.imagePath = (String) in.readValue(String.class.getClassLoader());
        this.creditorType = (String) in.readValue(String.class.getClassLoader());
        this.pushMessageId = (String) in.readValue(String.class.getClassLoader());
        this.emailId = (String) in.readValue(String.class.getClassLoader());
        this.dependentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDeregistered = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isAirbox = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isAirtime = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // This must stay the last read because it matches the last write. Any field added later
        // goes at the end of both lists, in the same position.
        this.field62AdditionalInfoModel = (Field62AdditionalInfo) in.readValue(Field62AdditionalInfo.class.getClassLoader());
    }

    public final String getMobileNo() {
        // Returns the JSON-backed number, which is separate from getDisplayMobileNo.
        return mobileNo;
    }

    public final void setField62AdditionalInfoModel(Field62AdditionalInfo field62AdditionalInfoModel) {
        this.field62AdditionalInfoModel = field62AdditionalInfoModel;
    }

    public final BigDecimal getMurAmount() {
        return murAmount;
    }

    public final void setFieldIds(String fieldIds) {
        this.fieldIds = fieldIds;
    }

    public final String getName() {
        return name;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public final Boolean getIsNotEditAmount() {
        // Returns FALSE when the flag was never set. For example, JSON without "isNotEditAmount"
        // yields FALSE, and an explicit true is returned as TRUE.
        return isNotEditAmount != null ? isNotEditAmount : Boolean.FALSE;
    }

    public final void setFieldvalue(String fieldvalue) {
        this.fieldvalue = fieldvalue;
    }

    public final Boolean getIsNotRemarksEditable() {
        // Same null-to-FALSE rule as getIsNotEditAmount, applied to the remarks flag.
        return isNotRemarksEditable != null ? isNotRemarksEditable : Boolean.FALSE;
    }

    public final void setFromAccountCurrencyMur() {
        // Takes no argument: it always stores the three-letter code "MUR", and it is the only
        // method that changes fromAccountCurrency.
        this.fromAccountCurrency = "MUR";
    }

    public final String getPeachRequestId() {
        return peachRequestId;
    }

    public final void setFromAccountNo(String fromAccountNo) {
        this.fromAccountNo = fromAccountNo;
    }

    public final Long getProductId() {
        return productId;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final String getPushMessageId() {
        return pushMessageId;
    }

    public final void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public final String getQrCode() {
        return qrCode;
    }

    public final void setMessage(MessageModel message) {
        this.message = message;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public final String getSelectedRechargePack() {
        // Returns the value Gson read from the "refCode" key, or whatever setSelectedRechargePack
        // last stored.
        return selectedRechargePack;
    }

    public final void setMurAmount(BigDecimal murAmount) {
        this.murAmount = murAmount;
    }

    public final String getSentTo() {
        return sentTo;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Boolean getStatus() {
        // A null status is reported as FALSE, so callers cannot tell an absent status from an
        // explicit false.
        return status != null ? status : Boolean.FALSE;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final Boolean isConvenienceFeeApplicable() {
        // Reads isTipConvenienceIndicator; null becomes FALSE, so a missing indicator means the
        // fee is treated as not applicable.
        return isTipConvenienceIndicator != null ? isTipConvenienceIndicator : Boolean.FALSE;
    }

    public final void setIsNotEditAmount(Boolean isNotEditAmount) {
        this.isNotEditAmount = isNotEditAmount;
    }

    public final String getConvenienceFeeType() {
        // Returns the raw type string, or null when unset; it is not checked against
        // isConvenienceFeeApplicable.
        return tipConvenienceIndicatorType;
    }

    public final void setIsNotRemarksEditable(Boolean isNotRemarksEditable) {
        this.isNotRemarksEditable = isNotRemarksEditable;
    }

    public final String getConvenienceFeeValue() {
        // Returns the raw string form of the fee value, or null. It is not parsed here.
        return tipConvenienceIndicatorValue;
    }

    public final void setPeachRequestId(String peachRequestId) {
        this.peachRequestId = peachRequestId;
    }

    public final String getTransactionDate() {
        return transactionDate;
    }

    public final void setProductId(Long productId) {
        this.productId = productId;
    }

    public final Long getTransactionId() {
        return transactionId;
    }

    public final void setPushMessageId(String pushMessageId) {
        this.pushMessageId = pushMessageId;
    }

    public final String getTransactionNumber() {
        return transactionNumber;
    }

    public final void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public final String getTransactionResponse() {
        return transactionResponse;
    }

    public final void setRecentlyUsed(String recentlyUsed) {
        this.recentlyUsed = recentlyUsed;
    }

    public final String getTransactionStatusCode() {
        return transactionStatusCode;
    }

    public final void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public final String getTransactionTypeCode() {
        return transactionTypeCode;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final String getTypeCode() {
        return typeCode;
    }

    public final void setSelectedRechargePack(String selectedRechargePack) {
        this.selectedRechargePack = selectedRechargePack;
    }

    public final void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public final void setSentTo(String sentTo) {
        this.sentTo = sentTo;
    }

    public final void setIsAirbox(Boolean isAirbox) {
        this.isAirbox = isAirbox;
    }

    public final void setStatus(Boolean status) {
        this.status = status;
    }

    public final String getAccountNo() {
        return accountNo;
    }

    public final void setIsAirtime(Boolean isAirtime) {
        this.isAirtime = isAirtime;
    }

    public final void setIsTipConvenienceIndicator(Boolean isTipConvenienceIndicator) {
        this.isTipConvenienceIndicator = isTipConvenienceIndicator;
    }

    public final Boolean getIsAirbox() {
        // Maps null to FALSE like the other flag getters; the airtime flag below follows the same
        // rule.
        return isAirbox != null ? isAirbox : Boolean.FALSE;
    }

    public final void markAlreadyAddedToFav() {
        // Can only set TRUE. No method in this class sets the flag back to false; only a Parcel or
        // JSON can carry another value in.
        this.isAlreadyAddedToFav = Boolean.TRUE;
    }

    public final void setTipConvenienceIndicatorType(String tipConvenienceIndicatorType) {
        this.tipConvenienceIndicatorType = tipConvenienceIndicatorType;
    }

    public final Boolean getIsAirtime() {
        return isAirtime != null ? isAirtime : Boolean.FALSE;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setTipConvenienceIndicatorValue(String tipConvenienceIndicatorValue) {
        this.tipConvenienceIndicatorValue = tipConvenienceIndicatorValue;
    }

    public final Boolean getIsAlreadyAddedToFav() {
        // An unset favourite flag reads as FALSE until markAlreadyAddedToFav runs or incoming data
        // sets it.
        return isAlreadyAddedToFav != null ? isAlreadyAddedToFav : Boolean.FALSE;
    }

    public final void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public final void setToAccountCurrencyMur() {
        // Like the other currency methods, it takes no argument and writes the fixed code "MUR".
        this.toAccountCurrency = "MUR";
    }

    @Override
    public final int describeContents() {
        // Zero means none of the written values contain file descriptors.
        return 0;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setToType(String toType) {
        this.toType = toType;
    }

    public final Long getBankId() {
        // Returns a boxed id that may be null; getBeneficiaryId below returns a primitive that
        // defaults to 0.
        return bankId;
    }

    public final void setBeneficiaryId(long beneficiaryId) {
        // Takes a primitive, so the beneficiary id cannot be cleared back to an absent state.
        this.beneficiaryId = beneficiaryId;
    }

    public final void setTransactionAmount(BigDecimal transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public final long getBeneficiaryId() {
        return beneficiaryId;
    }

    public final void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public final void setTransactionCurrencyMur() {
        // Sets the transaction currency to "MUR"; no setter accepts another code.
        this.transactionCurrency = "MUR";
    }

    public final String getBillerContent() {
        return billerContent;
    }

    public final void setBillerContent(String billerContent) {
        this.billerContent = billerContent;
    }

    public final void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public final Long getBillerId() {
        return billerId;
    }

    public final void setBillerId(Long billerId) {
        this.billerId = billerId;
    }

    public final void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public final Long getBillerTransationId() {
        return billerTransationId;
    }

    public final void setBillerTransationId(Long billerTransationId) {
        this.billerTransationId = billerTransationId;
    }

    public final void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public final String getBillerType() {
        return billerType;
    }

    public final void setBillerType(String billerType) {
        this.billerType = billerType;
    }

    public final void setTransactionResponse(String transactionResponse) {
        this.transactionResponse = transactionResponse;
    }

    public final String getCreditRemarks() {
        return creditRemarks;
    }

    public final void setCreditRemarks(String creditRemarks) {
        this.creditRemarks = creditRemarks;
    }

    public final void setTransactionStatusCode(String transactionStatusCode) {
        this.transactionStatusCode = transactionStatusCode;
    }

    public final Creditor getCreditorInformation() {
        // Returns the stored nested object itself, so changes made through it are visible in this
        // record.
        return creditorInformation;
    }

    public final void setCreditorInformation(Creditor creditorInformation) {
        this.creditorInformation = creditorInformation;
    }

    public final void setTransactionTypeCode(String transactionTypeCode) {
        this.transactionTypeCode = transactionTypeCode;
    }

    public final String getCreditorType() {
        return creditorType;
    }

    public final void setCreditorType(String creditorType) {
        this.creditorType = creditorType;
    }

    public final void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public final Long getCustomerAccountId() {
        return customerAccountId;
    }

    public final void setCustomerAccountId(Long customerAccountId) {
        this.customerAccountId = customerAccountId;
    }

    public final Long getCustomerBillerFavoriteId() {
        return customerBillerFavoriteId;
    }

    public final void setCustomerBillerFavoriteId(Long customerBillerFavoriteId) {
        this.customerBillerFavoriteId = customerBillerFavoriteId;
    }

    public final String getDebitRemarks() {
        return debitRemarks;
    }

    public final void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public final Debitor getDebitorInformation() {
        return debitorInformation;
    }

    public final void setDebitRemarks(String debitRemarks) {
        this.debitRemarks = debitRemarks;
    }

    public final String getDisplayMobileNo() {
        // Reads the transient field, not mobileNo. The two are never copied into each other here,
        // so each must be set on its own.
        return displayMobileNo;
    }

    public final void setDebitorInformation(Debitor debitorInformation) {
        this.debitorInformation = debitorInformation;
    }

    public final Boolean getIsLorsanoCustomer() {
        // Null maps to FALSE, as with the other flag getters.
        return isLorsanoCustomer != null ? isLorsanoCustomer : Boolean.FALSE;
    }

    public final void setDependentId(Integer dependentId) {
        this.dependentId = dependentId;
    }

    public final Field62AdditionalInfo getAdditionalInfo() {
        // Returns the object stored from the "field62AditionalInfoData" key, or null when absent.
        return field62AdditionalInfoModel;
    }

    public final void setIsDeregistered(Boolean isDeregistered) {
        this.isDeregistered = isDeregistered;
    }

    public final String getFieldIds() {
        return fieldIds;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getFieldValue() {
        return fieldValue;
    }

    public final void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    // Write order must match the read order of the Parcel constructor.
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null tag and read back as null, so nullable fields need no
        // special handling here. The flags argument is not consulted.
        dest.writeValue(peachRequestId);
        // The primitive long is boxed to a Long here, which is why the constructor reads a Long
        // for this slot.
        dest.writeValue(beneficiaryId);
        dest.writeValue(beneficiaryName);
        dest.writeValue(customerId);
        dest.writeValue(customerAccountId);
        dest.writeValue(billerId);
        dest.writeValue(billerTransationId);
        dest.writeValue(billerType);
        dest.writeValue(billerContent);
        dest.writeValue(rechargeId);
        dest.writeValue(fieldIds);
        dest.writeValue(fieldvalue);
        dest.writeValue(productId);
        dest.writeValue(customerBillerFavoriteId);
        dest.writeValue(bankId);
        dest.writeValue(bankName);
        dest.writeValue(name);
        dest.writeValue(nickName);
        dest.writeValue(accountNo);
        dest.writeValue(recentlyUsed);
        dest.writeValue(mobileNo);
        // Writing the transient field keeps it in the Parcel even though JSON never carries it.
        dest.writeValue(displayMobileNo);
        dest.writeValue(isDisabled);
        dest.writeValue(isAlreadyAddedToFav);
        dest.writeValue(isLorsanoCustomer);
        dest.writeValue(transactionTypeCode);
        dest.writeValue(typeCode);
        dest.writeValue(debitRemarks);
        dest.writeValue(creditRemarks);
        dest.writeValue(amount);
        dest.writeValue(isNotEditAmount);
        dest.writeValue(isNotRemarksEditable);
        // Written as a Serializable, like murAmount further down, so the matching reads get a
        // BigDecimal back.
        dest.writeValue(transactionAmount);
        dest.writeValue(transactionCurrency);
        dest.writeValue(toAccountCurrency);
        dest.writeValue(fromAccountCurrency);
        dest.writeValue(murAmount);
        dest.writeValue(transactionDate);
        dest.writeValue(toType);
        dest.writeValue(toId);
        dest.writeValue(isTipConvenienceIndicator);
        dest.writeValue(tipConvenienceIndicatorType);
        dest.writeValue(tipConvenienceIndicatorValue);
        // If the runtime class of a nested value is not a type Parcel can marshal, this call
        // throws and no later field is written.
        dest.writeValue(creditorInformation);
        dest.writeValue(debitorInformation);
        dest.writeValue(qrCode);
        dest.writeValue(transactionId);
        dest.writeValue(transactionNumber);
        dest.writeValue(selectedRechargePack);
        dest.writeValue(isValid);
        dest.writeValue(transactionResponse);
        dest.writeValue(transactionStatusCode);
        dest.writeValue(status);
        dest.writeValue(sentTo);
        dest.writeValue(fromAccountNo);
        dest.writeValue(description);
        dest.writeValue(referenceNumber);
        dest.writeValue(fieldName);
        dest.writeValue(fieldValue);
        dest.writeValue(requestId);
        dest.writeValue(message);
        dest.writeValue(imagePath);
        dest.writeValue(creditorType);
        dest.writeValue(pushMessageId);
        dest.writeValue(emailId);
        dest.writeValue(dependentId);
        dest.writeValue(isDeregistered);
        dest.writeValue(isAirbox);
        dest.writeValue(isAirtime);
        // The final write, paired with the final read in the Parcel constructor.
        dest.writeValue(field62AdditionalInfoModel);
    }

    public final String getFieldvalue() {
        // Returns the lower-case "fieldvalue" key's field; getFieldValue returns the camel-case
        // one.
        return fieldvalue;
    }

    public final void setDisplayMobileNo(String displayMobileNo) {
        // This is the only setter for the transient display number. Set it after creating the
        // record from JSON if the value is needed, because Gson leaves it null.
        this.displayMobileNo = displayMobileNo;
    }

    public final String getFromAccountNo() {
        return fromAccountNo;
    }

    public final void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final void setIsLorsanoCustomer(Boolean isLorsanoCustomer) {
        // Stores the flag as given, null included; getIsLorsanoCustomer later reports that null as
        // FALSE.
        this.isLorsanoCustomer = isLorsanoCustomer;
    }
}

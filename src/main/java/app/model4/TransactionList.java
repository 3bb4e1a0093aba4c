/*
 * Holds one page of TransactionItem records with a row count, read by Gson from "transactionLists"
 * and "rowCount". Parcelling first writes the list with writeList, which records each element's
 * class so the constructor's readList can rebuild it through TransactionItem's CREATOR. It then
 * writes the count with writeValue, so a null rowCount survives.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TransactionList implements Parcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TransactionList> CREATOR = new Parcelable.Creator() {

        @Override
        public TransactionList createFromParcel(Parcel in) {
            return new TransactionList(in);
        }

        @Override
        public TransactionList[] newArray(int size) {
            return (new TransactionList[size]);
        }

    };

    /**
     * The explicit null initializer means an object built from JSON without this key has a null
     * list.
     */
    @SerializedName("transactionLists")
    private List<TransactionItem> transactionLists = null;
    @SerializedName("rowCount")
    private Integer rowCount;

    public TransactionList() {
    }

    @SuppressWarnings("unchecked")
    public TransactionList(Parcel in) {
        // The constructor starts from a fresh ArrayList that readList fills, so after parcelling
        // getTransactionLists never returns null, even when the list was null when written.
        transactionLists = new ArrayList<>();
        in.readList(transactionLists, TransactionItem.class.getClassLoader());
        rowCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getRowCount() {
        return rowCount;
    }

    public List<TransactionItem> getTransactionLists() {
        return transactionLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(transactionLists);
        dest.writeValue(rowCount);
    }

}

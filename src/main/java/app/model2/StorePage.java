/*
 * Carries a page number and a store name, serialized by Gson and passed as an Android Parcelable.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class StorePage
implements Parcelable {

	@SerializedName("pageNo")
	private Integer pageNo;

	/**
	 * This JSON key starts with a capital S, "StoreName", unlike the other keys here, so Gson
	 * matches only that exact casing.
	 */
	@SerializedName("StoreName")
	private String storeName;

	public static final Creator<StorePage> CREATOR = new Creator<StorePage>() {

		@Override
		public final StorePage createFromParcel(Parcel in) {

			return new StorePage(in);
		}

		@Override
		public final StorePage[] newArray(int size) {

			return new StorePage[size];
		}
	};

	public StorePage() {
	}

	public StorePage(Parcel in) {

		// Reads the page number and then the store name, the order writeToParcel uses. Because
		// pageNo is boxed, a null page number is restored as null rather than 0.
		this.pageNo = (Integer) in.readValue(Integer.class.getClassLoader());
		this.storeName = (String) in.readValue(String.class.getClassLoader());
	}

	public final void setPageNo(Integer pageNo) {

		this.pageNo = pageNo;
	}

	public final void setStoreName(String storeName) {

		this.storeName = storeName;
	}

	@Override
	public final int describeContents() {

		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(pageNo);
		dest.writeValue(storeName);
	}
}

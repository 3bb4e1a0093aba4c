/*
 * Holds a list of articles parsed from the JSON key news and passes it through a Parcel.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class NewsList implements Parcelable {

    @SerializedName("news")
    @Expose
    private List<ArticleModel> news = null;

    public NewsList() {
    }


    public NewsList(Parcel in) {
        // readList appends into the list it is given, so a fresh ArrayList is created first. A
        // null list written by writeList reads back as an empty list, not as null.
        this.news = new ArrayList<>();
        in.readList(this.news, ArticleModel.class.getClassLoader());
    }


    public List<ArticleModel> getNews() {
        return news;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(news);
    }

    public static final Parcelable.Creator<NewsList> CREATOR = new Parcelable.Creator<NewsList>() {
        @Override
        public NewsList createFromParcel(Parcel source) {
            return new NewsList(source);
        }

        @Override
        public NewsList[] newArray(int size) {
            return new NewsList[size];
        }
    } ;

}

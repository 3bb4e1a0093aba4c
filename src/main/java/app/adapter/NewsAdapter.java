/*
 * Lists news articles, each row showing the article's category as a headline, its title, a
 * category icon and an optional underlined Read More link. The caller fills the public articles
 * list; binding picks the icon from the category name and shows the link only for URLs that
 * contain http. A tap anywhere on a row sends the whole article to the listener in a Bundle tagged
 * with its source.
 */
package app.adapter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.utils.R;

import java.util.List;
import java.util.Locale;

import app.databinding2.NewsBindingBase;

import app.model4.ArticleModel;

import app.util.RecyclerUtils;

import app.listeners.BillerEventListener;

public final class NewsAdapter extends RecyclerView.Adapter
{

    public BillerEventListener listener;

    /**
     * Set from outside; null gives zero rows.
     */
    public List<ArticleModel> articles;

    public NewsAdapter(BillerEventListener listener){
        this.listener = listener;
    }

    @Override
    public final int getItemCount(){
        if(articles == null) return 0;
        return articles.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        NewsBindingBase itemView =
            (NewsBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.lorsano.payment.R.layout.item_view_latest_news, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        final ArticleModel article = articles.get(position);
        viewHolder.binding.invalidateAll();
        viewHolder.binding.executePendingBindings();

        viewHolder.itemView.setOnClickListener(viewHolder);

        viewHolder.binding.headlineText.setText(article.getAttributes().getCategory());
        viewHolder.binding.descriptionText.setText(article.getTitle());

        String start = "<u>Read More</u>";

        viewHolder.binding.readMoreText.setText(Html.fromHtml(start));

        // The link shows only when the URL is non-null, non-empty and contains http; for example a
        // bare path such as /story fails the last test and the link is hidden.
        if(article.getUrl() != null && !TextUtils.isEmpty(article.getUrl()) && article.getUrl()
                                                                                      .contains("http"))
            viewHolder.binding.readMoreText.setVisibility(View.VISIBLE);
        else
            viewHolder.binding.readMoreText.setVisibility(View.GONE);

        // Lower-casing with Locale.ROOT keeps the match independent of the device language, so
        // Sports and SPORTS both select the sports icon.
        String type = article.getAttributes().getCategory().toLowerCase(Locale.ROOT);

        switch(type){
            case "weather":
                viewHolder.binding.iconImage.setImageResource(R.drawable.wrapper_weather);
                break;
            case "sports":
                viewHolder.binding.iconImage.setImageResource(R.drawable.wrapper_sports);
                break;
            case "entertainment":
                viewHolder.binding.iconImage.setImageResource(R.drawable.wrapper_ic_entertainment);
                break;
            case "lifestyle":
                viewHolder.binding.iconImage.setImageResource(R.drawable.wrapper_ic_lifestyle);
                break;
            case "news":
                viewHolder.binding.iconImage.setImageResource(R.drawable.wrapper_ic_news);
                break;
            // Unknown categories reuse the news icon, so every row gets an image even after
            // recycling.
            default:
                viewHolder.binding.iconImage.setImageResource(R.drawable.wrapper_ic_news);
        }
    }

    public final class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public final NewsBindingBase binding;

        public NewsViewHolder(NewsBindingBase binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){
            // Starts from a bundle with cameFrom set to LatestNewsAdapterItemClicked and adds the
            // article looked up by its current adapter position.
            Bundle bundle = RecyclerUtils.createBundle("cameFrom", "LatestNewsAdapterItemClicked");
            bundle.putParcelable("latestNewsModel", articles.get(getAdapterPosition()));
            listener.onItemClick(bundle);
        }
    }
}

/*
 * RecyclerView adapter for offers, where each row is inflated from item_view_great_deals, shows
 * the offer image and reports taps to a BillerEventListener. Binding resolves the image path
 * against ApiCallbacks.baseUrl and loads it with a Picasso instance built on a downloader from
 * ApiClientFactory. An offer with a null or empty image path gets a grey drawable instead. Taps
 * send a Bundle with cameFrom set to OffersAdapterItemClicked and the offer stored under
 * OffersModel.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.utils.R;

import java.util.List;
import java.util.Objects;

import app.api.ApiCallbacks;

import app.util.RecyclerUtils;

import app.listeners.BillerEventListener;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.main.ApiClientFactory;
import app.main.ImageUtils;
import app.main.ProfileItemBinder;

import app.databinding2.CloseIconBinding;

import app.model4.Offer;

public final class OffersAdapter extends RecyclerView.Adapter {
    public List<Offer> items;
    public BillerEventListener listener;

    public OffersAdapter(BillerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OffersHolder offersHolder = (OffersHolder) viewHolder;
        Offer offersModel = this.items.get(position);

        offersHolder.binding.refreshViews();
        offersHolder.binding.executePendingBindings();

        // The click listener is set again on every bind, and the holder reads its position only
        // when clicked.
        offersHolder.itemView.setOnClickListener(offersHolder);

        ImageUtils imageUtils = ImageUtils.getInstance();
        Context context = offersHolder.binding.closeImage.getContext();
        String imagePath = offersModel.getOfferImage();
        AppCompatImageView imageView = offersHolder.binding.closeImage;
        Objects.requireNonNull(imageUtils);
        if (imagePath != null && !imagePath.equals("")) {
            // Backslashes become forward slashes, and a path that does not already contain the
            // base URL gets it prefixed. For example, with a non-empty baseUrl B, the path
            // img\offer.png becomes B followed by img/offer.png. When baseUrl is empty, the path
            // is used as it stands.
            String strHdp = imagePath.replace("\\", "/");
            if (!TextUtils.isEmpty(ApiCallbacks.baseUrl) && !strHdp.contains(ApiCallbacks.baseUrl))
                strHdp = ApiCallbacks.baseUrl + strHdp;
            if (imageView != null && imageView.getContext() != null) {
                Context viewContext = imageView.getContext();
                if (viewContext == null) {
                    throw new IllegalArgumentException("Context must not be null.");
                }
                Context applicationContext = viewContext.getApplicationContext();
                Downloader apiService1 = ApiClientFactory.getInstance().buildClient();
                // A new Picasso instance is built for each bound row, on the application context
                // rather than the view's, using the downloader supplied by ApiClientFactory.
                Picasso viewRefresher = new Picasso.Builder(applicationContext).downloader(apiService1).build();
                RequestCreator img = viewRefresher.load(strHdp);
                // noFade() is set before into() starts the request.
                img.noFade();
                // noFade is applied before into starts the load, and ProfileItemBinder receives
                // the view, the holder's context and this Picasso instance as the load callback.
                img.into(imageView, new ProfileItemBinder(imageView, context, viewRefresher));
            }
        } else imageView.setImageResource(R.drawable.background_offers_grey);
    }

    @Override
    public final int getItemCount() {
        List<Offer> list = this.items;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        CloseIconBinding binding = (CloseIconBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.lorsano.payment.R.layout.item_view_great_deals, parent, false);

        return new OffersHolder(binding);
    }

    public final class OffersHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CloseIconBinding binding;

        public OffersHolder(CloseIconBinding view) {
            super(view.getRoot());
            this.binding = view;
        }

        @Override
        public final void onClick(View view) {
            // The Bundle starts with the cameFrom marker so the listener can tell where the click
            // came from; the offer at the clicked position is then added.
            Bundle bundle = RecyclerUtils.createBundle("cameFrom", "OffersAdapterItemClicked");
            bundle.putParcelable("OffersModel", OffersAdapter.this.items.get(getAdapterPosition()));
            OffersAdapter.this.listener.onItemClick(bundle);
        }
    }
}

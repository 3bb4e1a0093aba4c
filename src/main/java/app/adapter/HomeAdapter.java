/*
 * Drives a home screen list that can show favourite billers, plain biller rows or a single
 * underlined View all link, each with its own layout and holder. setItems stamps one view type on
 * every item, then getItemViewType reads that stamp back, onCreateViewHolder picks the layout for
 * it and onBindViewHolder casts the holder to the matching class. Every holder reports taps to the
 * shared listener as a Bundle whose OnBillerItemClick entry names the source, so the listener can
 * tell a View all tap from a biller tap.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import app.databinding2.AbstractScanBinding;
import app.databinding2.AbstractViewAllBinding;
import app.databinding2.BillerItemBinding2;

import app.main.ImageUtils;

import app.model4.BillerFavorite;

import app.util.RecyclerUtils;

import app.listeners.BillerEventListener;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public Context            context;
    public BillerEventListener listener;
    /**
     * Each item carries its own viewType field, which must be 1, 2 or 3 for the row to get a
     * layout and a binding.
     */
    public List<BillerFavorite> items;

    public HomeAdapter(Context context, BillerEventListener listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * Takes a raw list and casts each element to BillerFavorite, so any other element type throws
     * a ClassCastException before the list is stored. Since one value is written to all items, a
     * single call yields rows of only one kind; for example setItems(list, 1) turns every row into
     * a favourite biller card.
     */
    public final void setItems(List items, int viewType){
        for(int i = 0; i < items.size(); i++){
            BillerFavorite item = (BillerFavorite) items.get(i);
            item.viewType = viewType;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount(){
        if(items == null) return 0;
        return items.size();
    }

    @Override
    public final int getItemViewType(int position){
        // Types 1, 2 and 3 pass through unchanged; any other value gives -1, which no case in
        // onCreateViewHolder handles.
        switch(items.get(position).viewType){
            case 1:
                return 1;
            case 3:
                return 3;
            case 2:
                return 2;
        }
        return -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RecyclerView.ViewHolder holder = null;
        // 1 is a favourite biller card, 2 a plain biller row using the same layout as
        // BillerAdapter, 3 the View all link.
        switch(viewType){
            case 1:
                BillerItemBinding2 billerItemBinding =
                    (BillerItemBinding2) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_fav_billers, parent, false);
                holder = new FavBillerViewHolder(billerItemBinding);
                break;
            case 2:
                AbstractScanBinding scanBinding =
                    (AbstractScanBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_billers, parent, false);
                holder = new BillerItemViewHolder(scanBinding);
                break;
            case 3:
                AbstractViewAllBinding viewAllBinding =
                    (AbstractViewAllBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_all, parent, false);
                holder = new ViewAllViewHolder(viewAllBinding);
                break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        BillerFavorite item = items.get(position);
        // Switches on the item's own viewType, which matches getItemViewType for 1 to 3, so each
        // cast below meets the holder created for that type.
        if(item != null){
            switch(item.viewType){
                case 1:
                    FavBillerViewHolder favHolder = ((FavBillerViewHolder) holder);

                    favHolder.binding.executePendingBindings();
                    favHolder.binding.invalidateAll();

                    favHolder.itemView.setOnClickListener(favHolder);
                    favHolder.binding.billerNameText.setText(item.getName());
                    ImageUtils.getInstance()
                              .loadPathInto(item.getBillerLogoPath(), favHolder.binding.logoImage);
                    break;
                case 2:
                    BillerItemViewHolder itemHolder = ((BillerItemViewHolder) holder);

                    itemHolder.binding.executePendingBindings();
                    itemHolder.binding.invalidateAll();

                    itemHolder.itemView.setOnClickListener(itemHolder);
                    itemHolder.binding.tvLabel.setText(item.getName());
                    ImageUtils.getInstance()
                              .loadPathInto(item.getBillerLogoPath(), itemHolder.binding.ivIcon);
                    break;
                case 3:
                    ViewAllViewHolder viewHolder = ((ViewAllViewHolder) holder);
                    // The remote-config label is wrapped in u tags so Html.fromHtml renders it
                    // underlined.
                    String str = "<u>" + FirebaseRemoteConfig.getInstance().getString("lbl_view_all") + "</u>";

                    viewHolder.binding.executePendingBindings();
                    viewHolder.binding.invalidateAll();

                    viewHolder.itemView.setOnClickListener(viewHolder);
                    viewHolder.binding.tvViewAll.setText(Html.fromHtml(str));
                    break;
            }
        }
    }

    public final class ViewAllViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public AbstractViewAllBinding binding;

        public ViewAllViewHolder(AbstractViewAllBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){
            // Sends only the OnViewAllClick tag with no BillerModel, unlike the two biller
            // holders.
            Bundle bundle = RecyclerUtils.createBundle("OnBillerItemClick", "OnViewAllClick");
            listener.onItemClick(bundle);
        }
    }

    public final class FavBillerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public BillerItemBinding2 binding;

        public FavBillerViewHolder(BillerItemBinding2 binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){
            Bundle bundle = new Bundle();
            // Sends the tapped item under BillerModel with the tag OnFavBillerClick.
            bundle.putParcelable("BillerModel", items.get(getAdapterPosition()));
            bundle.putString("OnBillerItemClick", "OnFavBillerClick");
            listener.onItemClick(bundle);
        }
    }

    public final class BillerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public AbstractScanBinding binding;

        public BillerItemViewHolder(AbstractScanBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){
            Bundle bundle = new Bundle();
            bundle.putParcelable("BillerModel", items.get(getAdapterPosition()));
            // Plain biller rows send the same OnFavBillerClick tag as favourite cards, so the
            // listener sees both kinds of tap alike.
            bundle.putString("OnBillerItemClick", "OnFavBillerClick");
            listener.onItemClick(bundle);
        }
    }
}

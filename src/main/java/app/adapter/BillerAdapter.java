/*
 * Lists billers, each row showing a name and a logo, and reports a tap on a row's container to the
 * listener as a Bundle. The caller fills the public billers list, and stable ids come from each
 * biller's id.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model4.BillerModel;
import app.databinding2.AbstractScanBinding;
import app.main.ImageUtils;

import com.lorsano.payment.R;

import app.listeners.BillerEventListener;

import java.util.List;

public final class BillerAdapter extends RecyclerView.Adapter
{

    public Context            context;
    public BillerEventListener listener;
    public List<BillerModel>  billers;

    public BillerAdapter(Context context, BillerEventListener listener){
        this.context = context;
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * Every position is its own view type, so a holder is only reused for a row at the same
     * position, never for another row.
     */
    @Override
    public final int getItemViewType(int position){
        return position;
    }

    /**
     * With stable ids on, billerId must differ between rows and stay the same for a biller while
     * the list is shown.
     */
    @Override
    public final long getItemId(int position){
        return billers.get(position).getBillerId();
    }

    @Override
    public final int getItemCount(){
        if(billers == null) return 0;
        return billers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        AbstractScanBinding billerBinding =
            (AbstractScanBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                    R.layout.item_view_billers,
                                    parent, false);
        return new BillerViewHolder(billerBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        final BillerViewHolder viewHolder = (BillerViewHolder) holder;

        final BillerModel biller = billers.get(position);
        viewHolder.binding.executePendingBindings();
        viewHolder.binding.invalidateAll();

        viewHolder.binding.tvLabel.setText(biller.getName());
        // Taps land on the container view, and onClick checks for that view before building the
        // bundle.
        viewHolder.binding.rlContainer.setOnClickListener(viewHolder);
        ImageUtils.getInstance().loadPathInto(biller.getBillerLogoPath(), viewHolder.binding.ivIcon);
    }

    public final class BillerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public AbstractScanBinding binding;

        public BillerViewHolder(AbstractScanBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){
            if(v == binding.rlContainer){
                Bundle bundle = new Bundle();
                // The bundle carries the tapped biller under BillerModel plus the tag
                // OnBillerClick, which lets a listener shared with other adapters tell this source
                // apart.
                bundle.putParcelable("BillerModel", billers.get(getAdapterPosition()));
                bundle.putString("OnBillerItemClick", "OnBillerClick");
                listener.onItemClick(bundle);
            }
        }
    }

}

/*
 * Lists FAQ categories as single-line rows and, on a tap, hands the chosen category to the
 * listener inside a Bundle. The list is passed in at construction and can be swapped with
 * updateList; a divider separates rows except after the last one.
 */
package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

import java.util.ArrayList;

import app.databinding2.ToolbarBinding;

import app.model4.FaqCategory;

import app.listeners.BillerEventListener;

public final class FaqAdapter extends RecyclerView.Adapter
{
    public BillerEventListener listener;

    /**
     * Held by reference, so changes the caller makes to this list show only after a notify call.
     */
    public ArrayList<FaqCategory> faqs;

    public FaqAdapter(ArrayList<FaqCategory> faqs, BillerEventListener listener){
        this.faqs = faqs;
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void updateList(ArrayList<FaqCategory> list){
        faqs = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount(){
        return faqs == null ? 0 : faqs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ToolbarBinding itemView =
            (ToolbarBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_faqs, parent, false);
        return new FaqViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        FaqViewHolder viewHolder = (FaqViewHolder) holder;
        final FaqCategory faq = faqs.get(position);
        viewHolder.binding.invalidateAll();
        viewHolder.binding.executePendingBindings();

        viewHolder.itemView.setOnClickListener(viewHolder);
        viewHolder.binding.topicTitle.setText(faq.getCategory());
        // With four categories, position 3 is the last and hides its divider; both branches set
        // visibility because a recycled holder may come from the last row.
        if(position == faqs.size() - 1){
            viewHolder.binding.divider.setVisibility(View.GONE);
        }else{
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public final ToolbarBinding binding;

        public FaqViewHolder(ToolbarBinding itemView){
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public final void onClick(View v){
            Bundle bundle = new Bundle();
            // The category is looked up by its current adapter position at tap time and sent under
            // faqDetailsModel.
            bundle.putParcelable("faqDetailsModel", faqs.get(getAdapterPosition()));
            listener.onItemClick(bundle);
        }
    }

}

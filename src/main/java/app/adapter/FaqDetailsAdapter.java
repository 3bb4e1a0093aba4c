/*
 * Shows FAQ sub-categories, each row a title above a nested list of its questions and answers.
 * Every bind creates a fresh FaqQuestionAdapter, fills it with that sub-category's questions and
 * attaches it to the row's inner RecyclerView, so nested state from an earlier bind of the holder
 * is dropped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

import java.util.List;

import app.databinding2.FaqBindingBase;

import app.model4.FaqSubCategory;

public final class FaqDetailsAdapter extends RecyclerView.Adapter<FaqDetailsAdapter.FaqDetailsViewHolder>
{

    /**
     * Starts null, giving zero rows, and is assigned from outside without a notify call.
     */
    public List<FaqSubCategory> sections = null;

    @Override
    public final int getItemCount(){
        return sections == null ? 0 : sections.size();
    }

    @Override
    public final FaqDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        FaqBindingBase layoutBinding = (FaqBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_faq_details, parent, false);
        return new FaqDetailsViewHolder(layoutBinding);
    }

    @Override
    public final void onBindViewHolder(final FaqDetailsViewHolder holder, int position){
        FaqSubCategory section = sections.get(position);

        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();

        holder.itemView.setOnClickListener(holder);

        holder.binding.titleText.setText(section.getSubCategory());
        holder.itemView.getContext();
        // A new adapter per bind means any expanded answers in the inner list reset whenever the
        // row is rebound.
        FaqQuestionAdapter adapter = new FaqQuestionAdapter();
        adapter.setItems(section.getFaqQuestionResponse());
        holder.binding.faqRecyclerView.setAdapter(adapter);
    }

    public static final class FaqDetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public final FaqBindingBase binding;

        public FaqDetailsViewHolder(FaqBindingBase binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){

        }
    }
}

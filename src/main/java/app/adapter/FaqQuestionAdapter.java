/*
 * Shows FAQ questions as collapsible rows: each row has the question text, a hidden answer and an
 * arrow icon. Binding always resets a row to collapsed with a down arrow, and the holder's onClick
 * toggles the answer and swaps the arrow between down and up. The expanded state is kept only in
 * the views, not in the FaqItem list, so a row that is rebound after scrolling shows collapsed
 * again.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

import app.main.AppUtils;
import app.databinding2.BillerBindingBase;

import app.model4.FaqItem;

import java.util.List;

public final class FaqQuestionAdapter extends RecyclerView.Adapter<FaqQuestionAdapter.FaqQuestionViewHolder>
{

    /**
     * Set through setItems, which also redraws every row; null gives zero rows.
     */
    public List<FaqItem> questions;

    @Override
    public final int getItemCount(){
        return questions == null ? 0 : questions.size();
    }

    @Override
    public final FaqQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        BillerBindingBase layoutBinding =
            (BillerBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_faq_question_answer, parent, false);
        return new FaqQuestionViewHolder(layoutBinding);
    }

    @Override
    public final void onBindViewHolder(final FaqQuestionViewHolder holder, int position){
        FaqItem question = questions.get(position);

        holder.binding.invalidateAll();
        holder.binding.executePendingBindings();

        // Resetting here is needed because a recycled holder may still show the answer of the row
        // it last held.
        holder.binding.descriptionText.setVisibility(View.GONE);
        holder.binding.menuIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.menuIcon.getContext(),
                                                                     com.lorsano.utils.R.drawable.wrapper_down_arrow));

        holder.itemView.setOnClickListener(holder);
        holder.binding.menuIcon.setOnClickListener(holder);
        holder.binding.dataLayout.setOnClickListener(holder);

        holder.binding.subTitleText.setText(question.getQuestion());

        // The answer is set even while hidden so that expanding needs no further binding.
        holder.binding.descriptionText.setText(AppUtils.getInstance().fromHtml(question.getAnswer()));
    }

    public void setItems(List<FaqItem> list){
        questions = list;
        notifyDataSetChanged();
    }

    public final static class FaqQuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public final BillerBindingBase binding;

        public FaqQuestionViewHolder(BillerBindingBase binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View v){
            // Only menuIcon and dataLayout toggle; a click from itemView reaches here too but
            // changes nothing unless it is one of those views.
            if(v == binding.menuIcon || v == binding.dataLayout){
                // Visibility itself is the state: visible means expanded, so the next tap
                // collapses it.
                if(binding.descriptionText.getVisibility() == View.VISIBLE){
                    binding.descriptionText.setVisibility(View.GONE);
                    binding.menuIcon.setImageDrawable(ContextCompat.getDrawable(binding.menuIcon.getContext(),
                                                                         com.lorsano.utils.R.drawable.wrapper_down_arrow));
                }else{
                    binding.descriptionText.setVisibility(View.VISIBLE);
                    binding.menuIcon.setImageDrawable(ContextCompat.getDrawable(binding.menuIcon.getContext(),
                                                                         com.lorsano.utils.R.drawable.wrapper_red_arrow_up));
                }
            }
        }
    }

}

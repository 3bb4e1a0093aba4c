/*
 * Shows a list of store locations in a RecyclerView, one data-bound card per entry. Each card
 * holds the name, address, phone, status, today's hours and a collapsible table of all seven days.
 * The items list is assigned from outside, and getItemCount treats a null list as empty.
 * onBindViewHolder passes the entry at each position to its holder's bind. The directions and
 * phone views report the tapped location to the listener in a Bundle, while the arrow and details
 * views only toggle the day table inside the card.
 */
package app.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

import java.util.Calendar;
import java.util.List;

import app.databinding2.StoreDetailsBase;

import app.model4.StoreLocation;

import app.listeners.BillerEventListener;

public final class ShowroomAdapter extends RecyclerView.Adapter<ShowroomAdapter.ShowroomViewHolder> {

    /**
     * Public and not set by the constructor, so the list shows no rows until it is assigned. The
     * adapter has no setter that calls notifyDataSetChanged after it changes.
     */
    public List<StoreLocation> items;
    public BillerEventListener listener;


    public ShowroomAdapter(BillerEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShowroomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        StoreDetailsBase storeDetailsBase = (StoreDetailsBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_showrooms, viewGroup, false);
        return new ShowroomViewHolder(storeDetailsBase);

    }

    @Override
    public void onBindViewHolder(@NonNull ShowroomViewHolder holder, int position) {
        // items is non-null here, because RecyclerView only binds positions below getItemCount,
        // which is 0 while items is null.
        StoreLocation recordItem = items.get(position);
        holder.bind(recordItem);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class ShowroomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public StoreDetailsBase binding;

        /**
         * Click listeners are attached once, when the holder is created. onClick looks up the item
         * by adapter position at click time, so a recycled holder reports the location it
         * currently shows.
         */
        public ShowroomViewHolder(@NonNull StoreDetailsBase itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.llDirection.setOnClickListener(this);
            binding.tvPhoneNumber.setOnClickListener(this);
            binding.ivMenu.setOnClickListener(this);
            binding.otherDetails.setOnClickListener(this);
            // Taps on the card itself reach onClick but match none of its branches, so they do
            // nothing.
            this.itemView.setOnClickListener(this);
        }

        void bind(StoreLocation item) {
            // Forces any pending binding expressions to run now, before the explicit setText calls
            // that follow.
            binding.invalidateAll();
            binding.executePendingBindings();
            binding.tvStoreName.setText(item.getName());
            binding.tvStoreAddress.setText(item.getAddress());
            binding.tvPhoneNumber.setText(item.getMobNo());
            binding.tvStatus.setText(item.getStatus());
            // Each bind starts collapsed with the down arrow, because a recycled holder may have
            // been left expanded by onClick.
            binding.llDays.setVisibility(View.GONE);
            binding.ivMenu.setImageDrawable(ContextCompat.getDrawable(binding.ivMenu.getContext(), com.lorsano.utils.R.drawable.wrapper_down_arrow));
            // The day table goes through formatText, which turns null into an empty string, while
            // tvHours below gets the raw value.
            binding.tvMondayValue.setText(formatText(item.getMonday()));
            binding.tvTuesday.setText(formatText(item.getTuesday()));
            binding.tvWednesday.setText(formatText(item.getWednesday()));
            binding.tvThursday.setText(formatText(item.getThursday()));
            binding.tvFriday.setText(formatText(item.getFriday()));
            binding.tvSaturday.setText(formatText(item.getSaturday()));
            binding.tvSunday.setText(formatText(item.getSunday()));

            // Picks today's hours from the device's default calendar. DAY_OF_WEEK runs from 1
            // (Sunday) to 7 (Saturday), so default covers only Saturday; on a Wednesday get
            // returns 4 and tvHours shows getWednesday().
            switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {

                case Calendar.SUNDAY:
                    binding.tvHours.setText(item.getSunday());
                    break;
                case Calendar.MONDAY:
                    binding.tvHours.setText(item.getMonday());
                    break;
                case Calendar.TUESDAY:
                    binding.tvHours.setText(item.getTuesday());
                    break;
                case Calendar.WEDNESDAY:
                    binding.tvHours.setText(item.getWednesday());
                    break;
                case Calendar.THURSDAY:
                    binding.tvHours.setText(item.getThursday());
                    break;
                case Calendar.FRIDAY:
                    binding.tvHours.setText(item.getFriday());
                    break;
                default:
                    binding.tvHours.setText(item.getSaturday());
            }
        }

        /**
         * Returns the text unchanged unless it is null or empty, in which case it returns "": null
         * gives "", "9-5" gives "9-5".
         */
        public final String formatText(String text) {
            return (!TextUtils.isEmpty(text) && text != null) ? text : "";
        }

        @Override
        public void onClick(View view) {
            // A fresh Bundle per click. Directions and phone clicks both carry the location under
            // "LocateUsModel" and differ only in which boolean flag is set.
            Bundle bundle = new Bundle();
            if (view == binding.llDirection) {
                bundle.putBoolean("directionsClick", true);
                bundle.putParcelable("LocateUsModel", items.get(getAdapterPosition()));
                listener.onItemClick(bundle);
                return;
            }
            if (view == binding.tvPhoneNumber) {
                bundle.putBoolean("phoneClick", true);
                bundle.putParcelable("LocateUsModel", items.get(getAdapterPosition()));
                listener.onItemClick(bundle);
                return;
            }
            // Either the arrow or the details view toggles the day table and swaps the arrow
            // drawable. The expanded state lives only in the view's visibility and is reset by the
            // next bind.
            if (view == binding.ivMenu || view == binding.otherDetails) {
                if (binding.llDays.getVisibility() == View.VISIBLE) {
                    binding.llDays.setVisibility(View.GONE);
                    binding.ivMenu.setImageDrawable(ContextCompat.getDrawable(binding.ivMenu.getContext(), com.lorsano.utils.R.drawable.wrapper_down_arrow));
                } else {
                    binding.llDays.setVisibility(View.VISIBLE);
                    binding.ivMenu.setImageDrawable(ContextCompat.getDrawable(binding.ivMenu.getContext(), com.lorsano.utils.R.drawable.wrapper_red_arrow_up));
                }
            }

        }
    }
}

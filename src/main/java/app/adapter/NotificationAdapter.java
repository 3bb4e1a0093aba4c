package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.utils.R;

import app.main.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.databinding2.DetailsBinding;

import app.model4.PushMessage;

import app.constants.DateFormatPattern;

import app.listeners.BillerEventListener;

import androidx.core.content.ContextCompat;

/**
 * Lists push messages. The Context is kept for resolving text colours, and a null items list
 * reports zero rows.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PushMessage> items;
    public BillerEventListener listener;

    public NotificationAdapter(Context context, BillerEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        NotificationHolder holder = (NotificationHolder) viewHolder;
        PushMessage pushMessageListModel = items.get(i);

        holder.binding.bindViews();
        holder.binding.executePendingBindings();

        // Read messages are drawn grey and unread ones black. All three labels are recoloured on
        // every bind, so a recycled row never keeps another message's colour.
        int color;
        if (pushMessageListModel.getRead()) {
            color = R.color.gray;
        } else {
            color = com.lorsano.payment.R.color.black;
        }
        holder.binding.tertiaryLabel.setTextColor(ContextCompat.getColor(context, color));
        holder.binding.primaryLabel.setTextColor(ContextCompat.getColor(context, color));
        holder.binding.secondaryLabel.setTextColor(ContextCompat.getColor(context, color));


        holder.binding.tertiaryLabel.setText(pushMessageListModel.getPushMessageTitle());

        holder.binding.primaryLabel.setText(pushMessageListModel.getPushMessageBody());

        // If crd is empty or fails to parse, the date label is not written at all.
        if (pushMessageListModel.getCrd() != null && !TextUtils.isEmpty(pushMessageListModel.getCrd())) {
            TextView dateLabel = holder.binding.secondaryLabel;
            AppUtils appUtils = AppUtils.getInstance();
            String crd = pushMessageListModel.getCrd();
            Objects.requireNonNull(appUtils);
            // SimpleDateFormat.parse reads from the start of the string and ignores trailing text,
            // so a crd with extra characters after the seconds still parses. Both formats use the
            // device locale, so month names follow the device language.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            DateFormat outputFormat = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_DD_MMM_YYYY_HH_MM_A.getShortValue(),
                    Locale.getDefault());
            Date date;
            try {
                date = inputFormat.parse(crd);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            if (date != null) {
                dateLabel.setText(outputFormat.format(date));
            }
        }
        // The row and the delete image both route to the holder, and onClick separates them.
        holder.itemView.setOnClickListener(holder);
        holder.binding.imageView.setOnClickListener(holder);
    }

    @Override
    public final int getItemCount() {
        List<PushMessage> list = this.items;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DetailsBinding binding = (DetailsBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.lorsano.payment.R.layout.item_notifications, parent, false);
        return new NotificationHolder(binding);
    }

    public final class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final DetailsBinding binding;

        public NotificationHolder(DetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
            BillerEventListener eventListener;
            Bundle bundle;
            // Delete taps also carry the row position under "notificationPosition". Any other tap,
            // including on the row itself, is sent as "isRead" with no position.
            if (view == binding.imageView) {
                bundle = new Bundle();
                bundle.putParcelable("NotificationListModel", items.get(getAdapterPosition()));
                bundle.putString("OnItemClick", "isDelete");
                bundle.putInt("notificationPosition", getAdapterPosition());
                eventListener = listener;
            } else {
                bundle = new Bundle();
                bundle.putParcelable("NotificationListModel", items.get(getAdapterPosition()));
                bundle.putString("OnItemClick", "isRead");
                eventListener = listener;
            }
            eventListener.onItemClick(bundle);
        }
    }
}

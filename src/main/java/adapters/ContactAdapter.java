package adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AppUtils;
import app.main.UiHelper;

import app.model.ContentHolder;

import com.lorsano.corelayer.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import app.listeners.BillerEventListener;

import contactinfo.ContactDetail;

/**
 * Displays phone contacts held as ContentHolder entries. Each row shows the title, its initials
 * from AppUtils, and the first contact detail's number with the country code stripped. A tap hides
 * the keyboard and sends the row position, together with the name and number text currently shown
 * in that row, to the BillerEventListener in a Bundle. setContacts swaps the list, and
 * clearContacts empties it in place.
 */
public final class ContactAdapter extends RecyclerView.Adapter {
    public ArrayList<ContentHolder> contacts;
    /**
     * Overwritten on every bind with the details of the row just bound. It therefore reflects only
     * the most recently bound contact and is not tied to any row.
     */
    public LinkedList<ContactDetail> details;
    public Context context;
    public BillerEventListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contact, parent, false);
        return new ContactViewHolder(v);
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView nameView;
        public AppCompatTextView numberView;
        public AppCompatTextView initialsView;
        public ContactViewHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.tvContactName);
            numberView = v.findViewById(R.id.tvContactNumber);
            initialsView = v.findViewById(R.id.tvNameInitials);
            v.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            UiHelper.getInstance().hideKeyboard(context);
            Bundle bundle = new Bundle();
            bundle.putInt("contactPosition",getAdapterPosition());
            // Name and number are read back from the views, not from contacts, so the Bundle
            // carries exactly what the row shows, including a stripped or empty number.
            bundle.putString("contactName", Objects.requireNonNull(nameView.getText()).toString());
            bundle.putString("contactNumber", Objects.requireNonNull(numberView.getText()).toString());
            listener.onItemClick(bundle);
        }
    }

    public ContactAdapter(Context context, ArrayList<ContentHolder> contacts, BillerEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.contacts = contacts;
    }

    /**
     * Clears the list object itself, so any other holder of the same ArrayList sees it empty too;
     * a null list is left untouched.
     */
    public void clearContacts() {
        if (contacts != null) {
            contacts.clear();
            notifyDataSetChanged();
        }
    }
    public void setContacts(ArrayList<ContentHolder> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        viewHolder.nameView.setText(contacts.get(position).getTitle());
        viewHolder.initialsView.setText(AppUtils.getInstance().getInitials(contacts.get(position).getTitle()));
        details = contacts.get(position).getItems();
        // The number is shown only when the contact has at least one detail and the first one's
        // number is non-empty. Otherwise the text is set to "" so a recycled row does not keep a
        // previous contact's number.
        if(details!=null&&!details.isEmpty()&&!TextUtils.isEmpty(details.getFirst().getNumber())){
            viewHolder.numberView.setText(AppUtils.getInstance().stripCountryCode(details.getFirst().getNumber()));
        }else
        viewHolder.numberView.setText("");
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return contacts!=null? contacts.size():0;
    }
}

package adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.PayeeItemBaseBinding;

import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;

import app.model4.Beneficiary;

import com.lorsano.corelayer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import app.listeners.BillerEventListener;

/**
 * Lists saved payees as Beneficiary rows. Each row shows initials, name, an optional mobile number
 * with the country code stripped, and an account line prefixed by the remote-config label
 * lbl_ac_no. The profile image is then passed to ImageUtils.loadImageOrInitials together with the
 * initials view. A tap hides the keyboard and passes the Beneficiary at that position, under
 * "payeeDetailsModel", to the listener. setPayees replaces the list by reference and redraws all
 * rows.
 */
public final class PayeeAdapter extends RecyclerView.Adapter {

    public ArrayList<Beneficiary> payees;
    public Context context;
    public BillerEventListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PayeeItemBaseBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payee, parent, false);
        return new PayeeViewHolder(binding);
    }

    public final class PayeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final PayeeItemBaseBinding binding;
        public PayeeViewHolder(PayeeItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            UiHelper.getInstance().hideKeyboard(context);
            Bundle bundle = new Bundle();
            // Uses the current adapter position, so the Beneficiary sent is the one now shown in
            // the tapped row.
            bundle.putParcelable("payeeDetailsModel",payees.get(getAdapterPosition()));
            listener.onItemClick(bundle);
        }
    }
    public void setPayees(ArrayList<Beneficiary> payees) {
        this.payees = payees;
        notifyDataSetChanged();
    }
    public PayeeAdapter(Context context, BillerEventListener listener, ArrayList<Beneficiary> payees) {
        this.context = context;
        this.listener = listener;
        this.payees = payees;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return payees==null? 0:payees.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayeeViewHolder viewHolder = (PayeeViewHolder) holder;
        Beneficiary model=payees.get(position);
        viewHolder.binding.invalidateAll();
        viewHolder.binding.executePendingBindings();

        // Each bind resets the row to its initials state, with the image GONE and initials
        // VISIBLE, before loadImageOrInitials is called at the end. A recycled row therefore
        // starts from the same state every time.
        viewHolder.binding.profileImage.setVisibility(View.GONE);
        viewHolder.binding.nameInitialsText.setVisibility(View.VISIBLE);
        viewHolder.binding.nameInitialsText.setText(AppUtils.getInstance().getInitials(model.getName()));
        viewHolder.binding.payeeNameText.setText(model.getName());
        // A null or empty mobile number hides the number view with GONE, so the row loses that
        // line instead of showing blank space.
        if(model.getMobileNo()!=null && !TextUtils.isEmpty(model.getMobileNo())){
            viewHolder.binding.contactNumberText.setVisibility(View.VISIBLE);
            viewHolder.binding.contactNumberText.setText(AppUtils.getInstance().stripCountryCode(model.getMobileNo()));
        }else{
            viewHolder.binding.contactNumberText.setVisibility(View.GONE);
        }
        if(model.getAccountNo()!=null && !TextUtils.isEmpty(model.getAccountNo())){
            // Example: with the label fetched as L and account 12345, the text becomes "L 12345".
            // A missing account blanks the text but keeps the view visible.
            String accountNumberString = String.format("%s %s", FirebaseRemoteConfig.getInstance().
                    getString("lbl_ac_no") , model.getAccountNo());
            viewHolder.binding.accountNumberText.setText(accountNumberString);
        }else{
            viewHolder.binding.accountNumberText.setText("");
        }
        // Called last so it sees the reset visibility state set above.
        ImageUtils.getInstance().loadImageOrInitials(model.getProfileImagePath(), viewHolder.binding.profileImage, viewHolder.binding.nameInitialsText,model.getName());
    }
}

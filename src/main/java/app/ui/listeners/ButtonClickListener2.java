package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorsano.onboarding.CitizenFormFragment;

import app.adapter.OutstandingBillsAdapter;
import app.home.ChangeMpinFragment;
import bottomsheet.LinkBankDialog;

/**
 * Button clicks for several screens. The kind fixes the target type: 0 CitizenFormFragment (upload
 * the NIC), 1 LinkBankDialog (later), 2 an outstanding bill row (select the bill), anything else
 * ChangeMpinFragment (show the new MPIN).
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                CitizenFormFragment fragment = (CitizenFormFragment) this.target;
                // The flags tell onActivityResult which document the picked file is for.
                fragment.uploadingNic = true;
                fragment.uploadingAddressProof = false;
                if (fragment.hasStoragePermissions()) {
                    fragment.showImageSourceDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                return;
            }
            case 1:
                // The static listener is the screen that opened the sheet, told before it closes.
                LinkBankDialog.bankListener.onDismissed();
                ((LinkBankDialog) this.target).dismiss();
                return;
            case 2: {
                OutstandingBillsAdapter.OutstandingBillHolder holder = (OutstandingBillsAdapter.OutstandingBillHolder) this.target;
                // The check box's tag is the row's adapter position, set when the row was bound.
                holder.adapter.items.get((Integer) v.getTag()).setSelected(holder.binding.checkBox.isChecked());
                // The whole list goes to the listener, which totals the selected bills.
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("OutstandingBillModel", holder.adapter.items);
                holder.adapter.listener.onItemClick(bundle);
                return;
            }
            default: {
                ChangeMpinFragment fragment = (ChangeMpinFragment) this.target;
                fragment.binding.confirmOtpView.requestFocus();
                fragment.binding.confirmOtpView.setMaskingChar(null);
                fragment.binding.newMpinToggle.setVisibility(View.GONE);
                // DelayedAction kind 1 masks it again after 3000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(fragment, 1), 3000);
                return;
            }
        }
    }
}

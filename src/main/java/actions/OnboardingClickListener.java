/*
 * Shared click handler whose type picks both how target is cast and what the click does: dismiss a
 * sheet, choose passport upload, confirm a recharge, cancel a contact picker, or close a
 * coach-mark tooltip. Static listeners on RechargeBottomSheet and ContactPickerSheet are told
 * before their sheet is dismissed. ServiceChargeSheet uses type 0 for its cancel button, so
 * cancelling never reaches its DialogCallback.
 */
package actions;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.onboarding.NonCitizenFormFragment;

import app.home.CoachmarkClickListener;

import app.payee.ui.ContactPickerSheet;

import app.bottomsheet.RechargeBottomSheet;

import tooltip.CoachMark;

/**
 * The type selects the target: 0 ServiceChargeSheet, 1 NonCitizenFormFragment, 2
 * RechargeBottomSheet, 3 ContactPickerSheet, anything else CoachMark.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;
    public OnboardingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                final ServiceChargeSheet serviceChargeSheet = (ServiceChargeSheet) this.target;
                // Only dismisses. Unlike ServiceChargeClickListener type 0, listener.onProceed is
                // not called.
                serviceChargeSheet.dismiss();
                break;
            case 1:
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.target;
                // The same passport selection as ConfirmClickListener type 1.
                fragment.usePassport = true;
                fragment.useAddressProof = false;
                fragment.useLeaseAgreement = false;
                if (fragment.hasStoragePermissions()) {
                    fragment.showUploadOptionsDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                break;
            case 2:
                RechargeBottomSheet rechargeBottomSheet = (RechargeBottomSheet) this.target;
                // The static recharge listener is confirmed before the sheet closes.
                RechargeBottomSheet.rechargeFragment.onConfirmed();
                rechargeBottomSheet.dismiss();
                break;
            case 3:
                final ContactPickerSheet contactPickerSheet = (ContactPickerSheet) this.target;
                // The picker's static listener is told of the cancel before the sheet is
                // dismissed.
                ContactPickerSheet.listener.onCancelled();
                contactPickerSheet.dismiss();
                break;
            default:
                // The tooltip's context must be an Activity, because the view is removed directly
                // from its window's decor view.
                CoachMark tooltipView = (CoachMark) this.target;
                ((ViewGroup) ((Activity) tooltipView.getContext()).getWindow().getDecorView()).removeView(tooltipView);
                // After removal the tooltip is marked as not showing.
                tooltipView.isShowing = false;
                // A listener is optional. When present it is cast to CoachmarkClickListener and
                // receives the clicked view.
                if (tooltipView.listener != null) {
                    ((CoachmarkClickListener) tooltipView.listener).onTargetClicked(v);
                }
                break;
        }
    }
}

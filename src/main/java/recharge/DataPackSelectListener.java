/*
 * Forwards a pack picked in the data packs tab to its RechargePacksFragment. restoreState passes
 * the Product under "RechargeModel" to openRechargeConfirm, and release does nothing.
 */
package recharge;

import android.os.Bundle;

import app.navigation.PayeeStateCallback;

public final class DataPackSelectListener implements PayeeStateCallback {
    public final RechargePacksFragment fragment;

    public DataPackSelectListener(RechargePacksFragment rechargePacksFragment) {
        fragment = rechargePacksFragment;
    }

    @Override
    public final void release() {
        // No-op
    }

    @Override
    public final void restoreState(Bundle data) {
        fragment.openRechargeConfirm(data.getParcelable("RechargeModel"));
    }
}

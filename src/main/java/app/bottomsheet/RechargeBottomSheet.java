package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import actions.OnboardingClickListener;
import app.databinding2.ButtonsBinding;

import com.lorsano.payment.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import recharge.RechargeFragment;

/**
 * Tells the user which pack is available for the number, named by the "RechargeModel" argument.
 * Continue hands over to the static rechargeFragment, which must be set before the sheet is
 * shown; Cancel only closes the sheet.
 */
public class RechargeBottomSheet extends BottomSheetDialogFragment {

    public static RechargeFragment rechargeFragment;
    public ButtonsBinding binding;
    public String packName;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            packName = getArguments().getString("RechargeModel");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ButtonsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_available_recharge, container, false);
        // The binding keeps no fields for the two texts, so they are looked up in the sheet.
        ((TextView) binding.getRoot().findViewById(R.id.tvRegistrationBankAccount)).setText(FirebaseRemoteConfig.getInstance().getString("ttl_available_packs"));
        ((TextView) binding.getRoot().findViewById(R.id.tvMsgPack)).setText(packName);
        binding.firstButton.setOnClickListener(v -> dismiss());
        binding.secondButton.setOnClickListener(new OnboardingClickListener(this, 2));
        return binding.getRoot();
    }
}

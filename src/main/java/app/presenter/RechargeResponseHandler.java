/*
 * Turns a code 61 reply into the next step for a RechargeFragment. The reply is round-tripped
 * through Gson into an ArrayList<Product> using RechargeListType. A non-empty list takes its first
 * product as the pack and opens RechargeBottomSheet. An empty list gives the pack fields fixed
 * values and goes straight to ConfirmTransferFragment. The view must be both a FeedListener and a
 * RechargeFragment, because the branches cast to both; any other code only hides loading.
 */
package app.presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsano.payment.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.base2.CoreFragment;
import app.biller.FeedListener;
import app.bottomsheet.RechargeBottomSheet;
import app.constants.Messages;
import app.main.UiHelper;
import app.model4.Product;
import app.request.RequestPresenter;
import recharge.ConfirmTransferFragment;
import recharge.RechargeFragment;

import java.util.ArrayList;

public final class RechargeResponseHandler extends RequestPresenter {
    public FeedListener view;

    public RechargeResponseHandler(FeedListener view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onSuccess(Object response, int serviceCode) {
        ((CoreFragment) view).hideLoading();
        if (serviceCode == 61) {
            TypeToken<ArrayList<Product>> typeToken = new RechargeListType();
            // Turning response back into JSON and parsing it with the captured type yields typed
            // Product elements, whatever concrete class response had.
            ArrayList<Product> modelsList = new Gson().fromJson(new Gson().toJson(response), typeToken.getType());
            ((CoreFragment) view).hideLoading();
            if (modelsList != null) {
                if (!modelsList.isEmpty()) {
                    ((RechargeFragment) view).packId = modelsList.get(0).getProductId();
                    ((RechargeFragment) view).packType = modelsList.get(0).getFriendlyName();
                    RechargeBottomSheet bottomSheetFragment = new RechargeBottomSheet();
                    Bundle args = new Bundle();
                    // The fragment reaches the sheet through a static field, so every
                    // RechargeBottomSheet sees this fragment until the field is set again.
                    RechargeBottomSheet.rechargeFragment = (RechargeFragment) view;
                    bottomSheetFragment.setArguments(args);
                    Bundle data = new Bundle();
                    data.putString("RechargeModel", modelsList.get(0).getFriendlyName());
                    AppCompatActivity activity = (AppCompatActivity) ((RechargeFragment) view).context;
                    // This call replaces the empty args set above, so the sheet's arguments hold
                    // only RechargeModel.
                    bottomSheetFragment.setArguments(data);
                    bottomSheetFragment.show(activity.getSupportFragmentManager(), "RechargeBottomSheetFragment");
                } else {
                    ((RechargeFragment) view).packId = 0L;
                    ((RechargeFragment) view).packType = "Mobile Recharge";
                    ((RechargeFragment) view).isExistingPack = true;
                    // When the list is empty the sheet is skipped. The pack fields get fixed
                    // values first; then the details from createSendMoneyDetails and cameFrom are
                    // passed to ConfirmTransferFragment.
                    Bundle data = new Bundle();
                    data.putParcelable("SendMoneyDetailsModel", ((RechargeFragment) view).createSendMoneyDetails());
                    data.putString("cameFrom", ((RechargeFragment) view).cameFrom);
                    UiHelper.getInstance().addFragment(((RechargeFragment) view).context, ConfirmTransferFragment.newInstance(), "RechargeConfirmDetailsFragment", data, R.id.fragment_container, true);
                }
            } else {
                ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
            }
        }
    }
}

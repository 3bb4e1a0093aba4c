package app.presenter;

import app.adapter.BankAccountAdapter;
import app.base2.CoreFragment;
import app.biller.YieldListener;
import app.constants.Messages;
import app.request.RequestPresenter;
import app.bank.CheckBalanceBanksFragment;
import app.session.SessionManager;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Loads bank accounts for a screen that must be a CheckBalanceBanksFragment, or the
 * casts throw.
 */
public final class ItemListHandler3 extends RequestPresenter {
  public YieldListener screen;

  @Override
  public final void onSuccess(Object obj, int i) {
    ((CoreFragment) this.screen).hideLoading();
    // Codes 38 and 39 are handled alike; any other code only hides the loader.
    if (i == 38 || i == 39) {
      ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(obj), new BankAccountListTypeToken().getType());
      ((CoreFragment) this.screen).hideLoading();
      if (list != null) {
        BankAccountAdapter bankAccountAdapter = ((CheckBalanceBanksFragment) this.screen).adapter;
        bankAccountAdapter.banks = list;
        bankAccountAdapter.notifyDataSetChanged();
        SessionManager instance = SessionManager.getInstance();
        // The list shown is also kept as the accounts of the session profile.
        instance.customerProfile.setCustomerAccounts(list);
        return;
      }
      ((CoreFragment) this.screen).showMessage(Messages.GENERIC_ERROR);
    }
  }

  public ItemListHandler3(YieldListener yieldListener) {
    super(yieldListener);
    this.screen = yieldListener;
  }
}

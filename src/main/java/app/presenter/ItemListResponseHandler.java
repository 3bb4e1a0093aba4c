/*
 * Receives a bill's item fields under request code 46, decodes them as BillerField objects and
 * gives them to the view, which must be a BillDetailsFragment as well as a CoreFragment. The list
 * is stored in billItems before createBillFields builds the fields from it. A null result shows
 * the generic error instead, and other codes only hide loading.
 */
package app.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.base2.CoreFragment;
import app.biller.HistoryListener;
import app.billdetails.BillDetailsFragment;
import app.constants.Messages;
import app.request.RequestPresenter;

public final class ItemListResponseHandler extends RequestPresenter {

    public HistoryListener view;

    public ItemListResponseHandler(HistoryListener view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onSuccess(Object response, int requestCode) {
        ((CoreFragment) this.view).hideLoading();
        if (requestCode == 46) {
            TypeToken token = new ItemListTypeToken();
            ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(response), token.getType());
            ((CoreFragment) this.view).hideLoading();
            if (list != null) {
                BillDetailsFragment billDetailsFragment = (BillDetailsFragment) this.view;
                billDetailsFragment.billItems = list;
                billDetailsFragment.createBillFields(list, false);
            } else {
                ((CoreFragment) this.view).showMessage(Messages.GENERIC_ERROR);
            }
        }

    }
}

/*
 * Handles a reply under code 68 that carries FAQ categories and fills a FaqListFragment with it;
 * the class sends no request of its own. The reply is rebuilt as FaqCategory objects through
 * ItemListToken and stored in the fragment's topics. The list is then either shown or replaced by
 * the no-records text.
 */
package app.presenter;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.base2.CoreFragment;
import app.biller.VoucherListener;
import app.constants.Messages;
import app.home.FaqListFragment;
import app.model4.FaqCategory;
import app.request.RequestPresenter;

public final class ItemListHandler2 extends RequestPresenter {
    public VoucherListener view14;

    public ItemListHandler2(VoucherListener view) {
        super(view);
        this.view14 = view;
    }


    @Override
    public final void onSuccess(Object responseModel, int requestCode) {
        ((CoreFragment)view14).hideLoading();
        if (requestCode == 68) {

            Type type = new ItemListToken().getType();
            ArrayList<FaqCategory> items = new Gson().fromJson(new Gson().toJson(responseModel), type);
            ((CoreFragment)view14).hideLoading();
            // The view must be a FaqListFragment here, or the cast throws. A null list shows a
            // generic error and leaves the old topics in place.
            if (items != null) {

                FaqListFragment fragment = (FaqListFragment) view14;
                fragment.topics = items;
                // An empty list is still stored in topics, so the fragment's topics always match
                // the last non-null reply.
                if (items.size() > 0) {
                    fragment.binding.noRecordsText.setVisibility(View.GONE);
                    fragment.binding.faqList.setVisibility(View.VISIBLE);
                    fragment.showTopics(fragment.topics);
                } else {
                    fragment.binding.noRecordsText.setVisibility(View.VISIBLE);
                    fragment.binding.faqList.setVisibility(View.GONE);
                }

            } else {
                ((CoreFragment)view14).showMessage(Messages.GENERIC_ERROR);
            }
        }
    }
}

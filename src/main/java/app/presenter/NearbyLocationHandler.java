/*
 * Fills a ShowroomsFragment with store locations from a reply under code 71; the class sends no
 * request itself. The reply is rebuilt as StoreLocation objects through LocationListToken. A
 * non-empty list shows the list views, rebuilds the fragment's map points and hands every location
 * to its adapter. An empty list shows the empty text instead, and null shows a generic error.
 */
package app.presenter;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.adapter.ShowroomAdapter;
import app.base2.CoreFragment;
import app.biller.FormListener;
import app.constants.Messages;
import app.home.ShowroomsFragment;
import app.model4.StoreLocation;
import app.request.RequestPresenter;

public final class NearbyLocationHandler extends RequestPresenter {
    public FormListener view16;
    public NearbyLocationHandler(FormListener view) {
        super(view);
        this.view16 = view;
    }



    @Override
    public final void onSuccess(Object responseModel, int requestCode) {
        ((CoreFragment)view16).hideLoading();
        if (requestCode == 71) {

            Type type = new LocationListToken().getType();
            ArrayList<StoreLocation> items = new Gson().fromJson(new Gson().toJson(responseModel), type);
            ((CoreFragment)view16).hideLoading();
            if (items != null ) {
                // The view must be a ShowroomsFragment, or this cast throws.
                ShowroomsFragment fragment = (ShowroomsFragment) view16;
                if (!items.isEmpty()) {
                    fragment.binding.showroomsRecyclerView.setVisibility(View.VISIBLE);
                    fragment.binding.nearestShopsLayout.setVisibility(View.VISIBLE);
                    fragment.binding.emptyShowroomsText.setVisibility(View.GONE);
                    // A new list replaces the earlier points rather than adding to them. An empty
                    // reply leaves both the points and the adapter items as they were.
                    fragment.points = new ArrayList<>();
                    // only locations with both coordinates get a map point
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getLatitude() != null && items.get(i).getLongitude() != null) {
                            fragment.points.add(new LatLng(items.get(i).getLatitude().doubleValue(),
                                    items.get(i).getLongitude().doubleValue()));
                        }
                    }
                    // The adapter receives every item, including those without coordinates, so
                    // points can be shorter: three locations with one missing a longitude give two
                    // points and three rows.
                    ShowroomAdapter adapter = fragment.adapter;
                    adapter.items = items;
                    // Needed so the list redraws after its items were replaced in place.
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.binding.showroomsRecyclerView.setVisibility(View.GONE);
                    fragment.binding.nearestShopsLayout.setVisibility(View.GONE);
                    fragment.binding.emptyShowroomsText.setVisibility(View.VISIBLE);
                }
            } else {
                ((CoreFragment)view16).showMessage(Messages.GENERIC_ERROR);
            }
        }
    }
}

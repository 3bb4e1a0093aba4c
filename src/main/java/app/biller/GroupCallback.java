/*
 * RequestView contract with one hook receiving an Option list and one clear hook taking no
 * arguments.
 */
package app.biller;

import java.util.ArrayList;

import app.request.RequestView;
import app.model4.Option;

public interface GroupCallback extends RequestView {
    void onGroupsLoaded(ArrayList<Option> items);
    void onGroupsCleared();
}

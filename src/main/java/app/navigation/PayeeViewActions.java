/*
 * Contract for the view that hosts the payee flow. It binds a result listener, sets the toolbar,
 * attaches form and watcher fragments, shows a fragment and dismisses.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

public interface PayeeViewActions {

    void bindView(PayeeResultListener payeeResultListener);

    /**
     * Sets every toolbar element in one call, while the single setters below each change one
     * element.
     */
    void setToolbar(boolean visible, String title, boolean backVisible, boolean progressVisible, boolean nextVisible, String nextTitle, boolean headerVisible);

    void setBackVisible(boolean visible);

    void setNextVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setHeaderVisible(boolean visible);

    void attachForm(Fragment providerDetailsFragment);

    void attachWatcher(Fragment billDetailsFragment);

    void showFragment(String message, String tag, Fragment fragment, String command);

    void dismiss();
}

/*
 * Contract for showing and hiding a progress indicator.
 */
package app.navigation;

public interface ProgressHandler {

    void showProgress();

    void hideProgress();
}

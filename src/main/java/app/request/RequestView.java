/*
 * Lets a presenter drive a screen: show or hide loading, offer a retry that carries the failed
 * request, report errors and messages, and handle session errors.
 */
package app.request;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.network.JsonRequest;

public interface RequestView {
    void showLoading();
    void hideLoading();
    void retry(String errorMessage, int requestCode, JsonRequest request);
    void showError(String errorMessage, int requestCode);
    void showMessage(String message);
    void handleSessionError(String message, Context context);
    Fragment getFragment();
    Context getViewContext();
}

/*
 * Ties a ProgressHandler to RegistrationSuccessFragment, so ending the progress state moves the
 * screen forward, while starting it does nothing.
 */
package app.ui.listeners;

import com.lorsano.onboarding.RegistrationSuccessFragment;

import app.navigation.ProgressHandler;

public final class ActionCallback implements ProgressHandler {
    public final RegistrationSuccessFragment fragment;

    public ActionCallback(RegistrationSuccessFragment registrationSuccessFragment) {
        this.fragment = registrationSuccessFragment;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        this.fragment.navigateNext();
    }
}

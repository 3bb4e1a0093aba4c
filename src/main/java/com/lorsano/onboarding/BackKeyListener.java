/*
 * Makes the Back key step back through a WebView's page history. On key-down of Back, if the
 * WebView can go back, it does so and consumes the event.
 */
package com.lorsano.onboarding;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class BackKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        /*
        Override the KeyListener to delegate where the Back button navigates to
         */
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            WebView webView = (WebView) v;
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if(webView.canGoBack()){
                    webView.goBack();
                    return true;
                }
            }
        }
        // Returning false leaves the event to the host, for example Back on the first page or any
        // other key.
        return false;
    }
}

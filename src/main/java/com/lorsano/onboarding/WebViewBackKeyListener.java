package com.lorsano.onboarding;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

// Navigates back through the WebView history when the back key is pressed.
public final class WebViewBackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // 0 is KeyEvent.ACTION_DOWN. Acting only on the down event stops one press from going back
        // twice.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        WebView webView = (WebView) view;
        // 4 is KEYCODE_BACK. Returning false lets the host handle back once the history is empty.
        if (keyCode != 4 || !webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}

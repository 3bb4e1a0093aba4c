/*
 * Abstract binding base keeping one WebView, supplied by a subclass, as a public final; no fields
 * are observed.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBase extends ViewDataBinding {

    public final WebView webView;

    public WebViewBase(Object component, View root, WebView webView) {
        super(component, root, 0);
        this.webView = webView;
    }

}

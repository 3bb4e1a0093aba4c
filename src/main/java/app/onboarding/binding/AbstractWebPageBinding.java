/*
 * Holds a final reference to the single WebView of a web page layout, passed in by a subclass such
 * as WebPageBinding.
 */
package app.onboarding.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebPageBinding extends ViewDataBinding {
  
  public final WebView webView;

  public AbstractWebPageBinding(Object localFieldComponentComp, View rootComp, 
          WebView webViewComp) {
      super(localFieldComponentComp, rootComp, 0);
      this.webView = webViewComp;
  }
}

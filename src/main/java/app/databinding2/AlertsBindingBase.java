/*
 * Holds the alerts list and its empty-message text as final fields for a generated binding. It
 * passes 0 to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlertsBindingBase extends ViewDataBinding {
  public final RecyclerView alertsList;
  public final AppCompatTextView noAlertsText;
  public AlertsBindingBase(Object _bindingComponent, View _root,
      RecyclerView alertsList, AppCompatTextView noAlertsText) {
    super(_bindingComponent, _root, 0);
    this.alertsList = alertsList;
    this.noAlertsText = noAlertsText;
  }
}

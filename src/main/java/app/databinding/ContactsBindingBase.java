/*
 * Abstract holder of the contacts screen's four views. The constructor sets up ViewDataBinding
 * with no observable slots and stores each view in a final field. Subclasses must also supply
 * updateUi.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactsBindingBase extends ViewDataBinding {

  public final AppCompatButton retryButton;
  public final View includedError;
  public final LinearLayout contentLayout;
  public final RecyclerView contactsList;
  
  
  public ContactsBindingBase(  Object bindingComponent  ,   View root
  ,   AppCompatButton retryButton
  ,   View includedError
  ,   LinearLayout contentLayout
  ,   RecyclerView contactsList
  ) {
    // Zero observable slots: this screen registers no observable fields.
    super(bindingComponent, root, 0);
    this.retryButton = retryButton;
    this.includedError = includedError;
    this.contentLayout = contentLayout;
    this.contactsList = contactsList;
  }
  

  public abstract void updateUi();

}

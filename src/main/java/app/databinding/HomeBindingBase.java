/*
 * Abstract holder for the home screen's widgets. Its constructor receives twelve views from a
 * subclass, initializes ViewDataBinding with no observable slots and stores each view in a public
 * final field. No text or dirty-flag logic lives here; that belongs to the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeBindingBase extends ViewDataBinding {

  public final AppCompatButton payeeListButton;
  public final AppCompatButton requestMoneyButton;
  public final AppCompatButton sendMoneyButton;
  public final AppCompatImageView backArrow;
  /**
   * Typed as CircleImageView, so the layout must supply that library widget or the subclass cast
   * fails.
   */
  public final CircleImageView networkUserIcon;
  public final AppCompatImageView menuButton;
  /**
   * A PorterShapeImageView from the shape image library; the same casting rule applies as for
   * networkUserIcon.
   */
  public final PorterShapeImageView profileImage;
  public final RecyclerView detailsList;
  public final AppCompatTextView mobileNumberText;
  public final AppCompatTextView nameText;
  public final AppCompatTextView nameInitialsText;
  public final AppCompatTextView noTransactionText;
  
  
  /**
   * Parameter order decides which slot each field receives. Reordering these parameters needs the
   * same change in every subclass's super call.
   */
  public HomeBindingBase(  Object bindingComponent  ,   View root
  ,   AppCompatButton payeeListButton
  ,   AppCompatButton requestMoneyButton
  ,   AppCompatButton sendMoneyButton
  ,   AppCompatImageView backArrow
  ,   CircleImageView networkUserIcon
  ,   AppCompatImageView menuButton
  ,   PorterShapeImageView profileImage
  ,   RecyclerView detailsList
  ,   AppCompatTextView mobileNumberText
  ,   AppCompatTextView nameText
  ,   AppCompatTextView nameInitialsText
  ,   AppCompatTextView noTransactionText
  ) {
    super(bindingComponent, root, 0);
    this.payeeListButton = payeeListButton;
    this.requestMoneyButton = requestMoneyButton;
    this.sendMoneyButton = sendMoneyButton;
    this.backArrow = backArrow;
    this.networkUserIcon = networkUserIcon;
    this.menuButton = menuButton;
    this.profileImage = profileImage;
    this.detailsList = detailsList;
    this.mobileNumberText = mobileNumberText;
    this.nameText = nameText;
    this.nameInitialsText = nameInitialsText;
    this.noTransactionText = noTransactionText;
  }
  
}

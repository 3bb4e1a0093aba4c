/*
 * Holds final references to the views of a services screen for a subclass that finds them and
 * passes them in. These are frames, icons, a masked shape image, section layouts, a scroll view,
 * two lists and many text views. It declares no variables, setters or observed fields, so it only
 * stores views. The fields are public and final, so callers reach the views directly, and each is
 * set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class ServicesScreenBinding extends ViewDataBinding {
  /**
   * Declared before rootLayout but assigned after it. Declaration order has no effect on what the
   * constructor stores.
   */
  public final FrameLayout bottomFrame;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  /**
   * PorterShapeImageView comes from the siyamed shapeimageview library. It is the only field type
   * outside the framework, AppCompat, ConstraintLayout, core and RecyclerView libraries.
   */
  public final PorterShapeImageView shapeImage;

  public final AppCompatImageView iconFour;

  public final AppCompatImageView iconFive;

  public final LinearLayout sectionOneLayout;

  public final LinearLayout sectionFiveLayout;

  public final LinearLayout sectionFourLayout;

  public final LinearLayout sectionSixLayout;

  public final LinearLayout sectionThreeLayout;

  public final LinearLayout sectionTwoLayout;

  public final LinearLayout sectionSevenLayout;

  public final RelativeLayout bannerLayout;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView countText;

  public final LinearLayout headerLayout;

  public final AppCompatTextView noteText;

  public final AppCompatTextView priceText;

  /**
   * One of two RecyclerViews. This class sets no adapter on either.
   */
  public final RecyclerView primaryList;

  public final AppCompatTextView summaryText;

  public final AppCompatTextView footerText;

  public final RelativeLayout footerLayout;

  public final FrameLayout topFrame;

  public final AppCompatTextView statusText;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout rootLayout;

  public final RecyclerView secondaryList;

  public final AppCompatTextView titleText;

  /**
   * The only scrolling container among the fields apart from the two RecyclerViews.
   */
  public final NestedScrollView scrollView;

  public final AppCompatTextView actionText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView detailText;

  /**
   * Parameter order differs from field order: the root layout first, then frames, images, layouts,
   * lists, and finally eleven text views. With eight LinearLayout and eleven AppCompatTextView
   * parameters in a row, a swapped argument compiles yet stores a view under the wrong name. The
   * subclass must pass views in exactly this order.
   */
  public ServicesScreenBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, FrameLayout topFrame, FrameLayout bottomFrame,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      PorterShapeImageView shapeImage, AppCompatImageView iconFour, AppCompatImageView iconFive,
      ConstraintLayout contentLayout, LinearLayout headerLayout, LinearLayout sectionOneLayout,
      LinearLayout sectionTwoLayout, LinearLayout sectionThreeLayout,
      LinearLayout sectionFourLayout, LinearLayout sectionFiveLayout,
      LinearLayout sectionSixLayout, LinearLayout sectionSevenLayout, NestedScrollView scrollView,
      RelativeLayout bannerLayout, RelativeLayout footerLayout, RecyclerView primaryList,
      RecyclerView secondaryList, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, AppCompatTextView priceText, AppCompatTextView statusText,
      AppCompatTextView countText, AppCompatTextView actionText, AppCompatTextView footerText,
      AppCompatTextView noteText, AppCompatTextView detailText, AppCompatTextView summaryText) {
    // Zero is the number of observed fields. With none, no data change can trigger a rebind from
    // this class.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.shapeImage = shapeImage;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionFourLayout = sectionFourLayout;
    this.sectionFiveLayout = sectionFiveLayout;
    this.sectionSixLayout = sectionSixLayout;
    this.sectionSevenLayout = sectionSevenLayout;
    this.scrollView = scrollView;
    this.bannerLayout = bannerLayout;
    this.footerLayout = footerLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.countText = countText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.summaryText = summaryText;
  }
}

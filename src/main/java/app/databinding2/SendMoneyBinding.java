/*
 * Holds thirty-two views of the send money layout: one button, a ScrollView, an image and two
 * editable fields. It also holds eight LinearLayout sections and nineteen text views, fourteen of
 * them numbered one to fourteen. Each is assigned once in the constructor, and nothing here reads
 * or changes them afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.utils.widget.CutCopyPasteEditText;

public abstract class SendMoneyBinding extends ViewDataBinding {
  public final AppCompatTextView headerText;

  public final AppCompatButton actionButton;

  /**
   * The numbered value texts are declared out of numeric order here, while the constructor takes
   * them in order from one to fourteen.
   */
  public final AppCompatTextView valueTenText;

  public final ScrollView contentScrollView;

  public final AppCompatTextView footerText;

  /**
   * This is one of eight sections numbered one to eight in the constructor's parameters. Fields
   * are declared in mixed order, so find them by name, not by position.
   */
  public final LinearLayout sectionTwoLayout;

  public final AppCompatTextView noteText;

  public final AppCompatTextView valueOneText;

  public final AppCompatImageView optionImage;

  public final AppCompatTextView valueFiveText;

  /**
   * This is an AppCompatEditText and comes second in the constructor; the other editable field,
   * copyPasteEditText, has its own widget type and comes third.
   */
  public final AppCompatEditText amountInputEditText;

  public final LinearLayout sectionOneLayout;

  public final AppCompatTextView valueNineText;

  public final AppCompatTextView valueEightText;

  public final AppCompatTextView valueSevenText;

  public final AppCompatTextView valueSixText;

  public final LinearLayout sectionSevenLayout;

  public final LinearLayout sectionFourLayout;

  public final AppCompatTextView valueThreeText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView valueElevenText;

  public final LinearLayout sectionFiveLayout;

  /**
   * Typed as CutCopyPasteEditText, so whatever builds this binding must supply that exact widget
   * type, or its cast fails before this constructor runs.
   */
  public final CutCopyPasteEditText copyPasteEditText;

  public final AppCompatTextView valueFourText;

  public final LinearLayout sectionSixLayout;

  public final LinearLayout sectionThreeLayout;

  public final LinearLayout sectionEightLayout;

  public final AppCompatTextView valueTwoText;

  public final AppCompatTextView valueTwelveText;

  public final AppCompatTextView valueFourteenText;

  public final AppCompatTextView valueThirteenText;

  public final AppCompatTextView footnoteText;

  /**
   * Parameters are grouped by kind: button, two edit texts, image, sections one to eight, the
   * ScrollView, header and caption, values one to fourteen, then footer, footnote and note.
   * Callers pass views positionally, so a swapped argument among the nineteen text views compiles
   * and runs but lands in the wrong field.
   */
  public SendMoneyBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, AppCompatEditText amountInputEditText,
      CutCopyPasteEditText copyPasteEditText, AppCompatImageView optionImage,
      LinearLayout sectionOneLayout, LinearLayout sectionTwoLayout, LinearLayout sectionThreeLayout,
      LinearLayout sectionFourLayout, LinearLayout sectionFiveLayout,
      LinearLayout sectionSixLayout, LinearLayout sectionSevenLayout,
      LinearLayout sectionEightLayout, ScrollView contentScrollView, AppCompatTextView headerText,
      AppCompatTextView captionText, AppCompatTextView valueOneText,
      AppCompatTextView valueTwoText, AppCompatTextView valueThreeText,
      AppCompatTextView valueFourText, AppCompatTextView valueFiveText,
      AppCompatTextView valueSixText, AppCompatTextView valueSevenText,
      AppCompatTextView valueEightText, AppCompatTextView valueNineText,
      AppCompatTextView valueTenText, AppCompatTextView valueElevenText,
      AppCompatTextView valueTwelveText, AppCompatTextView valueThirteenText,
      AppCompatTextView valueFourteenText, AppCompatTextView footerText,
      AppCompatTextView footnoteText, AppCompatTextView noteText) {
    // Passing 0 means ViewDataBinding watches no observable fields for this layout.
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.valueTenText = valueTenText;
    this.contentScrollView = contentScrollView;
    this.footerText = footerText;
    this.sectionTwoLayout = sectionTwoLayout;
    this.noteText = noteText;
    this.valueOneText = valueOneText;
    this.optionImage = optionImage;
    this.valueFiveText = valueFiveText;
    this.amountInputEditText = amountInputEditText;
    this.sectionOneLayout = sectionOneLayout;
    this.valueNineText = valueNineText;
    this.valueEightText = valueEightText;
    this.valueSevenText = valueSevenText;
    this.valueSixText = valueSixText;
    this.sectionSevenLayout = sectionSevenLayout;
    this.sectionFourLayout = sectionFourLayout;
    this.valueThreeText = valueThreeText;
    this.captionText = captionText;
    this.valueElevenText = valueElevenText;
    this.sectionFiveLayout = sectionFiveLayout;
    this.copyPasteEditText = copyPasteEditText;
    this.valueFourText = valueFourText;
    this.sectionSixLayout = sectionSixLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionEightLayout = sectionEightLayout;
    this.valueTwoText = valueTwoText;
    this.valueTwelveText = valueTwelveText;
    this.valueFourteenText = valueFourteenText;
    this.valueThirteenText = valueThirteenText;
    this.footnoteText = footnoteText;
  }
}

/*
 * Abstract holder for a recharge detail row: one icon image and six text views for data, name,
 * validity, value, SMS and talktime. Subclasses pass the views in and implement bindData.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRechargeDetailBinding extends ViewDataBinding {
    public final AppCompatImageView frameIcon;
    public final AppCompatTextView dataView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView validityView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView smsView;
    public final AppCompatTextView talktimeView;

    /**
     * All six text views share one type, so swapping two arguments compiles but shows text in the
     * wrong view. RechargeDetailBinding passes slots 5, 3, 7, 8, 6 and 4 in that order.
     */
    public BaseRechargeDetailBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        super(obj, view, 0);
        this.frameIcon = appCompatImageView;
        this.dataView = appCompatTextView;
        this.nameView = appCompatTextView2;
        this.validityView = appCompatTextView3;
        this.valueView = appCompatTextView4;
        this.smsView = appCompatTextView5;
        this.talktimeView = appCompatTextView6;
    }

    /**
     * Each subclass supplies its own way of filling the views; RechargeDetailBinding's version
     * does nothing.
     */
    public abstract void bindData();
}

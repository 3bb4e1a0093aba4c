/*
 * Holds typed, non-null references to an onboarding pager screen: the ViewPager, its
 * WormDotsIndicator page dots and the next and skip texts, each set once in the constructor from
 * views the generated subclass finds in the inflated layout.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
    @NonNull
    public final WormDotsIndicator pageIndicator;
    @NonNull
    public final AppCompatTextView nextText;
    @NonNull
    public final AppCompatTextView skipText;
    @NonNull
    public final ViewPager viewPager;
    public OnboardingPagerBinding(Object _bindingComponent, View _root, WormDotsIndicator pageIndicator
        , AppCompatTextView nextText
        , AppCompatTextView skipText
        , ViewPager viewPager
    ) {
        // Zero observed fields, so no field listeners are made.
        super(_bindingComponent, _root, 0);
        this.pageIndicator = pageIndicator;
        this.nextText = nextText;
        this.skipText = skipText;
        this.viewPager = viewPager;
    }

}

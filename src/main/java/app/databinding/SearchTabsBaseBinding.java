/*
 * Base binding for the tabbed search screen that holds five views as public final fields: the
 * search input, a TabLayout, the title text, a divider typed as a plain View and a ViewPager. A
 * subclass supplies them already cast, and ViewDataBinding is told there are zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchTabsBaseBinding extends ViewDataBinding {

    public final AppCompatEditText searchInput;
    public final TabLayout tabLayout;
    public final AppCompatTextView titleText;
    public final View divider;
    public final ViewPager viewPager;

    /**
     * Arguments are assigned to the fields in the same order they are declared, search input first
     * and ViewPager last.
     */
    public SearchTabsBaseBinding(Object obj, View view, AppCompatEditText searchInput, TabLayout tabLayout, AppCompatTextView titleText, View divider, ViewPager viewPager) {
        super(obj, view, 0);
        this.searchInput = searchInput;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}

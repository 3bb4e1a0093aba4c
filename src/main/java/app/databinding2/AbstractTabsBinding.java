/*
 * Abstract binding base for a tabbed layout that holds two image views, a TabLayout, three text
 * views and a ViewPager as final fields. HistoryBinding fills these fields from its 13-slot mapped
 * array.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTabsBinding extends ViewDataBinding {

    /**
     * The parameter order is fixed. HistoryBinding passes slot 4 as ivFirst and slot 3 as
     * ivSecond, so reordering parameters of the same type would swap the views without a compile
     * error.
     */
    public AbstractTabsBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatImageView ivFirst
            , androidx.appcompat.widget.AppCompatImageView ivSecond
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.appcompat.widget.AppCompatTextView tvFirst
            , androidx.appcompat.widget.AppCompatTextView tvSecond
            , androidx.appcompat.widget.AppCompatTextView tvThird
            , androidx.viewpager.widget.ViewPager viewPager) {
        // 0: no observable local fields.
        super(_bindingComponent, _root, 0);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tabLayout = tabLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.viewPager = viewPager;
    }

    public final androidx.appcompat.widget.AppCompatImageView ivFirst;

    public final androidx.appcompat.widget.AppCompatImageView ivSecond;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final androidx.appcompat.widget.AppCompatTextView tvFirst;

    public final androidx.appcompat.widget.AppCompatTextView tvSecond;

    public final androidx.appcompat.widget.AppCompatTextView tvThird;

    public final androidx.viewpager.widget.ViewPager viewPager;

}

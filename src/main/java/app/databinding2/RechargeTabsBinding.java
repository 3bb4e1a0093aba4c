package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.utils.helper.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the recharge tabs layout. The subclass looks them up and hands them over; the
 * zero given to the parent means no observable fields are watched.
 */
public abstract class RechargeTabsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final RelativeLayout tabsContainer;

    public final TabLayout tabLayout;

    /**
     * The layout must use this pager class for the matching view, or the cast in the subclass
     * fails at runtime.
     */
    public final CustomViewPager viewPager;

    /**
     * Constructor initializing layout variables
     *
     * @param component     Binding component
     * @param root          Root view of the layout
     * @param recyclerView  Recharge list
     * @param tabsContainer Container of the tabs
     * @param tabLayout     Tab layout
     * @param viewPager     Pager shown below the tabs
     */
    public RechargeTabsBinding(Object component, View root, RecyclerView recyclerView,
                               RelativeLayout tabsContainer, TabLayout tabLayout,
                               CustomViewPager viewPager) {
        // Setup binding
        super(component, root, 0);

        this.recyclerView = recyclerView;
        this.tabsContainer = tabsContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

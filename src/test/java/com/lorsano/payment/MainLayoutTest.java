package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen's layout, inflated as MainActivity's binding finds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the manifest's MyApplication is not in the build yet (issue 7)
public class MainLayoutTest {

    @Test
    public void mainLayoutHoldsWhatMainActivityUses() {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_main, null);

        // the tag that the payment module's binder mapper checks
        assertEquals("layout/activity_main_0", root.getTag());
        // the recent-transactions sheet that init() hands to BottomSheetBehavior.from
        assertNotNull(BottomSheetBehavior.from(root.findViewById(R.id.centralBottomSheet)));
        // the tabs that ListenerAdapter and onBackPressed look up
        BottomNavigationView bottomNav = root.findViewById(R.id.nvBottomNavigationMenu);
        for (int id : new int[]{R.id.menu_home, R.id.menu_my_money, R.id.menu_offers, R.id.menu_profile, R.id.menu_recent_transactions}) {
            assertNotNull(bottomNav.getMenu().findItem(id));
        }
        // the included toolbar, tagged for the binding that MainActivity's binding includes
        assertEquals("layout/toolbar_common_0", root.findViewById(R.id.toolbarCommon).getTag());
    }
}

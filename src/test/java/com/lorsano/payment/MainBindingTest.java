package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.banking.layouts.MainMenuBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's layout, bound through DataBindingUtil as MainActivity binds it. */
@RunWith(RobolectricTestRunner.class)
public class MainBindingTest {

    @Test
    public void mainLayoutBindsItsViewsAndRemoteConfigLabels() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MainMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        binding.executePendingBindings();

        // the module mappers find the binding; its views come from the layout, the toolbar from the include
        assertSame(binding.getRoot(), binding.drawerLayout);
        assertNotNull(binding.toolbarBinding);
        String logout = FirebaseRemoteConfig.getInstance().getString("lbl_logout");
        assertFalse(logout.isEmpty());
        assertEquals(logout, binding.logoutLabel.getText().toString());
        // the recent-transactions sheet that init() hands to BottomSheetBehavior.from
        assertNotNull(BottomSheetBehavior.from(binding.headerLayout));
        // the tabs that ListenerAdapter and onBackPressed look up
        for (int id : new int[]{R.id.menu_home, R.id.menu_my_money, R.id.menu_offers, R.id.menu_profile, R.id.menu_recent_transactions}) {
            assertNotNull(binding.bottomNav.getMenu().findItem(id));
        }
    }
}

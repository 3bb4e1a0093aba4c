/*
 * Builds the pager from PAGES and ties the dots indicator and the remotely configured Skip and
 * Next labels to it. On resume it hides the toolbar and header. onClick tells the two buttons
 * apart by comparing the view with the bound texts and reads the pager's current page. The final
 * step clears the back stack before adding RegistrationFragment to fragment_container.
 */
package intro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.main.UiHelper;
import app.onboarding.binding.OnboardingPagerBinding;

import com.lorsano.onboarding.R;
import com.lorsano.onboarding.RegistrationFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * First-run introduction shown to a device that is not registered: three pages with a dots
 * indicator. Next moves one page on and, from the last page, opens registration; Skip opens
 * registration at once.
 */
public class IntroPagerFragment extends CoreFragment implements View.OnClickListener {

    /**
     * The pages in the order they are shown.
     */
    public static final int[] PAGES = {R.layout.fragment_intro_one, R.layout.fragment_intro_two, R.layout.fragment_intro_three};

    /**
     * Set in onCreateView and read by onClick to find the current page and to tell the two buttons
     * apart.
     */
    public OnboardingPagerBinding binding;
    /**
     * Kept from onAttach for the UiHelper calls; onResume skips the chrome changes while it is
     * null.
     */
    public Context context;

    @Override
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (OnboardingPagerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_intro_pager, container, false);
        binding.viewPager.setAdapter(new IntroPagesAdapter());
        // Called after the adapter is set, so the indicator binds to a pager that already has its
        // pages.
        binding.pageIndicator.setViewPager(binding.viewPager);
        // Both labels come from the Remote Config keys btn_skip and btn_next rather than from
        // string resources.
        binding.skipText.setText(FirebaseRemoteConfig.getInstance().getString("btn_skip"));
        binding.nextText.setText(FirebaseRemoteConfig.getInstance().getString("btn_next"));
        binding.skipText.setOnClickListener(this);
        binding.nextText.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            // Hides the toolbar and the header so the intro pages fill the screen.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public final void onClick(View view) {
        int current = binding.viewPager.getCurrentItem();
        // With three pages, Next on page 0 or 1 advances. On page 2 (PAGES.length - 1) it falls to
        // the branch below and opens registration, as Skip does from any page.
        if (view == binding.nextText && current < PAGES.length - 1) {
            binding.viewPager.setCurrentItem(current + 1);
        } else if (view == binding.nextText || view == binding.skipText) {
            // Registration replaces the introduction, so back does not return to it.
            UiHelper.getInstance().clearFragmentStack(context);
            UiHelper.getInstance().addFragment(context, RegistrationFragment.newInstance(), "RegistrationFragment", new Bundle(), R.id.fragment_container, false);
        }
    }

    /**
     * Inflates each intro layout through its binding; the pages have no views to fill.
     */
    public final class IntroPagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Tied to PAGES, so adding a layout there adds a page.
            return PAGES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added by hand, because instantiateItem
            // must put the page into the container itself.
            View page = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), PAGES[position], container, false).getRoot();
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because the key handed back by instantiateItem is the page
            // view itself.
            return view == object;
        }
    }
}

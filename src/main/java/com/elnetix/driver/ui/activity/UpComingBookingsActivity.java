package com.elnetix.driver.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.base.activity.BaseActivity;
import com.elnetix.driver.databinding.ActivityUpComingBookingsBinding;
import com.elnetix.driver.ui.fragment.UpComingAcceptedRidesFragment;
import com.elnetix.driver.ui.fragment.UpComingRidesFragment;

/**
 * Upcoming bookings: a pending tab with the scheduled rides the driver can book, and an accepted
 * tab with the rides the driver has booked.
 */
public class UpComingBookingsActivity extends BaseActivity {

    ActivityUpComingBookingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_up_coming_bookings);
        configureToolBar(binding.toolbar);
        setTitle(R.string.menu_upcoming_bookings);

        // The pager tells each fragment when it turns visible (setUserVisibleHint), which is how
        // both lists reload when their tab is selected.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the pending list. Every other position is the accepted list, and
                // with a count of two that is only position 1.
                if (position == 0) {
                    return UpComingRidesFragment.getInstance(UpComingRidesFragment.TYPE_UPCOMING_PENDING);
                }
                return UpComingAcceptedRidesFragment.getInstance(UpComingAcceptedRidesFragment.TYPE_UPCOMING_ACCEPTED);
            }

            @Override
            public int getCount() {
                // Must stay 2, because the custom views below are set on tabs 0 and 1 by index.
                return 2;
            }
        });
        // This creates one tab per page, so it must run before getTabAt. getPageTitle is not
        // overridden, so the custom views supply what each tab shows.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getTabAt(0).setCustomView(R.layout.custom_tabs);
        binding.tabLayout.getTabAt(1).setCustomView(R.layout.custom_tabs1);
    }
}

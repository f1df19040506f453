/*
 * Supplies a ViewPager2 with four pages, each fragment created fresh from its page position.
 * Positions 1, 2 and 3 each map to their own fragment, and position 0 falls to
 * BlankRecyclerFragment.
 */
package app.adapter;

import app.fragments.BlankListFragment;
import app.fragments.BlankRecyclerFragment;
import app.fragments.PlaceholderThreeFragment;
import app.fragments.PlaceholderTwoFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class HomeTabAdapter extends FragmentStateAdapter {



    public HomeTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new PlaceholderTwoFragment();
            case 2:
                return new PlaceholderThreeFragment();
            case 3:
                return new BlankListFragment();
            // Position 0 reaches this branch; getItemCount keeps positions within 0 to 3.
            default:
                return new BlankRecyclerFragment(); // Default fragment
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with the positions createFragment handles.
        return 4;
    }


}

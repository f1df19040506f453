/*
 * Supplies the four pages of a ViewPager2 home screen, creating a fresh fragment for a position
 * whenever the pager asks for one.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.LinearListFragment;
import app.fragments.PlaceholderOneFragment;
import app.fragments.PlainListFragment;
import app.fragments.SimpleListFragment;

public class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        // FragmentStateAdapter ties the page fragments to this manager and lifecycle so it can
        // save and restore their state.
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a new fragment based on the position
        switch (position) {
            case 0:
                return new SimpleListFragment();
            case 1:
                return new PlainListFragment();
            case 2:
                return new LinearListFragment();
            case 3:
                return new PlaceholderOneFragment();

            default:
                return new SimpleListFragment(); // Fallback
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with createFragment, where positions 0 to 3 each map to their own fragment.
        return 4;
    }

}

/*
 * Supplies three ViewPager2 pages: position 1 is MergeMp3SongsFragment, position 2
 * MergeRingtonesFragment, and position 0, like any other value, MergeAllSongsFragment. Each call
 * builds a new fragment, and FragmentStateAdapter saves and restores their state as pages come and
 * go.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.MergeAllSongsFragment;
import app.fragments.MergeMp3SongsFragment;
import app.fragments.MergeRingtonesFragment;

public class ThreePageAdapter extends FragmentStateAdapter {

    public ThreePageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (position){
            case 1:
                return new MergeMp3SongsFragment();
            case 2:
                return new MergeRingtonesFragment();
            default:
                return new MergeAllSongsFragment();
        }

    }

    @Override
    public int getItemCount() {
        // Must agree with the switch above, since ViewPager2 only requests positions 0 to 2.
        return 3;
    }
}

/*
 * Supplies a ViewPager2 with three pages, creating a fresh fragment from each position. Position 1
 * gives SetRingtoneMp3Fragment, 2 gives SetRingtoneFragment, and 0 falls through to
 * RingtoneSongFragment.
 */
package app.adapter;

import app.fragments.RingtoneSongFragment;
import app.fragments.SetRingtoneFragment;
import app.fragments.SetRingtoneMp3Fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MergeTabAdapter extends FragmentStateAdapter {

    public MergeTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new SetRingtoneMp3Fragment();
            case 2:
                return new SetRingtoneFragment();
            // Position 0 lands here; getItemCount keeps positions within 0 to 2.
            default:
                return new RingtoneSongFragment(); // Default fragment
        }
    }

    @Override
    public int getItemCount() {
        // Must match the positions handled in createFragment.
        return 3;
    }
}

/*
 * Supplies a ViewPager2 with three pages, each fragment created fresh from its position: 1 gives
 * Mp3SongsFragment, 2 gives RingtoneFragment, and 0 falls through to LocalSongsFragment.
 */
package app.adapter;

import app.fragments.LocalSongsFragment;
import app.fragments.Mp3SongsFragment;
import app.fragments.RingtoneFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class RingtoneTabAdapter extends FragmentStateAdapter {

    public RingtoneTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new Mp3SongsFragment();
            case 2:
                return new RingtoneFragment();
            default:
                // Reached for position 0; getItemCount keeps positions within 0 to 2.
                return new LocalSongsFragment(); // Default fragment
        }
    }

    @Override
    public int getItemCount() {
        // Must match the positions createFragment handles.
        return 3;
    }
}

/*
 * Supplies the three pages of a ViewPager2. Position 1 builds an Mp3ListFragment, 2 builds a
 * RingtoneListFragment and 0 builds a SongPickerFragment, with a new instance on each call.
 */
package app.adapter;

import app.fragments.Mp3ListFragment;
import app.fragments.RingtoneListFragment;
import app.fragments.SongPickerFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MainPagerAdapter2 extends FragmentStateAdapter {


    public MainPagerAdapter2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            case 1:
                return new Mp3ListFragment();
            case 2:
                return new RingtoneListFragment();
            // Position 0 and any position outside 0 to 2 both fall back to the song picker.
            case 0:
            default:
                return new SongPickerFragment();


        }


    }


    @Override
    public int getItemCount() {
        return 3;
    }


}

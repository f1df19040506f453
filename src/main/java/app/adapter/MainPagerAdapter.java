/*
 * Supplies two ViewPager2 pages: position 1 is FavoriteListFragment and every other position,
 * which in practice means 0, is FavoriteFragment. getItemCount fixes the count at 2, so only those
 * two positions are requested.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.FavoriteFragment;
import app.fragments.FavoriteListFragment;

public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (position){
            case 1:
                return new FavoriteListFragment();
            default:
                return new FavoriteFragment();
        }

    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

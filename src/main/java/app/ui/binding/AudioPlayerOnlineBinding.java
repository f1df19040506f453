/*
 * Gives typed access to the views of the activity_audio_player_online layout: a button, an image,
 * a header layout, a tab layout, a text view and a ViewPager2. Both inflate methods end in bind,
 * which looks up each child view and either returns an object with every field set or throws.
 * Callers use the public fields and getRoot; no field changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class AudioPlayerOnlineBinding {
    private final RelativeLayout rootView;

    public final AppCompatButton btnExploreFromStorage;

    public final ImageView ivBack;

    public final RelativeLayout llHead;

    public final TabLayout tabAudioPlayer;

    public final TextView tvVideotoAudioGallery;

    public final ViewPager2 viewPager;

    /**
     * Private, so the only way to build an instance is through bind, which has already rejected
     * any null view.
     */
    private AudioPlayerOnlineBinding(RelativeLayout rootView,
            AppCompatButton btnExploreFromStorage, ImageView ivBack, RelativeLayout llHead,
            TabLayout tabAudioPlayer, TextView tvVideotoAudioGallery, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnExploreFromStorage = btnExploreFromStorage;
        this.ivBack = ivBack;
        this.llHead = llHead;
        this.tabAudioPlayer = tabAudioPlayer;
        this.tvVideotoAudioGallery = tvVideotoAudioGallery;
        this.viewPager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AudioPlayerOnlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so parent only supplies layout
     * parameters; attaching happens separately below. When attachToParent is true, parent must not
     * be null or addView throws.
     */
    public static AudioPlayerOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_player_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order. id is set before every lookup, so when a
     * lookup returns null and the block is left, id still holds the id of the view that was not
     * found.
     */
    public static AudioPlayerOnlineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnExploreFromStorage;
            AppCompatButton btnExploreFromStorage = ViewBindings.findChildViewById(rootView, id);
            if (btnExploreFromStorage == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llHead;
            RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.tabAudioPlayer;
            TabLayout tabAudioPlayer = ViewBindings.findChildViewById(rootView, id);
            if (tabAudioPlayer == null) {
                break missingId;
            }

            id = R.id.tvVideotoAudioGallery;
            TextView tvVideotoAudioGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvVideotoAudioGallery == null) {
                break missingId;
            }

            // The viewPager field is filled from the layout id viewpagerid, so the field name and
            // the id differ here.
            id = R.id.viewpagerid;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new AudioPlayerOnlineBinding((RelativeLayout) rootView, btnExploreFromStorage,
                    ivBack, llHead, tabAudioPlayer, tvVideotoAudioGallery, viewPager);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into a name
        // of the form package:id/ivBack, which goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

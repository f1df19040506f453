/*
 * Binds the fragment_hindi__onlie__song layout, whose root must be a RelativeLayout holding a
 * RecyclerView with id rvSong. inflate creates the views unattached, adds them to parent when
 * asked, and calls bind. bind throws a NullPointerException naming rvSong if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class OnlineSongFragmentBinding {
    private final RelativeLayout rootView;

    public final RecyclerView rvSong;

    private OnlineSongFragmentBinding(RelativeLayout rootView, RecyclerView rvSong) {
        this.rootView = rootView;
        this.rvSong = rvSong;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because the attach happens through
     * parent.addView rather than in the inflater.
     */
    public static OnlineSongFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hindi__onlie__song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnlineSongFragmentBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rvSong;
            RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
            if (rvSong == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here even though
            // rvSong was found.
            return new OnlineSongFragmentBinding((RelativeLayout) rootView, rvSong);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

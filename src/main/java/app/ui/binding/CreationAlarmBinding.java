/*
 * Wraps the activity_creation_alarm layout in typed fields. inflate builds the view tree and hands
 * it to bind, which looks up eight child views by id and stores them next to the ConstraintLayout
 * root. Callers reach each child through a field and give getRoot to the host for display. bind
 * fails as a whole when any one child is absent, so a constructed binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class CreationAlarmBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final Toolbar backButton;
    @NonNull
    public final ImageView noMusicIcon;
    @NonNull
    public final RelativeLayout myCreationLayout;
    @NonNull
    public final RelativeLayout noSongLayout;
    @NonNull
    public final RecyclerView alarmList;
    @NonNull
    public final TextView noAudioText;
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to
     * ConstraintLayout, so the layout's top element must be one or a ClassCastException is thrown.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView songsText;

    private CreationAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull Toolbar backButton, @NonNull ImageView noMusicIcon, @NonNull RelativeLayout myCreationLayout, @NonNull RelativeLayout noSongLayout, @NonNull RecyclerView alarmList, @NonNull TextView noAudioText, @NonNull TextView songsText) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.backButton = backButton;
        this.noMusicIcon = noMusicIcon;
        this.myCreationLayout = myCreationLayout;
        this.noSongLayout = noSongLayout;
        this.alarmList = alarmList;
        this.noAudioText = noAudioText;
        this.songsText = songsText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreationAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreationAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container, and false keeps
        // it from attaching. The attach happens below only on request, so attachToParent may be
        // true only when parent is non-null.
        View root = inflater.inflate(R.layout.activity_creation_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CreationAlarmBinding bind(@NonNull View rootView) {
        // Each lookup first records its id in id. When a check fails, the shared error path below
        // names exactly the view that was missing. Lookups run in the order shown and stop at the
        // first absence.
        int id = R.id.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer != null) {
            id = R.id.ivBack;
            Toolbar backButton = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.ivNomusic;
                ImageView noMusicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (noMusicIcon != null) {
                    id = R.id.rlMyCreation;
                    RelativeLayout myCreationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (myCreationLayout != null) {
                        id = R.id.rlNosong;
                        RelativeLayout noSongLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (noSongLayout != null) {
                            id = R.id.rvCreationAlarm;
                            RecyclerView alarmList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (alarmList != null) {
                                id = R.id.tvNoaudioavailable;
                                TextView noAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (noAudioText != null) {
                                    id = R.id.tvSongs;
                                    TextView songsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (songsText != null) {
                                        // Reached only when all eight lookups succeeded. The cast
                                        // requires the root view itself to be a ConstraintLayout.
                                        return new CreationAlarmBinding((ConstraintLayout)rootView, bannerContainer, backButton, noMusicIcon, myCreationLayout, noSongLayout, alarmList, noAudioText, songsText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if ivNomusic is absent, the lookups for bannerContainer and ivBack pass and id
        // is left at R.id.ivNomusic. The message then ends with that view's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

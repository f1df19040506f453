/*
 * Maps the activity_voice_recorder_cut layout onto seventeen typed final fields, including two
 * MarkerView and one WaveformView child. inflate builds the tree and calls bind. bind looks up
 * each child by ID in a fixed order, casts it, and calls the private constructor only when all of
 * them exist. The first absent ID stops the process with a NullPointerException that carries that
 * ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * An instance is bound to one view tree for its whole life, since every field is final and
 * assigned only in the constructor.
 */
public final class VoiceCutBinding {
    public final FrameLayout bannerContainer;
    public final AppCompatButton btnTrimSong;
    /**
     * Both markers are separate views: endMarker comes from endmarker and startMarker from
     * startmarker, so each needs its own ID in the layout.
     */
    public final MarkerView endMarker;
    public final Toolbar toolbar;
    public final ImageButton playPauseButton;
    public final ImageView refreshImage;
    public final ImageView volumeDescImage;
    public final ImageView volumeInscImage;
    public final RelativeLayout toolbarLayout;
    public final LinearLayout waveformLayout;
    public final RelativeLayout mainLayout;
    public final SeekBar volumeSeekBar;
    public final MarkerView startMarker;
    public final TextView skipText;
    public final TextView songNameText;
    public final TextView galleryText;
    /**
     * Cast from the view under waveform; a different widget type there makes bind throw
     * ClassCastException.
     */
    public final WaveformView waveform;
    /**
     * Holds the tree's top view, which bind requires to be a RelativeLayout; callers get it only
     * through getRoot.
     */
    private final RelativeLayout root;

    /**
     * Private, so instances come only from bind, after every argument has been checked to be
     * non-null.
     */
    private VoiceCutBinding(RelativeLayout root, FrameLayout bannerContainer, AppCompatButton btnTrimSong, MarkerView endMarker, Toolbar toolbar, ImageButton playPauseButton, ImageView refreshImage, ImageView volumeDescImage, ImageView volumeInscImage, RelativeLayout toolbarLayout, LinearLayout waveformLayout, RelativeLayout mainLayout, SeekBar volumeSeekBar, MarkerView startMarker, TextView skipText, TextView songNameText, TextView galleryText, WaveformView waveform) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.btnTrimSong = btnTrimSong;
        this.endMarker = endMarker;
        this.toolbar = toolbar;
        this.playPauseButton = playPauseButton;
        this.refreshImage = refreshImage;
        this.volumeDescImage = volumeDescImage;
        this.volumeInscImage = volumeInscImage;
        this.toolbarLayout = toolbarLayout;
        this.waveformLayout = waveformLayout;
        this.mainLayout = mainLayout;
        this.volumeSeekBar = volumeSeekBar;
        this.startMarker = startMarker;
        this.skipText = skipText;
        this.songNameText = songNameText;
        this.galleryText = galleryText;
        this.waveform = waveform;
    }

    /**
     * Returns the exact RelativeLayout passed to bind, under which all the bound views sit.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root keeps no parent-derived layout parameters and is left detached for
     * the caller to place.
     */
    public static VoiceCutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, appends the root to parent when attachToParent is true, and binds it;
     * parent must be non-null in that case.
     */
    public static VoiceCutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply the root's layout parameters, while inflate
        // returns the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.activity_voice_recorder_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, then nests the next lookup inside its null check. A null anywhere
     * skips to the error code after the nesting.
     */
    public static VoiceCutBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = R.id.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
        if (bannerContainer != null) {
            id = R.id.btnTrimSong;
            AppCompatButton btnTrimSong = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnTrimSong);
            if (btnTrimSong != null) {
                id = R.id.endmarker;
                // Looked up before startmarker because the sequence follows ID names, so when both
                // markers are absent the error names endmarker.
                MarkerView endMarker = (MarkerView) ViewBindings.findChildViewById(rootView, R.id.endmarker);
                if (endMarker != null) {
                    id = R.id.ivBack;
                    // The view under ivBack is cast to Toolbar; the cast fails with
                    // ClassCastException if another widget type carries that ID.
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                    if (toolbar != null) {
                        id = R.id.ivPlayPause;
                        // ivPlayPause must be an ImageButton here, unlike the ImageView fields
                        // beside it.
                        ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.ivPlayPause);
                        if (playPauseButton != null) {
                            id = R.id.ivRefresh;
                            ImageView refreshImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRefresh);
                            if (refreshImage != null) {
                                id = R.id.ivVolumeDesc;
                                ImageView volumeDescImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVolumeDesc);
                                if (volumeDescImage != null) {
                                    id = R.id.ivVolumeInsc;
                                    ImageView volumeInscImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVolumeInsc);
                                    if (volumeInscImage != null) {
                                        id = R.id.llToolbar;
                                        RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.llToolbar);
                                        if (toolbarLayout != null) {
                                            id = R.id.llWaeform;
                                            LinearLayout waveformLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llWaeform);
                                            if (waveformLayout != null) {
                                                id = R.id.rlmain;
                                                RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlmain);
                                                if (mainLayout != null) {
                                                    id = R.id.seekbarbluevolume;
                                                    SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbarbluevolume);
                                                    if (volumeSeekBar != null) {
                                                        id = R.id.startmarker;
                                                        MarkerView startMarker = (MarkerView) ViewBindings.findChildViewById(rootView, R.id.startmarker);
                                                        if (startMarker != null) {
                                                            id = R.id.tvSkip;
                                                            TextView skipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSkip);
                                                            if (skipText != null) {
                                                                id = R.id.tvSongName;
                                                                TextView songNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSongName);
                                                                if (songNameText != null) {
                                                                    id = R.id.tvVideotoAudioGallery;
                                                                    TextView galleryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVideotoAudioGallery);
                                                                    if (galleryText != null) {
                                                                        id = R.id.waveform;
                                                                        WaveformView waveform = (WaveformView) ViewBindings.findChildViewById(rootView, R.id.waveform);
                                                                        if (waveform != null) {
                                                                            // rootView is cast to RelativeLayout only after all
                                                                            // seventeen lookups pass, so a wrong root type is
                                                                            // detected last.
                                                                            return new VoiceCutBinding((RelativeLayout) rootView, bannerContainer, btnTrimSong, endMarker, toolbar, playPauseButton, refreshImage, volumeDescImage, volumeInscImage, toolbarLayout, waveformLayout, mainLayout, volumeSeekBar, startMarker, skipText, songNameText, galleryText, waveform);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null. getResourceName expands it to its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported immediately by its resource name, so callers never see a
        // partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

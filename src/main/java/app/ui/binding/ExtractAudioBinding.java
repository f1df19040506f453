/*
 * Wraps the views of the activity_extract_audio layout in one object, so callers reach each widget
 * through a typed final field instead of repeated lookups. Both inflate methods build the view
 * tree from the layout and pass its root to bind. bind looks up all nineteen child views, casts
 * each to its widget type and hands them, with the root, to the private constructor. It stops at
 * the first required view that is absent and throws with that view's resource name, so a binding
 * that is returned always has every field set and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Every field is final and set once, so a binding keeps pointing at the same views for its whole
 * life; a new view tree needs a new call to inflate or bind.
 */
public final class ExtractAudioBinding {
    /**
     * The public view fields match the layout's IDs one to one, and none can be null because bind
     * reaches the constructor only after every lookup has succeeded.
     */
    public final RelativeLayout llSeek;
    public final RelativeLayout llGallery;
    public final RelativeLayout rlVideoView;
    public final VideoView videoView;
    public final FrameLayout bannerContainer;
    public final AppCompatButton extractAudioButton;
    public final Toolbar toolbar;
    public final ImageView playPauseButton;
    public final LinearLayout formatLayout;
    public final SeekBar seekBar;
    public final Spinner bitrateSpinner;
    public final Spinner formatSpinner;
    public final TextView bitrateText;
    public final TextView formatText;
    public final TextView secondsText;
    public final TextView secondText;
    public final TextView videoNameText;
    public final TextView videoToAudioText;
    public final View blackView;
    /**
     * The top of the tree; it must be a RelativeLayout, because bind casts the view it receives to
     * that type before storing it here.
     */
    private final RelativeLayout root;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all its
     * null checks have passed.
     */
    private ExtractAudioBinding(RelativeLayout root, RelativeLayout llSeek, RelativeLayout llGallery, RelativeLayout rlVideoView, VideoView videoView, FrameLayout bannerContainer, AppCompatButton extractAudioButton, Toolbar toolbar, ImageView playPauseButton, LinearLayout formatLayout, SeekBar seekBar, Spinner bitrateSpinner, Spinner formatSpinner, TextView bitrateText, TextView formatText, TextView secondsText, TextView secondText, TextView videoNameText, TextView videoToAudioText, View blackView) {
        this.root = root;
        this.llSeek = llSeek;
        this.llGallery = llGallery;
        this.rlVideoView = rlVideoView;
        this.videoView = videoView;
        this.bannerContainer = bannerContainer;
        this.extractAudioButton = extractAudioButton;
        this.toolbar = toolbar;
        this.playPauseButton = playPauseButton;
        this.formatLayout = formatLayout;
        this.seekBar = seekBar;
        this.bitrateSpinner = bitrateSpinner;
        this.formatSpinner = formatSpinner;
        this.bitrateText = bitrateText;
        this.formatText = formatText;
        this.secondsText = secondsText;
        this.secondText = secondText;
        this.videoNameText = videoNameText;
        this.videoToAudioText = videoToAudioText;
        this.blackView = blackView;
    }

    /**
     * Returns the exact view that was passed to bind; every bound field view sits somewhere
     * beneath it, so attaching this view displays them all.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's own layout parameters from the XML are not applied and the tree
     * stays detached, so the caller must add getRoot to a window or container itself.
     */
    public static ExtractAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_extract_audio and binds it; when attachToParent is true, the new root is
     * also added as the last child of parent.
     */
    public static ExtractAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. The parent is then used only to
        // build the root's layout parameters, and inflate returns the layout root rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs one nested null test per view. Any failed test falls out of the nesting to the error at
     * the end, so the constructor runs only when all nineteen lookups found a view.
     */
    public static ExtractAudioBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = R.id.LLSeek;
        // The lookups follow the order of the ID names. When several views are absent, only the
        // first one in this sequence is reported.
        RelativeLayout llSeek = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.LLSeek);
        if (llSeek != null) {
            id = R.id.LlGallary;
            RelativeLayout llGallery = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.LlGallary);
            if (llGallery != null) {
                id = R.id.RLVideoview;
                RelativeLayout rlVideoView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.RLVideoview);
                if (rlVideoView != null) {
                    id = R.id.VideoView;
                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.VideoView);
                    if (videoView != null) {
                        id = R.id.bannerContainer;
                        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
                        if (bannerContainer != null) {
                            id = R.id.btnExtract_Audio;
                            AppCompatButton extractAudioButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnExtract_Audio);
                            if (extractAudioButton != null) {
                                id = R.id.ivBack;
                                // The view under ivBack is cast to Toolbar. If the layout puts a
                                // different widget type under that ID, the cast throws
                                // ClassCastException instead of the missing-view error.
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                                if (toolbar != null) {
                                    id = R.id.ivPlaupause;
                                    ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPlaupause);
                                    if (playPauseButton != null) {
                                        id = R.id.llFormat;
                                        LinearLayout formatLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFormat);
                                        if (formatLayout != null) {
                                            id = R.id.seekbar;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekbar);
                                            if (seekBar != null) {
                                                id = R.id.spinnerBitrate;
                                                Spinner bitrateSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerBitrate);
                                                if (bitrateSpinner != null) {
                                                    id = R.id.spinnerFormate;
                                                    Spinner formatSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spinnerFormate);
                                                    if (formatSpinner != null) {
                                                        id = R.id.tvBitRate;
                                                        TextView bitrateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBitRate);
                                                        if (bitrateText != null) {
                                                            id = R.id.tvFormat;
                                                            TextView formatText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFormat);
                                                            if (formatText != null) {
                                                                id = R.id.tvSec;
                                                                TextView secondsText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSec);
                                                                if (secondsText != null) {
                                                                    id = R.id.tvSecond;
                                                                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSecond);
                                                                    if (secondText != null) {
                                                                        id = R.id.tvVideoName;
                                                                        TextView videoNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVideoName);
                                                                        if (videoNameText != null) {
                                                                            id = R.id.tvVideotoAudio;
                                                                            TextView videoToAudioText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVideotoAudio);
                                                                            if (videoToAudioText != null) {
                                                                                id = R.id.viewblack;
                                                                                // Bound as a plain View, so any widget type under
                                                                                // viewblack is accepted without a cast.
                                                                                View blackView = ViewBindings.findChildViewById(rootView, R.id.viewblack);
                                                                                if (blackView != null) {
                                                                                    // rootView itself is cast to RelativeLayout. A tree
                                                                                    // whose root has another type therefore fails only
                                                                                    // here, after every child lookup has passed.
                                                                                    return new ExtractAudioBinding((RelativeLayout) rootView, llSeek, llGallery, rlVideoView, videoView, bannerContainer, extractAudioButton, toolbar, playPauseButton, formatLayout, seekBar, bitrateSpinner, formatSpinner, bitrateText, formatText, secondsText, secondText, videoNameText, videoToAudioText, blackView);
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
            }
        }
        // Reached only when some lookup returned null, and id then holds that view's ID. For
        // example, if tvSec is absent, id was last set to R.id.tvSec, and getResourceName gives
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An absent view is reported here, at bind time, by its resource name, so a null field
        // never shows up later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

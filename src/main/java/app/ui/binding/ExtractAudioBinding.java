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

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.ViewIds;

public final class ExtractAudioBinding {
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
    private final RelativeLayout root;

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

    public RelativeLayout getRoot() {
        return root;
    }

    public static ExtractAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExtractAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExtractAudioBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = ViewIds.LLSeek;
        RelativeLayout llSeek = (RelativeLayout) q1.a_2.a(rootView, ViewIds.LLSeek);
        if (llSeek != null) {
            id = ViewIds.LlGallary;
            RelativeLayout llGallery = (RelativeLayout) q1.a_2.a(rootView, ViewIds.LlGallary);
            if (llGallery != null) {
                id = ViewIds.RLVideoview;
                RelativeLayout rlVideoView = (RelativeLayout) q1.a_2.a(rootView, ViewIds.RLVideoview);
                if (rlVideoView != null) {
                    id = ViewIds.VideoView;
                    VideoView videoView = (VideoView) q1.a_2.a(rootView, ViewIds.VideoView);
                    if (videoView != null) {
                        id = ViewIds.bannerContainer;
                        FrameLayout bannerContainer = (FrameLayout) q1.a_2.a(rootView, ViewIds.bannerContainer);
                        if (bannerContainer != null) {
                            id = ViewIds.btnExtract_Audio;
                            AppCompatButton extractAudioButton = (AppCompatButton) q1.a_2.a(rootView, ViewIds.btnExtract_Audio);
                            if (extractAudioButton != null) {
                                id = ViewIds.ivBack;
                                Toolbar toolbar = (Toolbar) q1.a_2.a(rootView, ViewIds.ivBack);
                                if (toolbar != null) {
                                    id = ViewIds.ivPlaupause;
                                    ImageView playPauseButton = (ImageView) q1.a_2.a(rootView, ViewIds.ivPlaupause);
                                    if (playPauseButton != null) {
                                        id = ViewIds.llFormat;
                                        LinearLayout formatLayout = (LinearLayout) q1.a_2.a(rootView, ViewIds.llFormat);
                                        if (formatLayout != null) {
                                            id = ViewIds.seekbar;
                                            SeekBar seekBar = (SeekBar) q1.a_2.a(rootView, ViewIds.seekbar);
                                            if (seekBar != null) {
                                                id = ViewIds.spinnerBitrate;
                                                Spinner bitrateSpinner = (Spinner) q1.a_2.a(rootView, ViewIds.spinnerBitrate);
                                                if (bitrateSpinner != null) {
                                                    id = ViewIds.spinnerFormate;
                                                    Spinner formatSpinner = (Spinner) q1.a_2.a(rootView, ViewIds.spinnerFormate);
                                                    if (formatSpinner != null) {
                                                        id = ViewIds.tvBitRate;
                                                        TextView bitrateText = (TextView) q1.a_2.a(rootView, ViewIds.tvBitRate);
                                                        if (bitrateText != null) {
                                                            id = ViewIds.tvFormat;
                                                            TextView formatText = (TextView) q1.a_2.a(rootView, ViewIds.tvFormat);
                                                            if (formatText != null) {
                                                                id = ViewIds.tvSec;
                                                                TextView secondsText = (TextView) q1.a_2.a(rootView, ViewIds.tvSec);
                                                                if (secondsText != null) {
                                                                    id = ViewIds.tvSecond;
                                                                    TextView secondText = (TextView) q1.a_2.a(rootView, ViewIds.tvSecond);
                                                                    if (secondText != null) {
                                                                        id = ViewIds.tvVideoName;
                                                                        TextView videoNameText = (TextView) q1.a_2.a(rootView, ViewIds.tvVideoName);
                                                                        if (videoNameText != null) {
                                                                            id = ViewIds.tvVideotoAudio;
                                                                            TextView videoToAudioText = (TextView) q1.a_2.a(rootView, ViewIds.tvVideotoAudio);
                                                                            if (videoToAudioText != null) {
                                                                                id = ViewIds.viewblack;
                                                                                View blackView = q1.a_2.a(rootView, ViewIds.viewblack);
                                                                                if (blackView != null) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

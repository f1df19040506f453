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

import com.example.mp3cutter.SongClass.MarkerView;
import com.example.mp3cutter.SongClass.WaveformView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.ViewIds;

public final class VoiceCutBinding {
    public final FrameLayout bannerContainer;
    public final AppCompatButton btnTrimSong;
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
    public final WaveformView waveform;
    private final RelativeLayout root;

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

    public RelativeLayout getRoot() {
        return root;
    }

    public static VoiceCutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoiceCutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_voice_recorder_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VoiceCutBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = ViewIds.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) q1.a_2.a(rootView, ViewIds.bannerContainer);
        if (bannerContainer != null) {
            id = ViewIds.btnTrimSong;
            AppCompatButton btnTrimSong = (AppCompatButton) q1.a_2.a(rootView, ViewIds.btnTrimSong);
            if (btnTrimSong != null) {
                id = ViewIds.endmarker;
                MarkerView endMarker = (MarkerView) q1.a_2.a(rootView, ViewIds.endmarker);
                if (endMarker != null) {
                    id = ViewIds.ivBack;
                    Toolbar toolbar = (Toolbar) q1.a_2.a(rootView, ViewIds.ivBack);
                    if (toolbar != null) {
                        id = ViewIds.ivPlayPause;
                        ImageButton playPauseButton = (ImageButton) q1.a_2.a(rootView, ViewIds.ivPlayPause);
                        if (playPauseButton != null) {
                            id = ViewIds.ivRefresh;
                            ImageView refreshImage = (ImageView) q1.a_2.a(rootView, ViewIds.ivRefresh);
                            if (refreshImage != null) {
                                id = ViewIds.ivVolumeDesc;
                                ImageView volumeDescImage = (ImageView) q1.a_2.a(rootView, ViewIds.ivVolumeDesc);
                                if (volumeDescImage != null) {
                                    id = ViewIds.ivVolumeInsc;
                                    ImageView volumeInscImage = (ImageView) q1.a_2.a(rootView, ViewIds.ivVolumeInsc);
                                    if (volumeInscImage != null) {
                                        id = ViewIds.llToolbar;
                                        RelativeLayout toolbarLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.llToolbar);
                                        if (toolbarLayout != null) {
                                            id = ViewIds.llWaeform;
                                            LinearLayout waveformLayout = (LinearLayout) q1.a_2.a(rootView, ViewIds.llWaeform);
                                            if (waveformLayout != null) {
                                                id = ViewIds.rlmain;
                                                RelativeLayout mainLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlmain);
                                                if (mainLayout != null) {
                                                    id = ViewIds.seekbarbluevolume;
                                                    SeekBar volumeSeekBar = (SeekBar) q1.a_2.a(rootView, ViewIds.seekbarbluevolume);
                                                    if (volumeSeekBar != null) {
                                                        id = ViewIds.startmarker;
                                                        MarkerView startMarker = (MarkerView) q1.a_2.a(rootView, ViewIds.startmarker);
                                                        if (startMarker != null) {
                                                            id = ViewIds.tvSkip;
                                                            TextView skipText = (TextView) q1.a_2.a(rootView, ViewIds.tvSkip);
                                                            if (skipText != null) {
                                                                id = ViewIds.tvSongName;
                                                                TextView songNameText = (TextView) q1.a_2.a(rootView, ViewIds.tvSongName);
                                                                if (songNameText != null) {
                                                                    id = ViewIds.tvVideotoAudioGallery;
                                                                    TextView galleryText = (TextView) q1.a_2.a(rootView, ViewIds.tvVideotoAudioGallery);
                                                                    if (galleryText != null) {
                                                                        id = ViewIds.waveform;
                                                                        WaveformView waveform = (WaveformView) q1.a_2.a(rootView, ViewIds.waveform);
                                                                        if (waveform != null) {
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

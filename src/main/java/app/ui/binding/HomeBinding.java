package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R.ViewIds;

public final class HomeBinding {
    public final FrameLayout bannerContainer;
    public final ImageView dashboardAudioPlayerIcon;
    public final ImageView dashboardCutterIcon;
    public final ImageView dashboardMergerIcon;
    public final ImageView dashboardMyCreationIcon;
    public final ImageView dashboardRecorderIcon;
    public final ImageView dashboardRingtoneIcon;
    public final Toolbar menuButton;
    public final ImageView videoToAudioIcon;
    public final RelativeLayout audioCutterLayout;
    public final RelativeLayout audioMergerLayout;
    public final RelativeLayout audioPlayerLayout;
    public final RelativeLayout headLayout;
    public final RelativeLayout myCreationLayout;
    public final RelativeLayout ringtoneLayout;
    public final RelativeLayout videoToAudioLayout;
    public final RelativeLayout voiceRecorderLayout;
    public final TextView toolbarTitle;
    private final RelativeLayout root;

    private HomeBinding(RelativeLayout root, FrameLayout bannerContainer, ImageView dashboardAudioPlayerIcon, ImageView dashboardCutterIcon, ImageView dashboardMergerIcon, ImageView dashboardMyCreationIcon, ImageView dashboardRecorderIcon, ImageView dashboardRingtoneIcon, Toolbar menuButton, ImageView videoToAudioIcon, RelativeLayout audioCutterLayout, RelativeLayout audioMergerLayout, RelativeLayout audioPlayerLayout, RelativeLayout headLayout, RelativeLayout myCreationLayout, RelativeLayout ringtoneLayout, RelativeLayout videoToAudioLayout, RelativeLayout voiceRecorderLayout, TextView toolbarTitle) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.dashboardAudioPlayerIcon = dashboardAudioPlayerIcon;
        this.dashboardCutterIcon = dashboardCutterIcon;
        this.dashboardMergerIcon = dashboardMergerIcon;
        this.dashboardMyCreationIcon = dashboardMyCreationIcon;
        this.dashboardRecorderIcon = dashboardRecorderIcon;
        this.dashboardRingtoneIcon = dashboardRingtoneIcon;
        this.menuButton = menuButton;
        this.videoToAudioIcon = videoToAudioIcon;
        this.audioCutterLayout = audioCutterLayout;
        this.audioMergerLayout = audioMergerLayout;
        this.audioPlayerLayout = audioPlayerLayout;
        this.headLayout = headLayout;
        this.myCreationLayout = myCreationLayout;
        this.ringtoneLayout = ringtoneLayout;
        this.videoToAudioLayout = videoToAudioLayout;
        this.voiceRecorderLayout = voiceRecorderLayout;
        this.toolbarTitle = toolbarTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = ViewIds.bannerContainer;
        FrameLayout bannerContainer = (FrameLayout) q1.a_2.a(rootView, ViewIds.bannerContainer);
        if (bannerContainer != null) {
            id = ViewIds.ivDashboardAudioPlayer;
            ImageView dashboardAudioPlayerIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivDashboardAudioPlayer);
            if (dashboardAudioPlayerIcon != null) {
                id = ViewIds.ivDashboardCutter;
                ImageView dashboardCutterIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivDashboardCutter);
                if (dashboardCutterIcon != null) {
                    id = ViewIds.ivDashboardMerger;
                    ImageView dashboardMergerIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivDashboardMerger);
                    if (dashboardMergerIcon != null) {
                        id = ViewIds.ivDashboardMyCreation;
                        ImageView dashboardMyCreationIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivDashboardMyCreation);
                        if (dashboardMyCreationIcon != null) {
                            id = ViewIds.ivDashboardRecorder;
                            ImageView dashboardRecorderIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivDashboardRecorder);
                            if (dashboardRecorderIcon != null) {
                                id = ViewIds.ivDashboardRingtone;
                                ImageView dashboardRingtoneIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivDashboardRingtone);
                                if (dashboardRingtoneIcon != null) {
                                    id = ViewIds.ivMenu;
                                    Toolbar menuButton = (Toolbar) q1.a_2.a(rootView, ViewIds.ivMenu);
                                    if (menuButton != null) {
                                        id = ViewIds.ivVideoToAudio;
                                        ImageView videoToAudioIcon = (ImageView) q1.a_2.a(rootView, ViewIds.ivVideoToAudio);
                                        if (videoToAudioIcon != null) {
                                            id = ViewIds.rlAudioCutter;
                                            RelativeLayout audioCutterLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlAudioCutter);
                                            if (audioCutterLayout != null) {
                                                id = ViewIds.rlAudioMerger;
                                                RelativeLayout audioMergerLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlAudioMerger);
                                                if (audioMergerLayout != null) {
                                                    id = ViewIds.rlAudioPlayer;
                                                    RelativeLayout audioPlayerLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlAudioPlayer);
                                                    if (audioPlayerLayout != null) {
                                                        id = ViewIds.rlHead;
                                                        RelativeLayout headLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlHead);
                                                        if (headLayout != null) {
                                                            id = ViewIds.rlMyCreation;
                                                            RelativeLayout myCreationLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlMyCreation);
                                                            if (myCreationLayout != null) {
                                                                id = ViewIds.rlRingtone;
                                                                RelativeLayout ringtoneLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlRingtone);
                                                                if (ringtoneLayout != null) {
                                                                    id = ViewIds.rlVideoToAudio;
                                                                    RelativeLayout videoToAudioLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlVideoToAudio);
                                                                    if (videoToAudioLayout != null) {
                                                                        id = ViewIds.rlVoiceRecorder;
                                                                        RelativeLayout voiceRecorderLayout = (RelativeLayout) q1.a_2.a(rootView, ViewIds.rlVoiceRecorder);
                                                                        if (voiceRecorderLayout != null) {
                                                                            id = ViewIds.toolbar_title;
                                                                            TextView toolbarTitle = (TextView) q1.a_2.a(rootView, ViewIds.toolbar_title);
                                                                            if (toolbarTitle != null) {
                                                                                return new HomeBinding((RelativeLayout) rootView, bannerContainer, dashboardAudioPlayerIcon, dashboardCutterIcon, dashboardMergerIcon, dashboardMyCreationIcon, dashboardRecorderIcon, dashboardRingtoneIcon, menuButton, videoToAudioIcon, audioCutterLayout, audioMergerLayout, audioPlayerLayout, headLayout, myCreationLayout, ringtoneLayout, videoToAudioLayout, voiceRecorderLayout, toolbarTitle);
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

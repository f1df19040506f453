/*
 * Gives the activity_home layout's eighteen named child views as typed final fields of a single
 * object. The inflate overloads create the tree from the layout and delegate to bind. bind finds
 * each child by ID in a fixed sequence, casts it, and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent ID. Callers use
 * getRoot for the tree and the fields for its individual widgets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * An instance is tied to one inflated tree; its final fields cannot be pointed at other views
 * afterwards.
 */
public final class HomeBinding {
    /**
     * The fields cover the banner container, six dashboard icons, the view under ivMenu, the
     * video-to-audio icon, eight RelativeLayout rows and the toolbar title. All of them are
     * non-null once bind returns.
     */
    public final FrameLayout bannerContainer;
    public final ImageView dashboardAudioPlayerIcon;
    public final ImageView dashboardCutterIcon;
    public final ImageView dashboardMergerIcon;
    public final ImageView dashboardMyCreationIcon;
    public final ImageView dashboardRecorderIcon;
    public final ImageView dashboardRingtoneIcon;
    /**
     * Typed as Toolbar even though its ID is ivMenu, because bind casts the view found under
     * ivMenu to Toolbar.
     */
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
    /**
     * Holds the tree's top view, which bind requires to be a RelativeLayout; it is exposed only
     * through getRoot.
     */
    private final RelativeLayout root;

    /**
     * Private, so every instance comes from bind with all eighteen views already checked to be
     * non-null.
     */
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

    /**
     * Returns the RelativeLayout that bind received. This is the view to pass to setContentView or
     * to add to a container.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent and no attaching, so the root's XML layout parameters are dropped and the
     * caller must place getRoot in a view hierarchy itself.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_home, optionally appends it to parent, then binds it; the same root is
     * returned inside the binding either way.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false while still supplying parent lets the inflater build the root's layout
        // parameters from parent. inflate then returns the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is appended after
            // any children parent already has.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in turn. Any null drops straight through the nested ifs to the
     * code that reports the failure, so the constructor is never called with a missing view.
     */
    public static HomeBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported
        int id = R.id.bannerContainer;
        // The sequence follows the ID names, with bannerContainer first and toolbar_title last. If
        // both ivMenu and rlHead are absent, the error names ivMenu, because it is checked
        // earlier.
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
        if (bannerContainer != null) {
            id = R.id.ivDashboardAudioPlayer;
            ImageView dashboardAudioPlayerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDashboardAudioPlayer);
            if (dashboardAudioPlayerIcon != null) {
                id = R.id.ivDashboardCutter;
                ImageView dashboardCutterIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDashboardCutter);
                if (dashboardCutterIcon != null) {
                    id = R.id.ivDashboardMerger;
                    ImageView dashboardMergerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDashboardMerger);
                    if (dashboardMergerIcon != null) {
                        id = R.id.ivDashboardMyCreation;
                        ImageView dashboardMyCreationIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDashboardMyCreation);
                        if (dashboardMyCreationIcon != null) {
                            id = R.id.ivDashboardRecorder;
                            ImageView dashboardRecorderIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDashboardRecorder);
                            if (dashboardRecorderIcon != null) {
                                id = R.id.ivDashboardRingtone;
                                ImageView dashboardRingtoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDashboardRingtone);
                                if (dashboardRingtoneIcon != null) {
                                    id = R.id.ivMenu;
                                    // The cast to Toolbar throws ClassCastException if the layout
                                    // holds another widget type under ivMenu. That is a different
                                    // failure from the missing-view error below.
                                    Toolbar menuButton = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.ivMenu);
                                    if (menuButton != null) {
                                        id = R.id.ivVideoToAudio;
                                        // Cast to ImageView, so the view under ivVideoToAudio must
                                        // be an ImageView or a subclass of it.
                                        ImageView videoToAudioIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVideoToAudio);
                                        if (videoToAudioIcon != null) {
                                            id = R.id.rlAudioCutter;
                                            RelativeLayout audioCutterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlAudioCutter);
                                            if (audioCutterLayout != null) {
                                                id = R.id.rlAudioMerger;
                                                RelativeLayout audioMergerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlAudioMerger);
                                                if (audioMergerLayout != null) {
                                                    id = R.id.rlAudioPlayer;
                                                    RelativeLayout audioPlayerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlAudioPlayer);
                                                    if (audioPlayerLayout != null) {
                                                        id = R.id.rlHead;
                                                        RelativeLayout headLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHead);
                                                        if (headLayout != null) {
                                                            id = R.id.rlMyCreation;
                                                            RelativeLayout myCreationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMyCreation);
                                                            if (myCreationLayout != null) {
                                                                id = R.id.rlRingtone;
                                                                RelativeLayout ringtoneLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlRingtone);
                                                                if (ringtoneLayout != null) {
                                                                    id = R.id.rlVideoToAudio;
                                                                    RelativeLayout videoToAudioLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlVideoToAudio);
                                                                    if (videoToAudioLayout != null) {
                                                                        id = R.id.rlVoiceRecorder;
                                                                        RelativeLayout voiceRecorderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlVoiceRecorder);
                                                                        if (voiceRecorderLayout != null) {
                                                                            id = R.id.toolbar_title;
                                                                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
                                                                            if (toolbarTitle != null) {
                                                                                // rootView is cast to RelativeLayout only at this
                                                                                // point. A root of another type therefore fails
                                                                                // after all eighteen child lookups have already
                                                                                // passed.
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
        // id always holds the ID whose lookup just failed, because it is updated before each
        // lookup. getResourceName turns it into the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported by its resource name at bind time rather than left as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

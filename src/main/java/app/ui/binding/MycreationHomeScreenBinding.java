package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Binds the creation cards of activity_mycreation_home_screen with their file counts and the
 * current alarm and notification tone titles.
 */
public final class MycreationHomeScreenBinding {
  private final LinearLayout rootView;

  public final FrameLayout bannerContainer;

  public final CardView cardAlarm;

  public final CardView cardMerger;

  public final CardView cardMp3Cutter;

  public final CardView cardNotification;

  public final CardView cardRecording;

  public final CardView cardRingtone;

  public final CardView cardVideoToMp3;

  public final Toolbar ivBack;

  public final TextView tvAlarmTitle;

  public final TextView tvMergerCount;

  public final TextView tvMp3CutterCount;

  public final TextView tvNotificationTitle;

  public final TextView tvRingtoneCount;

  public final TextView tvVideoToMp3Count;

  public final TextView tvVoiceRecordCount;

  private MycreationHomeScreenBinding(LinearLayout rootView, FrameLayout bannerContainer,
      CardView cardAlarm, CardView cardMerger, CardView cardMp3Cutter, CardView cardNotification,
      CardView cardRecording, CardView cardRingtone, CardView cardVideoToMp3, Toolbar ivBack,
      TextView tvAlarmTitle, TextView tvMergerCount, TextView tvMp3CutterCount,
      TextView tvNotificationTitle, TextView tvRingtoneCount, TextView tvVideoToMp3Count,
      TextView tvVoiceRecordCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cardAlarm = cardAlarm;
    this.cardMerger = cardMerger;
    this.cardMp3Cutter = cardMp3Cutter;
    this.cardNotification = cardNotification;
    this.cardRecording = cardRecording;
    this.cardRingtone = cardRingtone;
    this.cardVideoToMp3 = cardVideoToMp3;
    this.ivBack = ivBack;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvMergerCount = tvMergerCount;
    this.tvMp3CutterCount = tvMp3CutterCount;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvRingtoneCount = tvRingtoneCount;
    this.tvVideoToMp3Count = tvVideoToMp3Count;
    this.tvVoiceRecordCount = tvVoiceRecordCount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MycreationHomeScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MycreationHomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mycreation_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MycreationHomeScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cardAlarm;
      CardView cardAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cardAlarm == null) {
        break missingId;
      }

      id = R.id.cardMerger;
      CardView cardMerger = ViewBindings.findChildViewById(rootView, id);
      if (cardMerger == null) {
        break missingId;
      }

      id = R.id.cardMp3Cutter;
      CardView cardMp3Cutter = ViewBindings.findChildViewById(rootView, id);
      if (cardMp3Cutter == null) {
        break missingId;
      }

      id = R.id.cardNotification;
      CardView cardNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardNotification == null) {
        break missingId;
      }

      id = R.id.cardRecording;
      CardView cardRecording = ViewBindings.findChildViewById(rootView, id);
      if (cardRecording == null) {
        break missingId;
      }

      id = R.id.cardRingtone;
      CardView cardRingtone = ViewBindings.findChildViewById(rootView, id);
      if (cardRingtone == null) {
        break missingId;
      }

      id = R.id.cardVideoToMp3;
      CardView cardVideoToMp3 = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoToMp3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tvMergerCount;
      TextView tvMergerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMergerCount == null) {
        break missingId;
      }

      id = R.id.tvMp3CutterCount;
      TextView tvMp3CutterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMp3CutterCount == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvRingtoneCount;
      TextView tvRingtoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtoneCount == null) {
        break missingId;
      }

      id = R.id.tvVideoToMp3Count;
      TextView tvVideoToMp3Count = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToMp3Count == null) {
        break missingId;
      }

      id = R.id.tvVoiceRecordCount;
      TextView tvVoiceRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceRecordCount == null) {
        break missingId;
      }

      return new MycreationHomeScreenBinding((LinearLayout) rootView, bannerContainer, cardAlarm,
          cardMerger, cardMp3Cutter, cardNotification, cardRecording, cardRingtone, cardVideoToMp3,
          ivBack, tvAlarmTitle, tvMergerCount, tvMp3CutterCount, tvNotificationTitle,
          tvRingtoneCount, tvVideoToMp3Count, tvVoiceRecordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_start layout, which holds a start button, a logo, a message block and a
 * privacy-policy row built from several text pieces. inflate creates the ConstraintLayout-rooted
 * tree, and bind resolves twelve children by id in a fixed order before the private constructor
 * stores them. If any one is missing, construction is skipped and a NullPointerException names the
 * first absent id, so every field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class StartBinding {
  /**
   * Returned by getRoot. bind's cast requires the inflated root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final TextView andText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView privacyPolicyText;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout startMessageLayout;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final TextView ourText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView startMessageText;

  @NonNull
  public final TextView startSubMessageText;

  @NonNull
  public final TextView termsText;

  /**
   * Typed as plain View, so any view class under view2 satisfies the lookup without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters are not in field declaration order. bind supplies them in this parameter order, so
   * reordering needs matching edits there.
   */
  private StartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton startButton,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout startMessageLayout,
      @NonNull RelativeLayout privacyPolicyLayout, @NonNull TextView andText,
      @NonNull TextView privacyPolicyText, @NonNull TextView ourText,
      @NonNull TextView agreeText, @NonNull TextView startMessageText,
      @NonNull TextView startSubMessageText, @NonNull TextView termsText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.logoImage = logoImage;
    this.startMessageLayout = startMessageLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.andText = andText;
    this.privacyPolicyText = privacyPolicyText;
    this.ourText = ourText;
    this.agreeText = agreeText;
    this.startMessageText = startMessageText;
    this.startSubMessageText = startSubMessageText;
    this.termsText = termsText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. The explicit attach below requires it to be
    // non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id on the view that failed.
      id = R.id.btnStart;
      AppCompatButton startButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.ivLogoLaunchPage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.rlTextStartMsg;
      ConstraintLayout startMessageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (startMessageLayout == null) {
        break missingId;
      }

      id = R.id.rltvPrivacyPolicy;
      RelativeLayout privacyPolicyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView andText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tvIdsNewPrivacyPolicy;
      TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvOur;
      TextView ourText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ourText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyIAgree;
      TextView agreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tvStartMsgLaunchPage;
      TextView startMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startMessageText == null) {
        break missingId;
      }

      id = R.id.tvStartMsgSubLaunchPage;
      TextView startSubMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startSubMessageText == null) {
        break missingId;
      }

      id = R.id.tvTermsofservice;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.view2;
      // No cast here: the lookup result is kept as the base View type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters: button, logo, both layouts, then the
      // seven text views and finally the divider.
      return new StartBinding((ConstraintLayout) rootView, startButton, logoImage,
          startMessageLayout, privacyPolicyLayout, andText, privacyPolicyText, ourText, agreeText,
          startMessageText, startSubMessageText, termsText, divider);
    }
    // Example: if tvOur is missing, six lookups succeed and id is R.id.tvOur. The five later ids
    // are never checked, and the message names tvOur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

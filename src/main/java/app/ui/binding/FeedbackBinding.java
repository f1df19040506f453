/*
 * Holds the twelve views of the feedback layout: email and message inputs, an OK button, a close
 * image, four text views, two divider views and the containers around them. inflate creates the
 * layout and may add it to a parent. bind then resolves all twelve children in a fixed order
 * before the private constructor stores them. Unlike the other holders here its root is a
 * ConstraintLayout, and a lookup that fails ends binding with a NullPointerException naming that
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class FeedbackBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the root of the layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText validEmailEdit;

  @NonNull
  public final EditText validMessageEdit;

  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from id layoutView, found by searching under the root.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Bound from id mainLayout, though the field is a ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView emailReplyText;

  @NonNull
  public final TextView giveLikeText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView ratingDetailText;

  /**
   * Plain View bound from id view. secondDivider comes from viewtwo.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button okButton,
      @NonNull EditText validEmailEdit, @NonNull EditText validMessageEdit,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout dialogLayout,
      @NonNull ScrollView scrollView, @NonNull TextView emailReplyText, @NonNull TextView giveLikeText,
      @NonNull TextView privacyPolicyText, @NonNull TextView ratingDetailText,
      @NonNull View divider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.validEmailEdit = validEmailEdit;
    this.validMessageEdit = validMessageEdit;
    this.closeImage = closeImage;
    this.dialogLayout = dialogLayout;
    this.scrollView = scrollView;
    this.emailReplyText = emailReplyText;
    this.giveLikeText = giveLikeText;
    this.privacyPolicyText = privacyPolicyText;
    this.ratingDetailText = ratingDetailText;
    this.divider = divider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the ConstraintLayout root and not the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    // When true, parent must be non-null. The root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below. The first null result breaks out with id naming that view,
    // so only one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.btnOk;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.edtEnterValidEmail;
      EditText validEmailEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (validEmailEdit == null) {
        break missingId;
      }

      id = R.id.edtValidMessage;
      EditText validMessageEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (validMessageEdit == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutView;
      ConstraintLayout dialogLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEmailReply;
      TextView emailReplyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailReplyText == null) {
        break missingId;
      }

      id = R.id.tvGiveLike;
      TextView giveLikeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giveLikeText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvRatingDialogDetail;
      TextView ratingDetailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDetailText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewtwo;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Several arguments share a type (two EditTexts, four TextViews, two Views), so their order
      // must follow the constructor's parameters or fields are swapped silently.
      return new FeedbackBinding((ConstraintLayout) rootView, okButton, validEmailEdit,
          validMessageEdit, closeImage, dialogLayout, scrollView, emailReplyText, giveLikeText,
          privacyPolicyText, ratingDetailText, divider, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom_sheet_rating_dialog layout to typed fields: a star rating bar, two text inputs,
 * an OK button, a close icon and several text views. Only the three-argument inflate is offered,
 * so a caller must state a parent (possibly null) and whether to attach. bind checks sixteen child
 * ids in a fixed order and throws, naming the first one that is missing. The root itself is reused
 * as the rootLayout field without any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.example.mp3cutter.Dialog.StarRatingBar;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * All eighteen fields are final, and rootView and rootLayout hold the same object.
 */
public final class BottomSheetRatingDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout laterAndPolicyLayout;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final EditText edtEnterValidEmail;

  @NonNull
  public final EditText edtValidMessage;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Not looked up by id: bind sets it to the root view itself, so getRoot returns this same
   * reference.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only the reference is held; the binding sets no rating or listener on it.
   */
  @NonNull
  public final StarRatingBar rbRating;

  @NonNull
  public final RelativeLayout relativeEditDetailsLayout;

  @NonNull
  public final TextView tvEmailReply;

  @NonNull
  public final TextView tvFiveStarDetail;

  @NonNull
  public final TextView tvGiveLike;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRatingDialogDetail;

  @NonNull
  public final TextView tvSuggestionToImproveApp;

  @NonNull
  public final TextView tvWhatWentWrong;

  /**
   * Found through the id tvnowanttoexit, written in lower case.
   */
  @NonNull
  public final TextView tvNowantToExit;

  /**
   * Argument order must match the call in bind, where rootView and rootLayout receive the same
   * cast object.
   */
  private BottomSheetRatingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout laterAndPolicyLayout, @NonNull AppCompatButton btnOk,
      @NonNull EditText edtEnterValidEmail, @NonNull EditText edtValidMessage,
      @NonNull ImageView ivCloseDialog, @NonNull RelativeLayout rootLayout,
      @NonNull StarRatingBar rbRating, @NonNull RelativeLayout relativeEditDetailsLayout,
      @NonNull TextView tvEmailReply, @NonNull TextView tvFiveStarDetail,
      @NonNull TextView tvGiveLike, @NonNull TextView tvLater, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRatingDialogDetail, @NonNull TextView tvSuggestionToImproveApp,
      @NonNull TextView tvWhatWentWrong, @NonNull TextView tvNowantToExit) {
    this.rootView = rootView;
    this.laterAndPolicyLayout = laterAndPolicyLayout;
    this.btnOk = btnOk;
    this.edtEnterValidEmail = edtEnterValidEmail;
    this.edtValidMessage = edtValidMessage;
    this.ivCloseDialog = ivCloseDialog;
    this.rootLayout = rootLayout;
    this.rbRating = rbRating;
    this.relativeEditDetailsLayout = relativeEditDetailsLayout;
    this.tvEmailReply = tvEmailReply;
    this.tvFiveStarDetail = tvFiveStarDetail;
    this.tvGiveLike = tvGiveLike;
    this.tvLater = tvLater;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRatingDialogDetail = tvRatingDialogDetail;
    this.tvSuggestionToImproveApp = tvSuggestionToImproveApp;
    this.tvWhatWentWrong = tvWhatWentWrong;
    this.tvNowantToExit = tvNowantToExit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root, not parent, is returned and bound; a given parent
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_rating_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The id is spelled LaterandpolicyLayout in the resources, unlike the field name.
      id = R.id.LaterandpolicyLayout;
      LinearLayout laterAndPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (laterAndPolicyLayout == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtEnterValidEmail;
      EditText edtEnterValidEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterValidEmail == null) {
        break missingId;
      }

      id = R.id.edtValidMessage;
      EditText edtValidMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtValidMessage == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a RelativeLayout fails with
      // ClassCastException only after the first five views are found. If one of those five is
      // missing, the missing view is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rbRating;
      StarRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.relativeEditDetailsLayout;
      RelativeLayout relativeEditDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeEditDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvEmailReply;
      TextView tvEmailReply = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailReply == null) {
        break missingId;
      }

      id = R.id.tvFiveStarDetail;
      TextView tvFiveStarDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveStarDetail == null) {
        break missingId;
      }

      id = R.id.tvGiveLike;
      TextView tvGiveLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveLike == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRatingDialogDetail;
      TextView tvRatingDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDialogDetail == null) {
        break missingId;
      }

      id = R.id.tvSuggestionToImproveApp;
      TextView tvSuggestionToImproveApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionToImproveApp == null) {
        break missingId;
      }

      id = R.id.tvWhatWentWrong;
      TextView tvWhatWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatWentWrong == null) {
        break missingId;
      }

      id = R.id.tvnowanttoexit;
      TextView tvNowantToExit = ViewBindings.findChildViewById(rootView, id);
      if (tvNowantToExit == null) {
        break missingId;
      }

      // The first and seventh arguments are the same root, cast again here.
      return new BottomSheetRatingDialogBinding((RelativeLayout) rootView, laterAndPolicyLayout,
          btnOk, edtEnterValidEmail, edtValidMessage, ivCloseDialog, rootLayout, rbRating,
          relativeEditDetailsLayout, tvEmailReply, tvFiveStarDetail, tvGiveLike, tvLater,
          tvPrivacyPolicy, tvRatingDialogDetail, tvSuggestionToImproveApp, tvWhatWentWrong,
          tvNowantToExit);
    }
    // Converts the stored id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a returned binding has no null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

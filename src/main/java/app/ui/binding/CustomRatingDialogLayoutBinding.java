/*
 * Binds the custom_rating_dialog_layout layout, whose root is a ConstraintLayout, to typed fields.
 * These cover the rating bar, two inputs, an OK button, a close icon, the text views, two plain
 * divider views, and an inner ConstraintLayout and ScrollView. inflate builds the tree, attaching
 * it only on request, and passes the root to bind. bind requires eighteen child ids in a fixed
 * order and throws, naming the first missing one, so only fully bound instances exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.mp3cutter.Dialog.StarRatingBar;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Nineteen final fields, set once by the private constructor.
 */
public final class CustomRatingDialogLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtEnterValidEmail;

  @NonNull
  public final EditText edtValidMessage;

  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * A second ConstraintLayout, found by the id layoutView among the root's descendants; it is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutView;

  /**
   * Located among the root's descendants, so it is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final ScrollView mainLayout;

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
   * Typed as plain View and bound to the id named view.
   */
  @NonNull
  public final View firstDivider;

  /**
   * Bound to the id viewtwo.
   */
  @NonNull
  public final View secondDivider;

  /**
   * Stores references only; bind has already checked each one.
   */
  private CustomRatingDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull EditText edtEnterValidEmail,
      @NonNull EditText edtValidMessage, @NonNull ImageView ivCloseDialog,
      @NonNull ConstraintLayout layoutView, @NonNull ScrollView mainLayout,
      @NonNull StarRatingBar rbRating, @NonNull RelativeLayout relativeEditDetailsLayout,
      @NonNull TextView tvEmailReply, @NonNull TextView tvFiveStarDetail,
      @NonNull TextView tvGiveLike, @NonNull TextView tvLater, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRatingDialogDetail, @NonNull TextView tvSuggestionToImproveApp,
      @NonNull TextView tvWhatWentWrong, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtEnterValidEmail = edtEnterValidEmail;
    this.edtValidMessage = edtValidMessage;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutView = layoutView;
    this.mainLayout = mainLayout;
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
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRatingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRatingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which is what bind and
    // getRoot need; any attaching is done afterwards.
    View root = inflater.inflate(R.layout.custom_rating_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRatingDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks here with id left on that view. For example, a layout lacking both
    // btnOk and viewtwo reports only btnOk, because btnOk is checked first.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layoutView;
      ConstraintLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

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

      // The id view is matched as a plain View, so a view of any type carrying that id passes.
      id = R.id.view;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.viewtwo;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The cast of rootView is not checked until here, after all eighteen lookups.
      return new CustomRatingDialogLayoutBinding((ConstraintLayout) rootView, btnOk,
          edtEnterValidEmail, edtValidMessage, ivCloseDialog, layoutView, mainLayout, rbRating,
          relativeEditDetailsLayout, tvEmailReply, tvFiveStarDetail, tvGiveLike, tvLater,
          tvPrivacyPolicy, tvRatingDialogDetail, tvSuggestionToImproveApp, tvWhatWentWrong,
          firstDivider, secondDivider);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps bind from ever returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

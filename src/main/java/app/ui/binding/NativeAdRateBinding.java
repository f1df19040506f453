/*
 * Holds typed references to the 13 views of a layout that pairs an ad card with a rating card. It
 * has no inflate of its own, so a caller first inflates the tree and then passes the root to bind.
 * bind looks up each view by id in a fixed order. It builds the holder only when all are found,
 * and otherwise throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.mp3cutter.Dialog.StarRatingBar;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdRateBinding {
  /**
   * Set from the root passed to bind after a cast to RelativeLayout, so that root must be of this
   * class.
   */
  private final RelativeLayout rootView;

  /**
   * Read from the id RLShow_native_ad_view; the field's name drops the underscores of that id.
   */
  public final RelativeLayout RLShowNativeAdView;

  /**
   * Read from the id RLshow_native_rate_view. Its name differs from the field above only in case,
   * and the two share a type, so keep their order in the constructor.
   */
  public final RelativeLayout RLshowNativeRateView;

  /**
   * Typed StarRatingBar; bind casts the found view to this type, so a view of another class under
   * this id throws ClassCastException.
   */
  public final StarRatingBar Ratingbar;

  public final AppCompatButton btnInstall;

  public final AppCompatButton btnRatingOK;

  public final ImageView ivAddbanner;

  public final ImageView ivAppimage;

  public final ImageView ivInfo;

  public final RelativeLayout rlAdicon;

  public final TextView tvAppdiscription;

  public final TextView tvAppname;

  public final TextView tvadd;

  public final TextView tvgivelikes;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private NativeAdRateBinding(RelativeLayout rootView, RelativeLayout RLShowNativeAdView,
      RelativeLayout RLshowNativeRateView, StarRatingBar Ratingbar, AppCompatButton btnInstall,
      AppCompatButton btnRatingOK, ImageView ivAddbanner, ImageView ivAppimage, ImageView ivInfo,
      RelativeLayout rlAdicon, TextView tvAppdiscription, TextView tvAppname, TextView tvadd,
      TextView tvgivelikes) {
    this.rootView = rootView;
    this.RLShowNativeAdView = RLShowNativeAdView;
    this.RLshowNativeRateView = RLshowNativeRateView;
    this.Ratingbar = Ratingbar;
    this.btnInstall = btnInstall;
    this.btnRatingOK = btnRatingOK;
    this.ivAddbanner = ivAddbanner;
    this.ivAppimage = ivAppimage;
    this.ivInfo = ivInfo;
    this.rlAdicon = rlAdicon;
    this.tvAppdiscription = tvAppdiscription;
    this.tvAppname = tvAppname;
    this.tvadd = tvadd;
    this.tvgivelikes = tvgivelikes;
  }

  public static NativeAdRateBinding bind(View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Every null check breaks out of this labelled block to the throw; the block's own end is
    // unreachable because it returns.
    missingId: {
      // Lookups run in the order written; the first absent view stops the search and is the only
      // one named in the error.
      id = R.id.RLShow_native_ad_view;
      RelativeLayout RLShow_native_ad_view = ViewBindings.findChildViewById(rootView, id);
      if (RLShow_native_ad_view == null) {
        break missingId;
      }

      id = R.id.RLshow_native_rate_view;
      RelativeLayout RLshow_native_rate_view = ViewBindings.findChildViewById(rootView, id);
      if (RLshow_native_rate_view == null) {
        break missingId;
      }

      id = R.id.Ratingbar;
      StarRatingBar Ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (Ratingbar == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      AppCompatButton btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btnRatingOK;
      AppCompatButton btnRatingOK = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingOK == null) {
        break missingId;
      }

      id = R.id.ivAddbanner;
      ImageView ivAddbanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAddbanner == null) {
        break missingId;
      }

      id = R.id.ivAppimage;
      ImageView ivAppimage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppimage == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rlAdicon;
      RelativeLayout rlAdicon = ViewBindings.findChildViewById(rootView, id);
      if (rlAdicon == null) {
        break missingId;
      }

      id = R.id.tvAppdiscription;
      TextView tvAppdiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppdiscription == null) {
        break missingId;
      }

      id = R.id.tvAppname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tvadd;
      TextView tvadd = ViewBindings.findChildViewById(rootView, id);
      if (tvadd == null) {
        break missingId;
      }

      id = R.id.tvgivelikes;
      TextView tvgivelikes = ViewBindings.findChildViewById(rootView, id);
      if (tvgivelikes == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; argument order must follow the constructor, because
      // several arguments share types.
      return new NativeAdRateBinding((RelativeLayout) rootView, RLShow_native_ad_view,
          RLshow_native_rate_view, Ratingbar, btnInstall, btnRatingOK, ivAddbanner, ivAppimage,
          ivInfo, rlAdicon, tvAppdiscription, tvAppname, tvadd, tvgivelikes);
    }
    // Reached only after a break, so id is the id that returned null; getResourceName throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the more-apps layout: a toolbar with its title, a list, a progress animation,
 * and a no-internet layout with its text and retry control. inflate creates the layout and may add
 * it to a parent. bind resolves all eight children in a fixed order. Any id it cannot find stops
 * binding with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class MoreAppsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed and cast as a TextView, not a Button, and bound from id btnRetry.
   */
  @NonNull
  public final TextView btnRetry;

  /**
   * Bound from id ivBack, the same id CutSongBinding uses for its Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * A Lottie animation view bound from id progressAnimationView.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final RelativeLayout noInternetLayout;

  @NonNull
  public final RecyclerView moreAppsList;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView noInternetText;

  private MoreAppsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRetry,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout,
      @NonNull LottieAnimationView progressAnimation, @NonNull RelativeLayout noInternetLayout,
      @NonNull RecyclerView moreAppsList, @NonNull TextView toolbarTitle,
      @NonNull TextView noInternetText) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.progressAnimation = progressAnimation;
    this.noInternetLayout = noInternetLayout;
    this.moreAppsList = moreAppsList;
    this.toolbarTitle = toolbarTitle;
    this.noInternetText = noInternetText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the RelativeLayout root rather than the parent, which
    // the cast in bind relies on. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if toolbar_title is absent, id is R.id.toolbar_title when the break runs, so the
    // message ends in that resource name and tvNointernet is never checked.
    missingId: {
      id = R.id.btnRetry;
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.progressAnimationView;
      LottieAnimationView progressAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.relativeNoInternetLayout;
      RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.rvMoreApp;
      RecyclerView moreAppsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moreAppsList == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvNointernet;
      TextView noInternetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Three TextViews and two
      // RelativeLayouts share types, so a swap would bind the wrong view without a compile error.
      return new MoreAppsBinding((RelativeLayout) rootView, btnRetry, toolbar, toolbarLayout,
          progressAnimation, noInternetLayout, moreAppsList, toolbarTitle, noInternetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

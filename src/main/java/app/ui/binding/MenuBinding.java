/*
 * Holds typed references to the 21 required views of the menu screen, plus the root. inflate
 * builds the tree from the menu layout and passes its root to bind. bind looks up each view by id
 * in a fixed order and calls the private constructor only when every lookup succeeds. The first
 * absent view stops the search, and its resource name goes into a NullPointerException. Callers
 * reach the screen's rows, social icons and version texts through the public final fields. The
 * whole tree is returned by getRoot for use as the screen's content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import androidx.viewbinding.ViewBindings;

public final class MenuBinding {
  /**
   * Private so the root is read only through getRoot; its RelativeLayout type rests on the cast
   * made in bind.
   */
  private final RelativeLayout rootView;

  public final FrameLayout bannerContainer;

  /**
   * Typed Toolbar; the generic lookup in bind casts to this declared type, so a view of another
   * class under this id fails with ClassCastException rather than the missing-view message.
   */
  public final Toolbar ivBack;

  public final ImageView ivFacebook;

  public final ImageView ivInstagram;

  public final ImageView ivLinkedin;

  public final ImageView ivTwitter;

  public final ImageView ivYoutube;

  public final LinearLayout llappsimg;

  public final RelativeLayout rlHead;

  /**
   * Filled from the view whose id is toolbar_title; the field name is not spelled the same as the
   * id it is read from.
   */
  public final TextView toolbarTitle;

  public final TextView tvAboutApp;

  public final TextView tvCurentversion;

  public final TextView tvEmailid;

  public final TextView tvFeedback;

  public final TextView tvMoreApp;

  public final TextView tvPrivacypolicy;

  public final TextView tvQuicksupport;

  public final TextView tvRateus;

  public final TextView tvShareApp;

  public final TextView tvTermsofservice;

  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private MenuBinding(RelativeLayout rootView, FrameLayout bannerContainer, Toolbar ivBack,
      ImageView ivFacebook, ImageView ivInstagram, ImageView ivLinkedin, ImageView ivTwitter,
      ImageView ivYoutube, LinearLayout llappsimg, RelativeLayout rlHead, TextView toolbarTitle,
      TextView tvAboutApp, TextView tvCurentversion, TextView tvEmailid, TextView tvFeedback,
      TextView tvMoreApp, TextView tvPrivacypolicy, TextView tvQuicksupport, TextView tvRateus,
      TextView tvShareApp, TextView tvTermsofservice, TextView tvVersion) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLinkedin = ivLinkedin;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llappsimg = llappsimg;
    this.rlHead = rlHead;
    this.toolbarTitle = toolbarTitle;
    this.tvAboutApp = tvAboutApp;
    this.tvCurentversion = tvCurentversion;
    this.tvEmailid = tvEmailid;
    this.tvFeedback = tvFeedback;
    this.tvMoreApp = tvMoreApp;
    this.tvPrivacypolicy = tvPrivacypolicy;
    this.tvQuicksupport = tvQuicksupport;
    this.tvRateus = tvRateus;
    this.tvShareApp = tvShareApp;
    this.tvTermsofservice = tvTermsofservice;
    this.tvVersion = tvVersion;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MenuBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the manual addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuBinding bind(View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the block cannot
    // end normally because its last statement returns.
    missingId: {
      // Lookups run in the order written, and the first absent view stops the search. If both
      // tvFeedback and tvVersion are absent, only tvFeedback is named in the error, because
      // tvVersion is never reached.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      Toolbar ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLinkedin;
      ImageView ivLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedin == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.llappsimg;
      LinearLayout llappsimg = ViewBindings.findChildViewById(rootView, id);
      if (llappsimg == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // id is reassigned before every lookup so that, on a break, it still names exactly the view
      // that failed.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutApp;
      TextView tvAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tvCurentversion;
      TextView tvCurentversion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurentversion == null) {
        break missingId;
      }

      id = R.id.tvEmailid;
      TextView tvEmailid = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailid == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMoreApp;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tvPrivacypolicy;
      TextView tvPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.tvQuicksupport;
      TextView tvQuicksupport = ViewBindings.findChildViewById(rootView, id);
      if (tvQuicksupport == null) {
        break missingId;
      }

      id = R.id.tvRateus;
      TextView tvRateus = ViewBindings.findChildViewById(rootView, id);
      if (tvRateus == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvTermsofservice;
      TextView tvTermsofservice = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsofservice == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Fourteen arguments share the type
      // TextView, so swapping two of them would still compile but would wire fields to the wrong
      // views; the order must match the constructor parameters.
      return new MenuBinding((RelativeLayout) rootView, bannerContainer, ivBack, ivFacebook,
          ivInstagram, ivLinkedin, ivTwitter, ivYoutube, llappsimg, rlHead, toolbarTitle, tvAboutApp,
          tvCurentversion, tvEmailid, tvFeedback, tvMoreApp, tvPrivacypolicy, tvQuicksupport,
          tvRateus, tvShareApp, tvTermsofservice, tvVersion);
    }
    // id is definitely assigned here because every break follows an assignment. getResourceName
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

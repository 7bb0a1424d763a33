/*
 * View binding for the gallery layout. inflate() creates the tree and bind() resolves seven
 * children in a fixed order: a title bar, a ComposeView, an ImageView, a ViewPager2, a floating
 * icon and two LinearLayouts. The first absent child stops the lookups and throws, so a holder is
 * only built when all are present. The RelativeLayout root is kept both as root and as rootView.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.dortevan.android.R;

import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AMSTitleBar amstitlebar;

  @NonNull
  public final ComposeView cvSmallTile;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final AMSFloatingView imgAllApps;

  @NonNull
  public final LinearLayout pagerDots;

  @NonNull
  public final LinearLayout paging;

  /**
   * Same instance as root; the layout root is exposed under this name too.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Argument order must match the call in bind(); pagerDots and paging are both LinearLayouts, so
   * swapping them would still compile yet bind the wrong views.
   */
  private ActivityGalleryBinding(@NonNull final RelativeLayout root,
      @NonNull final AMSTitleBar amstitlebar, @NonNull final ComposeView cvSmallTile,
      @NonNull final ImageView imageCross, @NonNull final ViewPager2 imageViewPager,
      @NonNull final AMSFloatingView imgAllApps, @NonNull final LinearLayout pagerDots,
      @NonNull final LinearLayout paging, @NonNull final RelativeLayout rootView2) {
    this.root = root;
    this.amstitlebar = amstitlebar;
    this.cvSmallTile = cvSmallTile;
    this.imageCross = imageCross;
    this.imageViewPager = imageViewPager;
    this.imgAllApps = imgAllApps;
    this.pagerDots = pagerDots;
    this.paging = paging;
    this.rootView = rootView2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the view is added only
    // when attachToParent is true, which then needs a non-null parent.
    final var root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull final View rootView) {
    // id keeps the last id looked up so the error after the block can name the child that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the exception names the
      // first, amstitlebar ahead of the rest.
      id = R.id.amstitlebar;
      final var amstitlebar = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (amstitlebar == null) {
        break missingId;
      }

      id = R.id.cvSmallTile;
      final var cvSmallTile = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cvSmallTile == null) {
        break missingId;
      }

      id = R.id.imageCross;
      final var imageCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      final var imageViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.imgAllApps;
      final var imgAllApps = (AMSFloatingView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllApps == null) {
        break missingId;
      }

      id = R.id.pagerDots;
      final var pagerDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.paging;
      final var paging = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paging == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      final var rootView2 = (RelativeLayout) rootView;

      return new ActivityGalleryBinding((RelativeLayout) rootView, amstitlebar, cvSmallTile,
          imageCross, imageViewPager, imgAllApps, pagerDots, paging, rootView2);
    }
    // Reached only through a break; the id's resource name is appended to the message.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the main layout. inflate() creates the tree and bind() resolves six children in
 * order: a FrameLayout container, a ComposeView, a constraint Group, a floating icon, an ImageView
 * and a RelativeLayout. The first absent one ends the lookups with an exception naming it. The
 * ConstraintLayout root is exposed both as the binding root and as rootMainActivity.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ComposeView cvSplash;

  /**
   * A ConstraintLayout Group helper, found and required like any other child.
   */
  @NonNull
  public final Group imagesGroup;

  @NonNull
  public final AMSFloatingView imgAllApps;

  @NonNull
  public final ImageView imgBackground;

  /**
   * Typed as RelativeLayout, so the view carrying the progressBar id must be a RelativeLayout or
   * the cast in bind() throws.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Same instance as rootView, the layout root.
   */
  @NonNull
  public final ConstraintLayout rootMainActivity;

  private ActivityMainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout container, @NonNull final ComposeView cvSplash,
      @NonNull final Group imagesGroup, @NonNull final AMSFloatingView imgAllApps,
      @NonNull final ImageView imgBackground, @NonNull final RelativeLayout progressBar,
      @NonNull final ConstraintLayout rootMainActivity) {
    this.rootView = rootView;
    this.container = container;
    this.cvSplash = cvSplash;
    this.imagesGroup = imagesGroup;
    this.imgAllApps = imgAllApps;
    this.imgBackground = imgBackground;
    this.progressBar = progressBar;
    this.rootMainActivity = rootMainActivity;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; with attachToParent true,
    // a null parent makes addView throw.
    final var root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // id holds the last id looked up, so the exception after the labelled block names the missing
    // child.
    int id;
    missingId: {
      id = R.id.container;
      final var container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvSplash;
      final var cvSplash = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cvSplash == null) {
        break missingId;
      }

      id = R.id.imagesGroup;
      // Group is found by id like a normal view; a missing Group aborts binding just as a missing
      // view would.
      final var imagesGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (imagesGroup == null) {
        break missingId;
      }

      id = R.id.imgAllApps;
      final var imgAllApps = (AMSFloatingView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllApps == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      final var imgBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final var progressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      final var rootMainActivity = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, container, cvSplash,
          imagesGroup, imgAllApps, imgBackground, progressBar, rootMainActivity);
    }
    // Reached only through a break; getResourceName turns the failing id into its name for the
    // message.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

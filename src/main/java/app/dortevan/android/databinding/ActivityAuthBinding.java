/*
 * View binding for the auth layout. inflate() builds the view tree and passes it to bind(), which
 * looks up the container and the floating icon by id and returns a holder of typed references, or
 * throws if one is absent. The ConstraintLayout root is stored twice, as root and as rootView.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AMSFloatingView imgAllApps;

  /**
   * Same object as root; the layout root is exposed under this public name as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityAuthBinding(@NonNull final ConstraintLayout root,
      @NonNull final FrameLayout container, @NonNull final AMSFloatingView imgAllApps,
      @NonNull final ConstraintLayout rootView2) {
    this.root = root;
    this.container = container;
    this.imgAllApps = imgAllApps;
    this.rootView = rootView2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the view is added below
    // only when asked, and then a null parent makes addView throw NullPointerException.
    final var root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull final View rootView2) {
    // id holds the last id looked up, so the exception after the labelled block names exactly the
    // child that was missing.
    int id;
    missingId: {
      id = R.id.container;
      final var container = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
      if (container == null) {
        // Breaking out of missingId skips construction and falls through to the error path below.
        break missingId;
      }

      id = R.id.imgAllApps;
      final var imgAllApps = (AMSFloatingView) ViewBindings.findChildViewById(rootView2, id);
      if (imgAllApps == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
      final var rootView = (ConstraintLayout) rootView2;

      return new ActivityAuthBinding((ConstraintLayout) rootView2, container, imgAllApps,
          rootView);
    }
    // getResourceName turns the numeric id into its resource name, so a missing imgAllApps
    // produces a message ending in that id's name.
    final var missingId = rootView2.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the empty-state layout. inflate() builds the tree and bind() requires one
 * ComposeView child, cvAnimation, throwing when it is absent. The ConstraintLayout root is exposed
 * both as the binding root and as emptyView.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cvAnimation;

  /**
   * Same instance as rootView, the layout root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  private ActivityEmptyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComposeView cvAnimation, @NonNull final ConstraintLayout emptyView) {
    this.rootView = rootView;
    this.cvAnimation = cvAnimation;
    this.emptyView = emptyView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; with attachToParent true,
    // a null parent makes addView throw.
    final var root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull final View rootView) {
    // With one required child there is no labelled block; the missing case throws directly below.
    var id = R.id.cvAnimation;
    final var cvAnimation = (ComposeView) ViewBindings.findChildViewById(rootView, id);
    if (cvAnimation == null) {
      // The id's resource name goes into the message so the absent view can be identified.
      final var missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    final var emptyView = (ConstraintLayout) rootView;

    return new ActivityEmptyBinding((ConstraintLayout) rootView, cvAnimation, emptyView);
  }
}

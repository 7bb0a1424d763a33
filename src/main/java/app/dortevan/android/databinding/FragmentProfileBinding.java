/*
 * Inflates or wraps the fragment_profile layout and keeps its FrameLayout root, a profile compose
 * view and a ProgressBar, both found by id. inflate builds the tree and delegates to bind. bind
 * resolves both children once and throws with the missing id's name if either is absent. The
 * fields are final and set only in the private constructor.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.profile.AMSProfileComposeView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSProfileComposeView profileView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentProfileBinding(@NonNull final FrameLayout rootView,
      @NonNull final AMSProfileComposeView profileView, @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is a separate step below and needs
    // a non-null parent.
    final var root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.profileView;
      final var profileView = (AMSProfileComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // The profile view is looked up first, so the progress bar is reported only when the profile
      // view exists.
      id = R.id.progressBar;
      final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentProfileBinding((FrameLayout) rootView, profileView, progressBar);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the fragment_login layout and keeps its FrameLayout root, a login compose view
 * and a ProgressBar, both found by id. inflate builds the view tree and hands it to bind. bind may
 * also be called on a tree inflated elsewhere. Both children must be present, or bind throws and
 * no binding is created.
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

import com.obvomex.baselibrary.login.AMSLoginComposeView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSLoginComposeView amsLoginView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLoginBinding(@NonNull final FrameLayout rootView,
      @NonNull final AMSLoginComposeView amsLoginView, @NonNull final ProgressBar progressBar) {
    this.rootView = rootView;
    this.amsLoginView = amsLoginView;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the parent only shapes the layout parameters. When
    // attachToParent is true the root is added explicitly, and a null parent then throws.
    final var root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.amsLoginView;
      final var amsLoginView = (AMSLoginComposeView) ViewBindings.findChildViewById(rootView, id);
      if (amsLoginView == null) {
        break missingId;
      }

      // R.id.progressBar is the same constant that other bindings look up. The search stays below
      // this root, so it can only return this layout's bar.
      id = R.id.progressBar;
      final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, amsLoginView, progressBar);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

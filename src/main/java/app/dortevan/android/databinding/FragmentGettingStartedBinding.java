/*
 * Inflates or wraps the fragment_getting_started layout and keeps typed references to its
 * RelativeLayout root, a Button, a ProgressBar and a TextView, each found by id. Both inflate
 * overloads end in bind, which does every lookup once, so callers read the public fields instead
 * of calling findViewById. Instances come only from these static factories. A layout that lacks
 * any of the three ids fails inside bind with a NullPointerException that names that id.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

public final class FragmentGettingStartedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtSkip;

  private FragmentGettingStartedBinding(@NonNull final RelativeLayout rootView,
      @NonNull final Button btnContinue, @NonNull final ProgressBar progressBar,
      @NonNull final TextView txtSkip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
    this.txtSkip = txtSkip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // view is added by hand below. With attachToParent true and a null parent, addView throws.
    final var root = inflater.inflate(R.layout.fragment_getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull final View rootView) {
    int id;
    // id is set again before each lookup, so after a break it holds the id that was not found.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnContinue;
      final var btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      final var txtSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentGettingStartedBinding((RelativeLayout) rootView, btnContinue, progressBar,
          txtSkip);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_activity_exit layout: its root LinearLayout and the btnAccept
 * and btnDecline buttons. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each button by id and throws when one is absent, so a built binding never holds null
 * views.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

public final class FragmentActivityExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  private FragmentActivityExitBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btnAccept, @NonNull final Button btnDecline) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityExitBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() wherever it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityExitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false sizes the root from the parent's layout params without attaching
    // it; attaching happens below, and only when asked. A true attachToParent with a null parent
    // makes addView throw.
    final var root = inflater.inflate(R.layout.fragment_activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityExitBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.btnAccept;
      final var btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      final var btnDecline = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      return new FragmentActivityExitBinding((LinearLayout) rootView, btnAccept, btnDecline);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the fragment_settings_compose layout and keeps its FrameLayout root and one
 * settings compose view, found by id. inflate delegates to bind, which verifies the child and
 * builds the holder. A layout without that child fails in bind with a NullPointerException naming
 * the id.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.settings.AMSSettingsComposeView;

public final class FragmentSettingsComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSSettingsComposeView settingsView;

  private FragmentSettingsComposeBinding(@NonNull final FrameLayout rootView,
      @NonNull final AMSSettingsComposeView settingsView) {
    this.rootView = rootView;
    this.settingsView = settingsView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsComposeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsComposeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The tree is inflated detached; the parent only supplies layout parameters unless attaching
    // is requested, which needs a non-null parent.
    final var root = inflater.inflate(R.layout.fragment_settings_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsComposeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.settingsView;
      // The lookup covers descendants of rootView; a null result breaks out of the block so the
      // shared throw below reports this id.
      final var settingsView = (AMSSettingsComposeView) ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      return new FragmentSettingsComposeBinding((FrameLayout) rootView, settingsView);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

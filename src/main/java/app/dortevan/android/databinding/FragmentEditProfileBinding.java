/*
 * Binds the fragment_edit_profile layout: a FrameLayout root holding first- and last-name fields,
 * a save button, a progress bar and a title bar. inflate creates the views, adds them to a parent
 * only on request, and hands the root to bind. bind finds the five views by id in order, then
 * either returns a complete binding or throws, naming the first view that is absent.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBarEditProfile;

  /**
   * Only bind calls this, once all five views are known to exist.
   */
  private FragmentEditProfileBinding(@NonNull final FrameLayout rootView,
      @NonNull final Button btnSave, @NonNull final EditText editFirstName,
      @NonNull final EditText editLastName, @NonNull final ProgressBar progressBar,
      @NonNull final AMSTitleBar titleBarEditProfile) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.progressBar = progressBar;
    this.titleBarEditProfile = titleBarEditProfile;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent; bind
    // needs that root to cast it to FrameLayout.
    final var root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull final View rootView) {
    int id;
    // The checks run in this order: btnSave, editFirstName, editLastName, progressBar,
    // titleBarEditProfile. If both name fields are missing, the message names editFirstName,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.btnSave;
      final var btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      final var editFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      final var editLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBarEditProfile;
      final var titleBarEditProfile = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarEditProfile == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((FrameLayout) rootView, btnSave, editFirstName,
          editLastName, progressBar, titleBarEditProfile);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

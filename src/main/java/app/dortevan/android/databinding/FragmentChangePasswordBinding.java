/*
 * Binds the fragment_change_password layout: a FrameLayout root holding the current- and
 * new-password fields, a save button, a progress bar and a title bar. The static inflate overloads
 * create the tree, add it to a parent if asked, and pass it to bind. bind resolves the five views
 * by id in order, then either builds the binding or throws, naming the first view that is absent.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editCurrentPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBarChangePassword;

  private FragmentChangePasswordBinding(@NonNull final FrameLayout rootView,
      @NonNull final Button btnSave, @NonNull final EditText editCurrentPassword,
      @NonNull final EditText editNewPassword, @NonNull final ProgressBar progressBar,
      @NonNull final AMSTitleBar titleBarChangePassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPassword = editNewPassword;
    this.progressBar = progressBar;
    this.titleBarChangePassword = titleBarChangePassword;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A given parent only supplies layout params for the root here. The root is attached on the
    // next lines when attachToParent is true, and a true flag with a null parent throws from
    // addView.
    final var root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull final View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, with id still set to the
    // missing view. For example, a layout that lacks editNewPassword passes the btnSave and
    // editCurrentPassword checks, then breaks with id equal to R.id.editNewPassword.
    missingId: {
      id = R.id.btnSave;
      final var btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editCurrentPassword;
      final var editCurrentPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editNewPassword;
      final var editNewPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBarChangePassword;
      final var titleBarChangePassword = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarChangePassword == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((FrameLayout) rootView, btnSave, editCurrentPassword,
          editNewPassword, progressBar, titleBarChangePassword);
    }
    // In that example, the message carries editNewPassword's resource name, which points straight
    // at the missing layout entry.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

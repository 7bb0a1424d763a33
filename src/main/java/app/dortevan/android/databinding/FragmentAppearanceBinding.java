/*
 * Binds the fragment_appearance layout: a LinearLayout root holding an AMSTitleBar and the
 * radioDark and radioLight buttons. inflate and bind together give a binding whose three views are
 * all present and already typed. A layout that lacks any of them throws instead.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentAppearanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioDark;

  @NonNull
  public final RadioButton radioLight;

  @NonNull
  public final AMSTitleBar titleBarAppearance;

  private FragmentAppearanceBinding(@NonNull final LinearLayout rootView,
      @NonNull final RadioButton radioDark, @NonNull final RadioButton radioLight,
      @NonNull final AMSTitleBar titleBarAppearance) {
    this.rootView = rootView;
    this.radioDark = radioDark;
    this.radioLight = radioLight;
    this.titleBarAppearance = titleBarAppearance;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppearanceBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppearanceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final var root = inflater.inflate(R.layout.fragment_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppearanceBinding bind(@NonNull final View rootView) {
    int id;
    // The ids are checked in a fixed order: radioDark, radioLight, then titleBarAppearance. id
    // always holds the one being sought, so if radioLight and the title bar are both missing, the
    // message names radioLight.
    missingId: {
      id = R.id.radioDark;
      final var radioDark = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioDark == null) {
        break missingId;
      }

      id = R.id.radioLight;
      final var radioLight = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioLight == null) {
        break missingId;
      }

      id = R.id.titleBarAppearance;
      final var titleBarAppearance = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarAppearance == null) {
        break missingId;
      }

      // The root is cast, not looked up: the view handed to bind must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FragmentAppearanceBinding((LinearLayout) rootView, radioDark, radioLight,
          titleBarAppearance);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

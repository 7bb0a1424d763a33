/*
 * View binding for the home layout. inflate() builds the tree and bind() resolves the bottom bar,
 * the fragment container and two floating icons by id, then wraps them with the ConstraintLayout
 * root. That root is also exposed as rootMain, and the first absent child makes bind() throw with
 * its resource name.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.bottombar.AMSBottomBarView;
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView;
import com.obvomex.baselibrary.viewFragment.AMSViewFragment;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMSBottomBarView bottomNav;

  @NonNull
  public final AMSViewFragment homeContainer;

  /**
   * imgAllApps and imgChatFloat share a type, so only the constructor argument order keeps the two
   * icons apart.
   */
  @NonNull
  public final AMSFloatingView imgAllApps;

  @NonNull
  public final AMSFloatingView imgChatFloat;

  /**
   * Same instance as rootView, the layout root.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  private ActivityHomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AMSBottomBarView bottomNav, @NonNull final AMSViewFragment homeContainer,
      @NonNull final AMSFloatingView imgAllApps, @NonNull final AMSFloatingView imgChatFloat,
      @NonNull final ConstraintLayout rootMain) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.homeContainer = homeContainer;
    this.imgAllApps = imgAllApps;
    this.imgChatFloat = imgChatFloat;
    this.rootMain = rootMain;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; when attachToParent is
    // true, a null parent makes addView throw.
    final var root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull final View rootView) {
    // id tracks the last lookup so the exception names the child that was not found.
    int id;
    missingId: {
      id = R.id.bottomNav;
      final var bottomNav = (AMSBottomBarView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      final var homeContainer = (AMSViewFragment) ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.imgAllApps;
      final var imgAllApps = (AMSFloatingView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllApps == null) {
        break missingId;
      }

      // Checked last, so imgChatFloat is reported only if all earlier children were found.
      id = R.id.imgChatFloat;
      final var imgChatFloat = (AMSFloatingView) ViewBindings.findChildViewById(rootView, id);
      if (imgChatFloat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      final var rootMain = (ConstraintLayout) rootView;

      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNav, homeContainer, imgAllApps, imgChatFloat, rootMain);
    }
    // Reached only through a break out of missingId; the resource name of the failing id goes into
    // the message.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

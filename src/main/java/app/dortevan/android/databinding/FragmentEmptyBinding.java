/*
 * Binds the fragment_empty layout, whose LinearLayout root holds imgTimeout, an inner
 * RelativeLayout, a SwipeRefreshLayout and an AMSTitleBar. inflate creates the tree and bind
 * checks four ids. The root itself is exposed twice: as getRoot() and as emptyLayout.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind sets it from the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imgTimeout;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AMSTitleBar titleBarNointernet;

  private FragmentEmptyBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout emptyLayout, @NonNull final ImageView imgTimeout,
      @NonNull final RelativeLayout innerLayout, @NonNull final SwipeRefreshLayout swipeRefresh,
      @NonNull final AMSTitleBar titleBarNointernet) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.imgTimeout = imgTimeout;
    this.innerLayout = innerLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBarNointernet = titleBarNointernet;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final var root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBinding bind(@NonNull final View rootView) {
    int id;
    // Four lookups run in order: imgTimeout, innerLayout, swipeRefresh, titleBarNointernet. The
    // first one missing ends the block with its id left in id.
    missingId: {
      id = R.id.imgTimeout;
      // findChildViewById searches only below the root, so these four views must be descendants of
      // the LinearLayout.
      final var imgTimeout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTimeout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      final var innerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      final var swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBarNointernet;
      final var titleBarNointernet = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarNointernet == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, because it searches only descendants, so
      // emptyLayout is the root cast directly. A root of another type throws ClassCastException
      // here.
      final var emptyLayout = (LinearLayout) rootView;

      return new FragmentEmptyBinding((LinearLayout) rootView, emptyLayout, imgTimeout,
          innerLayout, swipeRefresh, titleBarNointernet);
    }
    // Only the breaks lead here. For example, a layout without swipeRefresh passes the first two
    // checks and reports swipeRefresh's resource name.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_simple_web_view layout and keeps its FrameLayout root, an
 * ImageView and a web view, both found by id. inflate passes the new tree to bind, and bind may
 * also wrap an existing tree. bind checks the image first and the web view second, and builds the
 * holder only if both exist.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.webview.AMSSimpleWebView;

public final class FragmentSimpleWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTimeout;

  @NonNull
  public final AMSSimpleWebView simpleWebview;

  private FragmentSimpleWebViewBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView imgTimeout, @NonNull final AMSSimpleWebView simpleWebview) {
    this.rootView = rootView;
    this.imgTimeout = imgTimeout;
    this.simpleWebview = simpleWebview;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleWebViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleWebViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so layout parameters come from the parent without attaching; the
    // explicit addView runs only on request and needs a non-null parent.
    final var root = inflater.inflate(R.layout.fragment_simple_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleWebViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a missing image view is reported by its own name before
      // the web view is checked.
      id = R.id.imgTimeout;
      final var imgTimeout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTimeout == null) {
        break missingId;
      }

      id = R.id.simpleWebview;
      final var simpleWebview = (AMSSimpleWebView) ViewBindings.findChildViewById(rootView, id);
      if (simpleWebview == null) {
        break missingId;
      }

      return new FragmentSimpleWebViewBinding((FrameLayout) rootView, imgTimeout, simpleWebview);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

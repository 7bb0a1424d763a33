/*
 * Binds the fragment_ams_page_sub_compose layout: a FrameLayout root that wraps one
 * AMSPageListComposeView. inflate creates the tree under an optional parent, and bind checks that
 * pagesView exists, so callers get it already cast.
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

import com.obvomex.baselibrary.custompages.AMSPageListComposeView;

public final class FragmentAmsPageSubComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSPageListComposeView pagesView;

  private FragmentAmsPageSubComposeBinding(@NonNull final FrameLayout rootView,
      @NonNull final AMSPageListComposeView pagesView) {
    this.rootView = rootView;
    this.pagesView = pagesView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmsPageSubComposeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmsPageSubComposeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final var root = inflater.inflate(R.layout.fragment_ams_page_sub_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmsPageSubComposeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.pagesView;
      // findChildViewById searches the root's descendants, not the root itself, so pagesView must
      // sit below the FrameLayout. A view with this id but of another class fails the cast with
      // ClassCastException.
      final var pagesView = (AMSPageListComposeView) ViewBindings.findChildViewById(rootView, id);
      if (pagesView == null) {
        break missingId;
      }

      return new FragmentAmsPageSubComposeBinding((FrameLayout) rootView, pagesView);
    }
    // Only the break above leads here. getResourceName turns the numeric id into its resource
    // name, so the message says which view the layout lacks.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

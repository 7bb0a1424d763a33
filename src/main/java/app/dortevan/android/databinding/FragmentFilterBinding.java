/*
 * Binds the fragment_filter layout: a LinearLayout root with an AMSFilterComposeView held as
 * categoryItems and an AMSTitleBar. inflate builds the tree and passes it to bind, which requires
 * both views before it constructs the binding.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.posts.AMSFilterComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSFilterComposeView categoryItems;

  @NonNull
  public final AMSTitleBar titleBarFilter;

  private FragmentFilterBinding(@NonNull final LinearLayout rootView,
      @NonNull final AMSFilterComposeView categoryItems,
      @NonNull final AMSTitleBar titleBarFilter) {
    this.rootView = rootView;
    this.categoryItems = categoryItems;
    this.titleBarFilter = titleBarFilter;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached, so the call returns the filter layout's root. parent only lends layout
    // params, and the root is attached below when attachToParent is true.
    final var root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.categoryItems;
      // The view under the categoryItems id is cast to AMSFilterComposeView, so in the layout that
      // id must belong to a view of that class.
      final var categoryItems = (AMSFilterComposeView) ViewBindings.findChildViewById(rootView, id);
      if (categoryItems == null) {
        break missingId;
      }

      id = R.id.titleBarFilter;
      final var titleBarFilter = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarFilter == null) {
        break missingId;
      }

      return new FragmentFilterBinding((LinearLayout) rootView, categoryItems, titleBarFilter);
    }
    // Either break leads here. The message carries the missing id's resource name: categoryItems
    // if both views are absent, since it is checked first.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

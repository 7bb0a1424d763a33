/*
 * Binds the fragment_category_items layout: a LinearLayout root with an itemsList ListView and an
 * AMSTitleBar. inflate produces the views, and bind checks both ids before it builds the binding,
 * so the fields are never null once it returns.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentCategoryItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView itemsList;

  @NonNull
  public final AMSTitleBar titleBarItems;

  private FragmentCategoryItemsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ListView itemsList, @NonNull final AMSTitleBar titleBarItems) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.titleBarItems = titleBarItems;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryItemsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryItemsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so inflate returns this
    // layout's root rather than parent. The root is then added to parent by hand, and bind runs on
    // the root either way.
    final var root = inflater.inflate(R.layout.fragment_category_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryItemsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.itemsList;
      final var itemsList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // Reached only once itemsList was found. If titleBarItems is missing, id now holds its id,
      // and the exception names the title bar instead of the list.
      id = R.id.titleBarItems;
      final var titleBarItems = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarItems == null) {
        break missingId;
      }

      return new FragmentCategoryItemsBinding((LinearLayout) rootView, itemsList, titleBarItems);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

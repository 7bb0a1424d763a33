/*
 * Inflates or wraps the fragment_pages_detail layout and keeps its FrameLayout root and one custom
 * page view, found by id. Both inflate overloads delegate to bind, which checks the child once and
 * builds the immutable holder. A missing child ends in a NullPointerException that carries the
 * resource name.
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

import com.obvomex.baselibrary.custompages.AMSCustomPageView;

public final class FragmentPagesDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomPageView custPagesView;

  private FragmentPagesDetailBinding(@NonNull final FrameLayout rootView,
      @NonNull final AMSCustomPageView custPagesView) {
    this.rootView = rootView;
    this.custPagesView = custPagesView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout parameters until the
    // explicit addView.
    final var root = inflater.inflate(R.layout.fragment_pages_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesDetailBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.custPagesView;
      final var custPagesView = (AMSCustomPageView) ViewBindings.findChildViewById(rootView, id);
      if (custPagesView == null) {
        break missingId;
      }

      return new FragmentPagesDetailBinding((FrameLayout) rootView, custPagesView);
    }
    // Reached only through the break. getResourceName turns the int id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if no resource has that id.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

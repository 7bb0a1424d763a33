/*
 * Inflates or binds the fragment_post_tags_compose layout and keeps its LinearLayout root and
 * three children found by id: a tag compose view, a plain ComposeView and a title bar. inflate
 * passes the inflated tree to bind. bind checks each child in turn and builds the holder only when
 * all three are present. A missing child ends in a NullPointerException naming its resource id.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.tagsCat.AMSTagComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostTagsComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSTagComposeView custAllTagsView;

  @NonNull
  public final ComposeView custView;

  @NonNull
  public final AMSTitleBar titleBarPage;

  private FragmentPostTagsComposeBinding(@NonNull final LinearLayout rootView,
      @NonNull final AMSTagComposeView custAllTagsView, @NonNull final ComposeView custView,
      @NonNull final AMSTitleBar titleBarPage) {
    this.rootView = rootView;
    this.custAllTagsView = custAllTagsView;
    this.custView = custView;
    this.titleBarPage = titleBarPage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostTagsComposeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostTagsComposeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached so the parent only provides layout parameters; it is attached by hand only
    // when requested, and a null parent then throws.
    final var root = inflater.inflate(R.layout.fragment_post_tags_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostTagsComposeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.custAllTagsView;
      final var custAllTagsView = (AMSTagComposeView) ViewBindings.findChildViewById(rootView, id);
      if (custAllTagsView == null) {
        break missingId;
      }

      // This is a general ComposeView, separate from the tag view above; the cast checks that the
      // view found under this id is one.
      id = R.id.custView;
      final var custView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (custView == null) {
        break missingId;
      }

      id = R.id.titleBarPage;
      final var titleBarPage = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarPage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentPostTagsComposeBinding((LinearLayout) rootView, custAllTagsView, custView,
          titleBarPage);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

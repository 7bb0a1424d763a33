/*
 * Inflates or binds the fragment_post_blog_list layout. The holder keeps its LinearLayout root, a
 * post list compose view and a title bar, both found by id. inflate creates the tree and passes it
 * to bind, which looks up each child once and fails fast with the missing id's name. The public
 * fields are final, so a binding always points at the views of the tree it was built from.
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

import com.obvomex.baselibrary.custompost.AMSPostListComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostBlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSPostListComposeView postView;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  private FragmentPostBlogListBinding(@NonNull final LinearLayout rootView,
      @NonNull final AMSPostListComposeView postView, @NonNull final AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.postView = postView;
    this.titleBarPosts = titleBarPosts;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBlogListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBlogListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached so layout parameters come from the parent without attaching; attaching
    // only happens below, and a null parent then throws.
    final var root = inflater.inflate(R.layout.fragment_post_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBlogListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The post view is checked before the title bar. If both are absent, the error names only
      // postView.
      id = R.id.postView;
      final var postView = (AMSPostListComposeView) ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.titleBarPosts;
      final var titleBarPosts = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      return new FragmentPostBlogListBinding((LinearLayout) rootView, postView, titleBarPosts);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

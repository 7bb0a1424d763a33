/*
 * Inflates or wraps the fragment_post_search layout and keeps its LinearLayout root plus three
 * children found by id: a FrameLayout, a RecyclerView and a title bar. inflate hands the new tree
 * to bind, and bind can also wrap a tree built elsewhere. bind looks the children up in a fixed
 * order and throws on the first one that is missing, so no partly filled binding ever exists.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dortevan.android.R;

import com.obvomex.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final RecyclerView searchListRecycler;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  private FragmentPostSearchBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout searchFrame, @NonNull final RecyclerView searchListRecycler,
      @NonNull final AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.searchFrame = searchFrame;
    this.searchListRecycler = searchListRecycler;
    this.titleBarPosts = titleBarPosts;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false; the parent only contributes layout parameters. addView is called
    // only on request, which needs a non-null parent.
    final var root = inflater.inflate(R.layout.fragment_post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSearchBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so with several ids missing the message names the first
      // one, searchFrame.
      id = R.id.searchFrame;
      final var searchFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.searchListRecycler;
      final var searchListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchListRecycler == null) {
        break missingId;
      }

      id = R.id.titleBarPosts;
      final var titleBarPosts = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new FragmentPostSearchBinding((LinearLayout) rootView, searchFrame,
          searchListRecycler, titleBarPosts);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_language_compose layout and keeps its FrameLayout root and one
 * language compose view, found by id. inflate builds the tree and passes it to bind. bind can also
 * wrap a tree that was inflated elsewhere. A root without that child makes bind throw before any
 * binding object exists.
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

import com.obvomex.baselibrary.language.AMSLanguageComposeView;

public final class FragmentLanguageComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSLanguageComposeView amsLanguageView;

  private FragmentLanguageComposeBinding(@NonNull final FrameLayout rootView,
      @NonNull final AMSLanguageComposeView amsLanguageView) {
    this.rootView = rootView;
    this.amsLanguageView = amsLanguageView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageComposeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageComposeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only for layout parameters, never for attaching. Attaching happens
    // afterwards, and only when asked, which needs a non-null parent.
    final var root = inflater.inflate(R.layout.fragment_language_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageComposeBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.amsLanguageView;
      // The search covers the views below rootView. A null result jumps to the end of the labelled
      // block, where the id is turned into its full resource name for the exception message.
      final var amsLanguageView = (AMSLanguageComposeView) ViewBindings.findChildViewById(rootView, id);
      if (amsLanguageView == null) {
        break missingId;
      }

      return new FragmentLanguageComposeBinding((FrameLayout) rootView, amsLanguageView);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

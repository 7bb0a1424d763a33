/*
 * View binding for the chat SDK layout, whose only bound view is its RelativeLayout root;
 * inflate() creates the tree and bind() wraps it without looking up any children.
 */
package app.dortevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dortevan.android.R;

public final class ActivityChatSdkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityChatSdkBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSdkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSdkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null or addView throws.
    final var root = inflater.inflate(R.layout.activity_chat_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSdkBinding bind(@NonNull final View rootView) {
    // The explicit check reports a null argument as a NullPointerException named rootView instead
    // of storing null in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityChatSdkBinding((RelativeLayout) rootView);
  }
}

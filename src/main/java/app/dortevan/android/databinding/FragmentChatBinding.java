/*
 * Binds the fragment_chat layout: a LinearLayout root with a ChatView and an AMSTitleBar. inflate
 * creates the tree and bind checks both ids, so a binding exists only when both views are present.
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

import com.obvomex.baselibrary.titlebar.AMSTitleBar;
import stubs.chat.ChatView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final AMSTitleBar titleBarChat;

  private FragmentChatBinding(@NonNull final LinearLayout rootView, @NonNull final ChatView chatView,
      @NonNull final AMSTitleBar titleBarChat) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.titleBarChat = titleBarChat;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the chat layout's own root, which
    // bind then casts to LinearLayout.
    final var root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.chatView;
      // A descendant with the chatView id must be a ChatView; a view of another type fails this
      // cast instead of returning null.
      final var chatView = (ChatView) ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.titleBarChat;
      final var titleBarChat = (AMSTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBarChat == null) {
        break missingId;
      }

      // The root handed in must be a LinearLayout; inflate passes the root it just inflated.
      return new FragmentChatBinding((LinearLayout) rootView, chatView, titleBarChat);
    }
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

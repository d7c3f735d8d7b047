/*
 * Binds the views of the activity_chat_single layout: a send button, a RecyclerView list, an
 * emoji-capable text field and an included chat toolbar. inflate creates the view tree and hands
 * it to bind. bind resolves the four children in a fixed order and builds the immutable binding,
 * or throws naming the first id it could not find. Callers keep the returned object and read its
 * public fields instead of calling findViewById.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ActivityChatSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final EmojiEditText etWriteMessage;

  @NonNull
  public final AppToolbarChatSingleBinding toolbarChatsRoot;

  private ActivityChatSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSendMessage, @NonNull RecyclerView chatList,
      @NonNull EmojiEditText etWriteMessage,
      @NonNull AppToolbarChatSingleBinding toolbarChatsRoot) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.chatList = chatList;
    this.etWriteMessage = etWriteMessage;
    this.toolbarChatsRoot = toolbarChatsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root view's layout params from the XML are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_single, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSendMessage;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.etWriteMessage;
      EmojiEditText etWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (etWriteMessage == null) {
        break missingId;
      }

      id = R.id.toolbarChatsRoot;
      View toolbarChatsRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChatsRoot == null) {
        break missingId;
      }
      // The toolbar is an included layout, so the view found for it is converted into an
      // AppToolbarChatSingleBinding before construction.
      AppToolbarChatSingleBinding binding_toolbarChatsRoot = AppToolbarChatSingleBinding.bind(toolbarChatsRoot);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChatSingleBinding((LinearLayout) rootView, btnSendMessage, chatList,
          etWriteMessage, binding_toolbarChatsRoot);
    }
    // After a break, id still holds the last lookup attempted, which is the one that returned
    // null; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

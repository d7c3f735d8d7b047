/*
 * Binds the item_chat_single_own layout: a message text and a time text under a LinearLayout root,
 * with no avatar. bind first takes the root itself as layoutChatSingleRoot, then looks up message
 * and time in that order. The first missing view ends bind with a NullPointerException naming its
 * id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ItemChatSingleOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view under a second name; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layoutChatSingleRoot;

  @NonNull
  public final EmojiTextView tvOwnMessage;

  @NonNull
  public final TextView tvOwnMessageTime;

  private ItemChatSingleOwnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChatSingleRoot, @NonNull EmojiTextView tvOwnMessage,
      @NonNull TextView tvOwnMessageTime) {
    this.rootView = rootView;
    this.layoutChatSingleRoot = layoutChatSingleRoot;
    this.tvOwnMessage = tvOwnMessage;
    this.tvOwnMessageTime = tvOwnMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSingleOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSingleOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_single_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleOwnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This runs before id is first set, which compiles because no break can happen before the
      // next assignment, so the failure path never reads an unset id.
      LinearLayout layoutChatSingleRoot = (LinearLayout) rootView;

      id = R.id.tv_own_message;
      EmojiTextView tvOwnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnMessage == null) {
        break missingId;
      }

      id = R.id.tv_own_message_time;
      TextView tvOwnMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnMessageTime == null) {
        break missingId;
      }

      // Both LinearLayout arguments refer to one view; keep them in the constructor's order.
      return new ItemChatSingleOwnBinding((LinearLayout) rootView, layoutChatSingleRoot,
          tvOwnMessage, tvOwnMessageTime);
    }
    // Only a failed lookup gets here, with id left at R.id.tv_own_message or
    // R.id.tv_own_message_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

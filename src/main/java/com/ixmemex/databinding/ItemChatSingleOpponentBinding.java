/*
 * Binds the item_chat_single_opponent layout: an avatar, a message text and a time text under a
 * LinearLayout root. inflate builds the layout and calls bind. bind checks the children in the
 * order avatar, message, time, and stops at the first missing one with a NullPointerException that
 * names it. The root is exposed twice, through getRoot and through layoutChatSingleOpponentRoot,
 * and both hold the same object.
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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixmemex.R;

public final class ItemChatSingleOpponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layoutChatSingleOpponentRoot;

  @NonNull
  public final EmojiTextView tvOpponentMessage;

  @NonNull
  public final TextView tvOpponentMessageTime;

  private ItemChatSingleOpponentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout layoutChatSingleOpponentRoot,
      @NonNull EmojiTextView tvOpponentMessage, @NonNull TextView tvOpponentMessageTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutChatSingleOpponentRoot = layoutChatSingleOpponentRoot;
    this.tvOpponentMessage = tvOpponentMessage;
    this.tvOpponentMessageTime = tvOpponentMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSingleOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSingleOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_single_opponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleOpponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup happens here, so this step can't break out; it throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layoutChatSingleOpponentRoot = (LinearLayout) rootView;

      id = R.id.tv_opponent_message;
      EmojiTextView tvOpponentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentMessage == null) {
        break missingId;
      }

      id = R.id.tv_opponent_message_time;
      TextView tvOpponentMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentMessageTime == null) {
        break missingId;
      }

      // The two LinearLayout arguments are the same view, and their order must follow the
      // constructor's parameter order.
      return new ItemChatSingleOpponentBinding((LinearLayout) rootView, ivAvatar,
          layoutChatSingleOpponentRoot, tvOpponentMessage, tvOpponentMessageTime);
    }
    // id still holds the lookup that failed; for example, a missing time view reports
    // R.id.tv_opponent_message_time even though the earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

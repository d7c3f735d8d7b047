/*
 * Binds the item_chats_list layout: an avatar, a divider view and five text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind runs seven child lookups in a
 * fixed order and also exposes the root itself as layoutChatsListItemRoot. The first lookup that
 * returns null stops the chain, and bind throws a NullPointerException carrying that view's
 * resource name, so a returned binding has all nine fields set.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixmemex.R;

public final class ItemChatsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * This holds the root itself, the same object getRoot returns, and is not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutChatsListItemRoot;

  /**
   * It is typed as plain View because bind requests no narrower class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMessageCounter;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUserLocation;

  @NonNull
  public final EmojiTextView tvUserMessage;

  @NonNull
  public final TextView tvUserName;

  private ItemChatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ConstraintLayout layoutChatsListItemRoot,
      @NonNull View line, @NonNull TextView tvMessageCounter, @NonNull TextView tvMessageTime,
      @NonNull TextView tvUserLocation, @NonNull EmojiTextView tvUserMessage,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutChatsListItemRoot = layoutChatsListItemRoot;
    this.line = line;
    this.tvMessageCounter = tvMessageCounter;
    this.tvMessageTime = tvMessageTime;
    this.tvUserLocation = tvUserLocation;
    this.tvUserMessage = tvUserMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This is a cast, not a search; it can't break out of the block, but it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutChatsListItemRoot = (ConstraintLayout) rootView;

      // The search runs only under this root, so other layouts reusing R.id.line do not affect it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_message_counter;
      TextView tvMessageCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCounter == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_user_location;
      TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      EmojiTextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Four of these arguments are TextViews, so swapping two of them would still compile but
      // would wire the wrong views; keep the order identical to the constructor's parameters.
      return new ItemChatsListBinding((ConstraintLayout) rootView, ivAvatar,
          layoutChatsListItemRoot, line, tvMessageCounter, tvMessageTime, tvUserLocation,
          tvUserMessage, tvUserName);
    }
    // For example, if only tv_user_name is absent, the six earlier lookups pass, id ends at
    // R.id.tv_user_name, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

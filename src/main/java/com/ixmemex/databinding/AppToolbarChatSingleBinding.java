/*
 * Gives typed access to the chat toolbar layout's six children: three image views, a nested
 * LinearLayout and two text views. inflate produces the view tree and bind looks the children up
 * in fixed order under the root, storing each in a final field; getRoot returns that root. A
 * missing child ends bind with a NullPointerException that names it, so callers get either a
 * complete binding or an exception.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

/**
 * Binding for app_toolbar_chat_single: back, partner avatar, name and area, and the menu button.
 */
public final class AppToolbarChatSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChatSingleBack;

  @NonNull
  public final ImageView btnMenuSettings;

  @NonNull
  public final ImageView ivOpponentAvatar;

  @NonNull
  public final LinearLayout layoutToolbarOpponent;

  @NonNull
  public final TextView tvMetroArea;

  @NonNull
  public final TextView tvNameAndAge;

  private AppToolbarChatSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnChatSingleBack, @NonNull ImageView btnMenuSettings, @NonNull ImageView ivOpponentAvatar, @NonNull LinearLayout layoutToolbarOpponent, @NonNull TextView tvMetroArea, @NonNull TextView tvNameAndAge) {
    this.rootView = rootView;
    this.btnChatSingleBack = btnChatSingleBack;
    this.btnMenuSettings = btnMenuSettings;
    this.ivOpponentAvatar = ivOpponentAvatar;
    this.layoutToolbarOpponent = layoutToolbarOpponent;
    this.tvMetroArea = tvMetroArea;
    this.tvNameAndAge = tvNameAndAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the toolbar root itself, which bind then
    // requires to be a LinearLayout.
    View root = inflater.inflate(R.layout.app_toolbar_chat_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarChatSingleBinding bind(@NonNull View rootView) {
    // Set before each lookup and read only on the failure path, after the labeled block ends
    // early.
    int id;
    missingId: {
      id = R.id.btnChatSingleBack;
      ImageView btnChatSingleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSingleBack == null) {
        break missingId;
      }

      id = R.id.btnMenuSettings;
      ImageView btnMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuSettings == null) {
        break missingId;
      }

      id = R.id.ivOpponentAvatar;
      ImageView ivOpponentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOpponentAvatar == null) {
        break missingId;
      }

      // A container inside the root, held separately from rootView although both are
      // LinearLayouts.
      id = R.id.layoutToolbarOpponent;
      LinearLayout layoutToolbarOpponent = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarOpponent == null) {
        break missingId;
      }

      id = R.id.tvMetroArea;
      TextView tvMetroArea = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroArea == null) {
        break missingId;
      }

      // Last lookup: if tvNameAndAge alone is absent, the five earlier views are found and
      // discarded and the exception names tvNameAndAge.
      id = R.id.tvNameAndAge;
      TextView tvNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndAge == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout; this check comes
      // only after all six children were found.
      return new AppToolbarChatSingleBinding((LinearLayout) rootView, btnChatSingleBack, btnMenuSettings, ivOpponentAvatar, layoutToolbarOpponent, tvMetroArea, tvNameAndAge);
    }
    // Turns the numeric id into its resource name, such as package:id/tvMetroArea, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_message layout, a LinearLayout root with an accept Button and a message
 * TextView. inflate creates the tree and bind looks up the button, then the text. bind returns a
 * binding only when both are found, and otherwise throws a NullPointerException naming the id that
 * was missing first.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnAccept;

  @NonNull
  public final TextView dialogMessageText;

  private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnAccept,
      @NonNull TextView dialogMessageText) {
    this.rootView = rootView;
    this.dialogBtnAccept = dialogBtnAccept;
    this.dialogMessageText = dialogMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is returned detached and without
   * container layout params.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so the parent can supply layout params, then added by hand
   * when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, and the root must be a LinearLayout for the cast
   * below.
   */
  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The button's id is dialog_btn_accept, and its field is the camel-case dialogBtnAccept.
      id = R.id.dialog_btn_accept;
      Button dialogBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAccept == null) {
        break missingId;
      }

      id = R.id.dialog_message_text;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      return new DialogMessageBinding((LinearLayout) rootView, dialogBtnAccept, dialogMessageText);
    }
    // A missing message view, for example, is reported by a name ending in
    // ":id/dialog_message_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_progress layout: a RelativeLayout root, a TextView and a CircularProgressView.
 * Both inflate overloads end in bind, which resolves the text view and then the progress view.
 * bind builds the binding only if both are present, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;
import com.ixmemex.ui.widget.circular.CircularProgressView;

public final class DialogProgressBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type instead of a LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView progressDialogText;

  @NonNull
  public final CircularProgressView progressDialogView;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressDialogText, @NonNull CircularProgressView progressDialogView) {
    this.rootView = rootView;
    this.progressDialogText = progressDialogText;
    this.progressDialogView = progressDialogView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, which leaves the root without container layout
   * params.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView. Passing parent to inflate still
   * lets it generate the root's layout params.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only under rootView. The cast to RelativeLayout throws ClassCastException for any other
   * root type.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.progressDialogText;
      TextView progressDialogText = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogText == null) {
        break missingId;
      }

      id = R.id.progressDialogView;
      // A view with this id that is not a CircularProgressView throws ClassCastException at this
      // assignment rather than the missing-view error.
      CircularProgressView progressDialogView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogView == null) {
        break missingId;
      }

      return new DialogProgressBinding((RelativeLayout) rootView, progressDialogText,
          progressDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

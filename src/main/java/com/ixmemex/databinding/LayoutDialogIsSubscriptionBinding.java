/*
 * Binds the layout_dialog_is_subscription layout: an OK button and a subtitle TextView inside a
 * LinearLayout root. inflate creates the view and bind resolves both children by id, so an
 * instance always carries non-null references to them.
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

public final class LayoutDialogIsSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvSubtitle;

  private LayoutDialogIsSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogIsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogIsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; the root is attached by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_is_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogIsSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the absent view.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Both children were found; the root cast fails with ClassCastException if the layout's root
      // is not a LinearLayout.
      return new LayoutDialogIsSubscriptionBinding((LinearLayout) rootView, btnOk, tvSubtitle);
    }
    // Converts the failing id to its resource name, so a layout without tvSubtitle yields a
    // message ending in id/tvSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

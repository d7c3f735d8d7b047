/*
 * Binds the purchase dialog layout: buy and cancel buttons, a close ImageView, and title and
 * subtitle TextViews under a LinearLayout root. Both inflate variants create the view from
 * R.layout.layout_dialog_buy and rely on bind to look up each child by id, so a holder exists only
 * when all five were found.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class LayoutDialogBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and filled once by the private constructor, so a binding keeps
   * pointing at the view tree it was built from.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubtitle;

  private LayoutDialogBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCancel, @NonNull ImageView btnClose, @NonNull TextView title,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.title = title;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the inflated layout itself rather than
    // parent; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.layout_dialog_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btnBuy, btnCancel, btnClose, title, tvSubtitle; if btnCancel and title are
      // both missing, only btnCancel is reported.
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new LayoutDialogBuyBinding((LinearLayout) rootView, btnBuy, btnCancel, btnClose, title,
          tvSubtitle);
    }
    // Only reached via break, with id holding the absent view's id, which getResourceName resolves
    // to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

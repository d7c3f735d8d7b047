/*
 * Binds the item_denomination layout: a check image, a divider and a name text under a
 * LinearLayout root. inflate builds the layout and calls bind. bind looks up the three children in
 * a fixed order and also exposes the root as layoutDenominationRoot. A missing child makes bind
 * throw a NullPointerException with the first absent id's name.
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

public final class ItemDenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * This is the same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout layoutDenominationRoot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDenominationName;

  private ItemDenominationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout layoutDenominationRoot, @NonNull View line,
      @NonNull TextView tvDenominationName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutDenominationRoot = layoutDenominationRoot;
    this.line = line;
    this.tvDenominationName = tvDenominationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenominationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // This cast can't break out of the block, so it sits between lookups without touching id; it
      // throws ClassCastException for a non-LinearLayout root.
      LinearLayout layoutDenominationRoot = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_denomination_name;
      TextView tvDenominationName = ViewBindings.findChildViewById(rootView, id);
      if (tvDenominationName == null) {
        break missingId;
      }

      // rootView and layoutDenominationRoot are passed as one view in two parameter slots.
      return new ItemDenominationBinding((LinearLayout) rootView, ivCheck, layoutDenominationRoot,
          line, tvDenominationName);
    }
    // If both line and tv_denomination_name are missing, only R.id.line is reported, because the
    // chain stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

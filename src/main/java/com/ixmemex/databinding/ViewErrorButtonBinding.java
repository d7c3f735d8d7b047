/*
 * Binds the view_error_button layout, a LinearLayout holding an error text and a value text.
 * inflate builds the view tree and optionally attaches it, then bind resolves both texts by id. If
 * either text is missing, bind throws an exception naming it instead of returning a half-filled
 * binding.
 */
package com.ixmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixmemex.R;

public final class ViewErrorButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvValue;

  private ViewErrorButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvError,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvError = tvError;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added manually, so root is always the
    // inflated LinearLayout even when a parent is given.
    View root = inflater.inflate(R.layout.view_error_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // tv_error is checked before tv_value. If both are missing, only tv_error is reported, because
    // the block exits on the first null.
    missingId: {
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must stay that type or this
      // line throws ClassCastException.
      return new ViewErrorButtonBinding((LinearLayout) rootView, tvError, tvValue);
    }
    // id holds the resource id of whichever lookup failed. It is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
